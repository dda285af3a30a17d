/*
 * Fills the shared distribute row with each trade's nickname, voucher count, amount and time, and,
 * when built clickable, shows a 分配卡券 button that reports the row's position through the base
 * adapter's doClickListener.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.DistriButeCardVoucherBusinessBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/**
 * Voucher trades: the other agent, how many vouchers, the amount and when. Made clickable, a
 * row's button reports the row's position.
 */
public class DistributeCardVoucherBusinessAdapter extends BaseRecyclerAdapter<DistriButeCardVoucherBusinessBean> {
    /**
     * Fixed at construction; the no-argument constructor gives rows without the button.
     */
    private final boolean m_bClickable;

    public DistributeCardVoucherBusinessAdapter() {
        this(false);
    }

    public DistributeCardVoucherBusinessAdapter(boolean bClickable) {
        m_bClickable = bClickable;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_distribute_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DistriButeCardVoucherBusinessBean data, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(data.getNickname());
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(data.getCount() + "张");
        ((TextView) holder.itemView.findViewById(R.id.tv_amount)).setText(data.getAmount());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(data.getCreatedAt());
        // The button is only ever shown here, never hidden, so a row stays plain only when the
        // adapter was built without the flag.
        if (m_bClickable) {
            TextView tvMalloc = holder.itemView.findViewById(R.id.tv_btn_1);
            tvMalloc.setText("分配卡券");
            tvMalloc.setVisibility(View.VISIBLE);
            tvMalloc.setOnClickListener(v -> doClickListener.DoClick(position));
        }
    }
}
