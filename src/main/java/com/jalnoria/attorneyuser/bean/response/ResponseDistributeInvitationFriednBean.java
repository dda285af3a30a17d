/*
 * Wrapper whose single data field holds a list of DistriButeInvitationFriendsBean. The field name
 * matches the data key that ResponseDataUtils adds before parsing.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.DistriButeInvitationFriendsBean;

import java.util.List;

public class ResponseDistributeInvitationFriednBean {
    private List<DistriButeInvitationFriendsBean> data;

    public List<DistriButeInvitationFriendsBean> getData() {
        return data;
    }

    public void setData(List<DistriButeInvitationFriendsBean> data) {
        this.data = data;
    }
}
