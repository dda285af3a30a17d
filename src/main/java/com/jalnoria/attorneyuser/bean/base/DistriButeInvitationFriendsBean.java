package com.jalnoria.attorneyuser.bean.base;

/** A friend I invited, or an agent under me (lid) with the commission I give them. */
public class DistriButeInvitationFriendsBean {
    /**
     * lid and commission belong to an agent under me, not to an invited friend.
     */
    private String lid;
    private String nickname;
    private String mobile;
    private String createdAt;
    private String commission;

    public String getLid() {
        return lid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCommission() {
        return commission;
    }
}
