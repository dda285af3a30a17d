package com.jalnoria.attorneyuser.bean.base;

/** One of the user's letters, reservations or document reviews in a list. */
public class MyDocumentsBean {
    private String id;
    private String category;
    /** The status as text. */
    private String tag;
    private String price;
    private String createdAt;
    /** 0 cancelled, 1 waiting for a lawyer, 2 in hand, 3 done. */
    private int status;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public String getPrice() {
        return price;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }
}
