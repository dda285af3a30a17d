/*
 * Puts each HallSlidesBean's title into a row whose root view is a TextView; this adapter sets no
 * click handling.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.HallSlidesBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The home page's ticker of services just given. */
public class ServiceHallAdapter extends BaseRecyclerAdapter<HallSlidesBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_service_hall;
    }

    /**
     * itemView is cast directly, so item_service_hall must have a TextView as its root, or binding
     * fails with a ClassCastException.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, HallSlidesBean data, int position) {
        ((TextView) holder.itemView).setText(data.getTitle());
    }
}
