package com.jalnoria.attorneyuser.bean.base;

/** A banner: its picture and what it opens (a page, a video or, on the home page, a lawyer). */
public class BannerBean {
    /**
     * On the home page, id is the lawyer the banner opens. Elsewhere, url or videoUrl says what it
     * opens.
     */
    private String id;
    private String img;
    private String url;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
