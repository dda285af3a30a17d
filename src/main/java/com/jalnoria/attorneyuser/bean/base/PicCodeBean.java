package com.jalnoria.attorneyuser.bean.base;

/** A picture code: its id and its PNG picture in Base64. */
public class PicCodeBean {
    private String picId;
    private String picImage;

    public String getPicId() {
        return picId;
    }

    public String getPicImage() {
        return picImage;
    }
}
