/*
 * Fills each hotline row with the line's name in tv_title and its phone number in tv_phone; this
 * adapter sets no click handling on its rows.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.HotLineBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The hotlines, each with its number. */
public class HotLineAdapter extends BaseRecyclerAdapter<HotLineBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_hot_line;
    }

    /**
     * getName feeds the view called tv_title, so the layout's title slot holds the line's name.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, HotLineBean data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_phone)).setText(data.getPhone());
    }
}
