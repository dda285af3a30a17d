/*
 * Lays out plain string tags, each as one tappable text view, and the value handed on is the tag
 * string itself rather than its position.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The tags to search by; a tap hands the tag to the DoClickListener. */
public class EnterpriseMsgHeadAdapter extends BaseRecyclerAdapter<String> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_enterprise_msg_head;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, String data, int position) {
        // The item_enterprise_msg_head root must be a TextView because itemView is cast directly.
        TextView tvTag = (TextView) holder.itemView;
        tvTag.setText(data);
        tvTag.setOnClickListener(v -> doClickListener.DoClick(data));
    }
}
