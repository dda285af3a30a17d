/*
 * Puts each voucher's slug, title, sale price and creation time into the four text views of the
 * shared distribute row, and does not touch the row's buttons.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.DistriButeCardVoucherBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** My vouchers: card number, name, price and when I got each. */
public class DistributeCardVoucherAdapter extends BaseRecyclerAdapter<DistriButeCardVoucherBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_distribute_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DistriButeCardVoucherBean data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(data.getSlug());
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(data.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_amount)).setText(data.getSalePrice());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(data.getCreatedAt());
    }
}
