package com.jalnoria.attorneyuser.bean.base;

/** A contract template in a list: its id, title and price. */
public class ContractBean {
    private String id;
    private String title;
    /**
     * price is text as sent, not a number to calculate with.
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
