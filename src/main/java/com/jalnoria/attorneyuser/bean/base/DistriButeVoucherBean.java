package com.jalnoria.attorneyuser.bean.base;

/** A voucher found by its card number (slug), with its price. */
public class DistriButeVoucherBean {
    private String slug;
    private String title;
    /**
     * salePrice is text as sent, not a number.
     */
    private String salePrice;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
