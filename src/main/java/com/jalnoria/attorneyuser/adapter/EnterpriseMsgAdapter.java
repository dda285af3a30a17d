/*
 * Binds each article's title into the tv_title view of the item_enterprise_msg row; this adapter
 * sets no click handling on its rows.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.EnterpriseMsgBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The articles, by title. */
public class EnterpriseMsgAdapter extends BaseRecyclerAdapter<EnterpriseMsgBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_enterprise_msg;
    }

    /**
     * Only the title is read from the bean; no other field of it is shown.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, EnterpriseMsgBean data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
    }
}
