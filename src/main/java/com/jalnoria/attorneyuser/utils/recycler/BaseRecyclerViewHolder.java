package com.jalnoria.attorneyuser.utils.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Holds one list item's view; the adapter's bound fields are bound to it before covert. */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keeps no views of its own. The adapter binds its fields to itemView on each bind.
     */
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
