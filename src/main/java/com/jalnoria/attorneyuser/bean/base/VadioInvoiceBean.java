package com.jalnoria.attorneyuser.bean.base;

/** A lecture note: its title, cover and the link of its page. */
public class VadioInvoiceBean {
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
