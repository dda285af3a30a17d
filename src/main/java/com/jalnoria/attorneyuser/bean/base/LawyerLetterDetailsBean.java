/*
 * Holds one letter's details, with getters only. The lawyer who took it is kept in the nested
 * Lawyer type, which DocumentsDetailsBean reuses for document reviews.
 */
package com.jalnoria.attorneyuser.bean.base;

/** A lawyer letter of the user with the lawyer who took it. */
public class LawyerLetterDetailsBean {
    private String category;
    private String consignee;
    private String tel;
    private String summary;
    /** The address the letter is mailed to. */
    private String remark;
    private String price;
    private String email;
    /**
     * Stays null unless filled, so screens that read the lawyer's name, picture or phone must
     * check it first.
     */
    private Lawyer lawyer;
    private String createdAt;
    private int status;

    public String getCategory() {
        return category;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getSummary() {
        return summary;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public String getEmail() {
        return email;
    }

    public Lawyer getLawyer() {
        return lawyer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Being static, the class can be made without an outer letter, which lets DocumentsDetailsBean
     * hold the same type on its own.
     */
    public static class Lawyer {
        private String realname;
        private String avatar;
        private String mobile;

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
