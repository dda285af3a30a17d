package com.jalnoria.attorneyuser.bean.base;

/** A VIP card's number and password as the user types them to activate it. */
public class VipCardActivationBean {
    /**
     * Both fields are final and set once by the constructor, and there are no setters.
     */
    private final String cardNum;
    private final String cardPwd;

    public VipCardActivationBean(String cardNum, String cardPwd) {
        this.cardNum = cardNum;
        this.cardPwd = cardPwd;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardPwd() {
        return cardPwd;
    }
}
