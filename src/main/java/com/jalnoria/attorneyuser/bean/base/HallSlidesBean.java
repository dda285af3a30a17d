package com.jalnoria.attorneyuser.bean.base;

/** A line of the home page's ticker of services just given. */
public class HallSlidesBean {
    /**
     * Shown as one line of the ticker, as sent.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
