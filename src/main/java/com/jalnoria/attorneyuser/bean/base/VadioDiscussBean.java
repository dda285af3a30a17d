package com.jalnoria.attorneyuser.bean.base;

/** A discussion: its title, cover and the link of its page. */
public class VadioDiscussBean {
    private String title;
    private String img;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
