/*
 * Shows each contract kind as a text cell whose root view is itself the TextView.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.ChildsBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The home page's grid of contract kinds; a tap hands on the kind's id. */
public class FragmentHallAdapter extends BaseRecyclerAdapter<ChildsBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_hall;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ChildsBean data, int position) {
        ((TextView) holder.itemView).setText(data.getTitle());
        // The lambda captures data, so the id is read at tap time from the kind bound to this row.
        holder.itemView.setOnClickListener(v -> doClickListener.DoClick(data.getId()));
    }
}
