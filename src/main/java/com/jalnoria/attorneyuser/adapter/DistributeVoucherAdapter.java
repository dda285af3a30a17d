/*
 * Fills the shared distribute row with each picked voucher's slug, title and sale price, and shows
 * a 删除 button on every row.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.DistriButeVoucherBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The vouchers picked to hand out; a row's delete button reports the row's position. */
public class DistributeVoucherAdapter extends BaseRecyclerAdapter<DistriButeVoucherBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_distribute_info;
    }

    /**
     * No time is set here, unlike the other distribute lists.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, DistriButeVoucherBean data, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(data.getSlug());
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(data.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_amount)).setText(data.getSalePrice());
        TextView tvDelete = holder.itemView.findViewById(R.id.tv_btn_1);
        tvDelete.setText("删除");
        tvDelete.setVisibility(View.VISIBLE);
        // Only the position goes out; this adapter removes nothing itself, so the listener must
        // drop the item and refresh the list.
        tvDelete.setOnClickListener(v -> doClickListener.DoClick(position));
    }
}
