package com.jalnoria.attorneyuser.bean.response;

import java.util.List;

/** A contract template as the user may have it: previews, file, price, bought or not; and the user's VIP. */
public class ResponseContractDetailsBean {
    private Batch batch;
    /**
     * vip is a boolean here, unlike the int isVip of VipTypeBean and ResponseHallBean.Vip.
     */
    private boolean vip;

    public Batch getBatch() {
        return batch;
    }

    public boolean isVip() {
        return vip;
    }

    public static class Batch {
        private List<String> previews;
        private String filePath;
        private String price;
        private String hasBuy;

        public List<String> getPreviews() {
            return previews;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getPrice() {
            return price;
        }

        public String getHasBuy() {
            return hasBuy;
        }
    }
}
