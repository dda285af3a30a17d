/*
 * Maps one lawyer's page reply by key name. Res holds the profile with its services (Nav) and
 * legal fields (ProfessionBean), is_follow holds the follow state, and two lists hold cases and
 * comments. The snake_case is_follow and the short res and common must keep matching the reply's
 * keys, or those fields stay unset.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.EvaluateBean;
import com.jalnoria.attorneyuser.bean.base.LawyerAdditionalsBean;
import com.jalnoria.attorneyuser.bean.base.ProfessionBean;

import java.util.List;

/** A lawyer's profile page: the lawyer, whether the user follows them, their cases and comments. */
public class ResponseLawyerMainBean {
    private Res res;
    /**
     * An int, not a boolean, so compare it with a number. A focus call reports the new state in
     * ResponseFocusBean.getFocus, not here.
     */
    private int is_follow;
    private List<LawyerAdditionalsBean> additionals;
    /**
     * Despite its name this holds the comments, as EvaluateBean items.
     */
    private List<EvaluateBean> common;

    public Res getRes() {
        return res;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public List<LawyerAdditionalsBean> getAdditionals() {
        return additionals;
    }

    public List<EvaluateBean> getCommon() {
        return common;
    }

    /**
     * The lawyer's own details are all strings except the int grade, and include a picture link,
     * place and office.
     */
    public static class Res {
        private String service;
        private String username;
        private String office;
        private String province;
        private String city;
        /**
         * A string here as in each Nav, so parse it before comparing prices.
         */
        private String price;
        private String headimg;
        private String partisan;
        private String evaluate;
        private int grade;
        private List<Nav> navs;
        private List<ProfessionBean> profession;

        public String getService() {
            return service;
        }

        public String getUsername() {
            return username;
        }

        public String getOffice() {
            return office;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getPrice() {
            return price;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPartisan() {
            return partisan;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public int getGrade() {
            return grade;
        }

        public List<Nav> getNavs() {
            return navs;
        }

        public List<ProfessionBean> getProfession() {
            return profession;
        }
    }

    /** A service the lawyer offers: its price and how long it takes. */
    public static class Nav {
        private String price;
        private String time;

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }
    }
}
