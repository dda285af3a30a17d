package com.jalnoria.attorneyuser.bean.base;

/** One of my vouchers: its card number (slug), name, price and when I got it. */
public class DistriButeCardVoucherBean {
    private String slug;
    private String title;
    /**
     * salePrice is text, not a number. slug is what identifies the voucher.
     */
    private String salePrice;
    private String createdAt;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
