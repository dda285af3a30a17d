package com.jalnoria.attorneyuser.bean.base;

/** A law book: its name, cover, price and the link of its page. */
public class VideoBean_3 {
    private String product_name;
    private String img;
    private String price;
    private String link;

    public String getProduct_name() {
        return product_name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getLink() {
        return link;
    }
}
