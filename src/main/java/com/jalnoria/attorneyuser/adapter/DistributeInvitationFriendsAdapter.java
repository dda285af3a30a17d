/*
 * Fills the shared distribute row with each invited friend's nickname, mobile number and join
 * time, using the same bean the proxy-service list reads its commission from.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.DistriButeInvitationFriendsBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The friends I invited: name, phone and when they joined. */
public class DistributeInvitationFriendsAdapter extends BaseRecyclerAdapter<DistriButeInvitationFriendsBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_distribute_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DistriButeInvitationFriendsBean data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(data.getNickname());
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(data.getMobile());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(data.getCreatedAt());
    }
}
