package com.jalnoria.attorneyuser.bean.base;

/** The user's VIP card (vipCardDetail): isVip 1 for a VIP, the card's title and end. */
public class VipTypeBean {
    private int isVip;
    private String title;
    private String expireAt;

    public int getIsVip() {
        return isVip;
    }

    public String getTitle() {
        return title;
    }

    public String getExpireAt() {
        return expireAt;
    }
}
