package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.BannerBean;
import com.jalnoria.attorneyuser.bean.base.ChildsBean;
import com.jalnoria.attorneyuser.bean.base.HallSlidesBean;

import java.util.List;

/**
 * The home page: banners, its two pictures, the user's VIP card or the cards on sale, the unread
 * notices and open orders, the services ticker, the contract kinds and an unpaid lawsuit.
 */
public class ResponseHallBean {
    private List<BannerBean> lists;
    private List<String> assets;
    private Vip vip;
    private List<Card> cards;
    private int count;
    private int orderCount;
    private List<HallSlidesBean> slides;
    private List<ChildsBean> cats;
    private Litigate litigate;

    public List<BannerBean> getLists() {
        return lists;
    }

    public List<String> getAssets() {
        return assets;
    }

    public Vip getVip() {
        return vip;
    }

    public List<Card> getCards() {
        return cards;
    }

    public int getCount() {
        return count;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public List<HallSlidesBean> getSlides() {
        return slides;
    }

    public List<ChildsBean> getCats() {
        return cats;
    }

    public Litigate getLitigate() {
        return litigate;
    }

    public static class Vip {
        private String title;
        private String expireAt;
        private String link;
        private int auth;
        private int isVip;

        public String getTitle() {
            return title;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public String getLink() {
            return link;
        }

        public int getAuth() {
            return auth;
        }

        public int getIsVip() {
            return isVip;
        }
    }

    /** A VIP card on sale. */
    public static class Card {
        private String id;
        private String title;
        private String h5link;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getH5link() {
            return h5link;
        }
    }

    /** The user's lawsuit waiting to be paid; id "0" when there is none. */
    public static class Litigate {
        private String id;
        private String createAt;

        public String getId() {
            return id;
        }

        public String getCreateAt() {
            return createAt;
        }
    }
}
