/*
 * Shows each saved search as a single line of text whose tap reports the row's position to the
 * listener inherited from BaseRecyclerAdapter.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.DocumentListSearchBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The search history; a tap hands the line's position to the DoClickListener. */
public class DocumentListSearchAdapter extends BaseRecyclerAdapter<DocumentListSearchBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_document_list_search;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DocumentListSearchBean data, int position) {
        // The row layout's root must itself be a TextView, because the whole item view is cast
        // rather than searched for a child.
        TextView tvTitle = (TextView) holder.itemView;
        tvTitle.setText(data.getTitle());
        // The position is captured when the row is bound, so a tap reports the index the row had
        // at that bind.
        tvTitle.setOnClickListener(v -> doClickListener.DoClick(position));
    }
}
