/*
 * Fills the shared distribute row with each agent's nickname, mobile and commission, and shows two
 * buttons on every row. Both buttons go through the base adapter's doClickListener, so the
 * listener receives a DistriButeItemClickBean and must read its action constant to tell them
 * apart.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.TextView;

import com.jalnoria.attorneyuser.DistributeProxyServiceActivity;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.DistriButeInvitationFriendsBean;
import com.jalnoria.attorneyuser.bean.base.DistriButeItemClickBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/**
 * The agents under me with the commission I give each; a row's two buttons (set the commission,
 * hand out vouchers) report a DistriButeItemClickBean of that button and row.
 */
public class DistributeProxyServiceAdapter extends BaseRecyclerAdapter<DistriButeInvitationFriendsBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_distribute_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DistriButeInvitationFriendsBean data, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(data.getNickname());
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(data.getMobile());
        ((TextView) holder.itemView.findViewById(R.id.tv_amount)).setText(data.getCommission() + "%");
        TextView tvSet = holder.itemView.findViewById(R.id.tv_btn_1);
        tvSet.setText("设置分成");
        tvSet.setVisibility(View.VISIBLE);
        // The action codes come from DistributeProxyServiceActivity, so the listener there
        // compares against the same constants; the position is the one captured at bind time.
        tvSet.setOnClickListener(v -> doClickListener.DoClick(
                new DistriButeItemClickBean(DistributeProxyServiceActivity.PROXY_SERVICE_SET_DISTRIBUTE, position)));
        TextView tvVoucher = holder.itemView.findViewById(R.id.tv_btn_2);
        tvVoucher.setText("分配卡券");
        tvVoucher.setVisibility(View.VISIBLE);
        tvVoucher.setOnClickListener(v -> doClickListener.DoClick(
                new DistriButeItemClickBean(DistributeProxyServiceActivity.PROXY_SERVICE_DISTRIBUTE_VOUCHER, position)));
    }
}
