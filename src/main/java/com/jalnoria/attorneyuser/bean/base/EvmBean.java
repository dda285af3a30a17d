package com.jalnoria.attorneyuser.bean.base;

/** My promotion link, with the title and text that go with it when it is shared. */
public class EvmBean {
    /**
     * All three go together into one share.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }
}
