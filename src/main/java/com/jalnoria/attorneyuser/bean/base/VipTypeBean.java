package com.jalnoria.attorneyuser.bean.base;

/** The user's VIP card (vipCardDetail): isVip 1 for a VIP. */
public class VipTypeBean {
    private int isVip;

    public int getIsVip() {
        return isVip;
    }
}
