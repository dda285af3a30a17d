package com.jalnoria.attorneyuser.bean.base;

/** A user's profile as the server tells it: a chat peer's name and picture, and the user's own details. */
public class UserInfoBean {
    private String head;
    private String nickname;
    private String email;
    private String mobile;
    private String link;
    private String score;
    private String isProxy;
    private String sex;
    private String shoplink;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLink() {
        return link;
    }

    public String getScore() {
        return score;
    }

    public String getIsProxy() {
        return isProxy;
    }

    public String getSex() {
        return sex;
    }

    public String getShoplink() {
        return shoplink;
    }
}
