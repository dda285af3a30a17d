package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.response.ResponseHallBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The VIP cards on sale on the home page; a tap hands on the card's position. */
public class VipHallAdapter extends BaseRecyclerAdapter<ResponseHallBean.Card> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_hall;
    }

    /**
     * The root view of item_fragment_hall is itself the TextView, so it is cast and used directly.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, ResponseHallBean.Card data, int position) {
        ((TextView) holder.itemView).setText(data.getTitle());
        // The listener is set again on each bind, so a recycled row reports the position it shows
        // now.
        holder.itemView.setOnClickListener(v -> doClickListener.DoClick(position));
    }
}
