/*
 * Holds one row of the user's case lists: the id to open it by, a numeric status beside a text
 * tag, and the lawyer's name and office. It also holds the creation time and the price, all kept
 * exactly as the reply gives them.
 */
package com.jalnoria.attorneyuser.bean.base;

/** A row of the user's lawsuits, arbitrations or defences: its lawyer, status and price. */
public class MyLawsuitBean {
    private String id;
    private int status;
    private String realname;
    private String office;
    private String tag;
    private String createdAt;
    private String price;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getRealname() {
        return realname;
    }

    public String getOffice() {
        return office;
    }

    public String getTag() {
        return tag;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPrice() {
        return price;
    }
}
