/*
 * Carries what a log-in returns: the user's id and token, nickname and picture, a chat account
 * name and password, and two int values. Only getters exist, so every value comes from the parsed
 * reply.
 */
package com.jalnoria.attorneyuser.bean.base;

/** The user that a log-in returns. */
public class LoginBean {
    private String uid;
    private String token;
    private String nickname;
    private String head;
    private String hxName;
    private String hxPwd;
    private int wallet;
    private int vip;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public String getHxName() {
        return hxName;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public int getWallet() {
        return wallet;
    }

    public int getVip() {
        return vip;
    }
}
