package com.jalnoria.attorneyuser.bean.base;

/** The company certification the server kept: contact name and phone; title is the card's, set by the app. */
public class UploadmsgBean {
    private String name;
    private String phone;
    private String title;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    /**
     * title is the only field with a setter.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
