/*
 * Fills each lecture-note row with its title and with an image that Glide loads from getImg,
 * showing place_holder meanwhile. The item_vadio_row layout is shared with VadioGridViewAdapter3.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.VadioInvoiceBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** Lecture notes in rows; a tap hands the item to the DoClickListener. */
public class VadioGridViewAdapter1 extends BaseRecyclerAdapter<VadioInvoiceBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_vadio_row;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, VadioInvoiceBean data, int position) {
        // Glide.with(mContext) ties the load to the lifecycle of that context.
        Glide.with(mContext).load(data.getImg()).placeholder(R.drawable.place_holder)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_img));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        // The whole VadioInvoiceBean captured at bind is passed, not its index, so the receiver
        // gets the row's data directly.
        holder.itemView.setOnClickListener(v -> doClickListener.DoClick(data));
    }
}
