package com.jalnoria.attorneyuser.bean.base;

/** One of the user's orders of any kind: its kind, lawyer, case type and time. */
public class MyOrderBean {
    private String id;
    private String kindName;
    private String headimg;
    private String username;
    private String category;
    private String createdAt;

    public String getKindName() {
        return kindName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
