package com.jalnoria.attorneyuser.bean.base;

import java.util.List;

/** A lawyer reservation of the user with the lawyer who took it and the prices of the lawyer grades. */
public class LawyerNeedDetailsBean {
    private String category;
    private String consignee;
    private String tel;
    /** The day asked for. */
    private String answerAt;
    /** The user's province and city. */
    private String district;
    private String remark;
    private String price;
    /** Where the lawyer who took it works. */
    private String address;
    /** When the lawyer took it. */
    private String answerTime;
    private String createdAt;
    /** "vip" when the VIP quota paid it. */
    private String paySlug;
    private int status;
    private Lawyer lawyer;
    /** The three lawyer grades with their prices. */
    private List<Level> levels;

    public String getCategory() {
        return category;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getAnswerAt() {
        return answerAt;
    }

    public String getDistrict() {
        return district;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPaySlug() {
        return paySlug;
    }

    public int getStatus() {
        return status;
    }

    public Lawyer getLawyer() {
        return lawyer;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public static class Lawyer {
        private String realname;
        private String avatar;
        private String mobile;
        /** The grade (1-3) reserved. */
        private int level;

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class Level {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
