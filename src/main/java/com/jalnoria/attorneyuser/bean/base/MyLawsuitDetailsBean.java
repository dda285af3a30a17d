/*
 * Holds one case order in detail, with its lawyer nested in LawyerBean, the step reached, case
 * type, place and three prices. The tel, remark and email fields carry the same key names that
 * userLitigate sends.
 */
package com.jalnoria.attorneyuser.bean.base;

/** One lawsuit, arbitration or defence order of the user, with its lawyer. */
public class MyLawsuitDetailsBean {
    /**
     * Stays null when the reply has no lawyer object, so check it before reading its fields.
     */
    private LawyerBean lawyer;
    private String step;
    private String category;
    private String price;
    private String district;
    /**
     * calcPrice and quotePrice are kept apart from price, and all three are strings, so parse them
     * before any arithmetic.
     */
    private String calcPrice;
    private String quotePrice;
    private String tel;
    private String remark;
    private String email;

    public LawyerBean getLawyer() {
        return lawyer;
    }

    public String getStep() {
        return step;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getDistrict() {
        return district;
    }

    public String getCalcPrice() {
        return calcPrice;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

    public String getTel() {
        return tel;
    }

    public String getRemark() {
        return remark;
    }

    public String getEmail() {
        return email;
    }

    /**
     * A nested type distinct from the LawyerBean in bean.base. Inside this class the short name
     * means this one.
     */
    public static class LawyerBean {
        private String realname;
        private String office;
        private String mobile;

        public String getRealname() {
            return realname;
        }

        public String getOffice() {
            return office;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
