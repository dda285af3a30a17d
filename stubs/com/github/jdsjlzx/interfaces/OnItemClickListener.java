package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Stand-in for LRecyclerView (not served): a tap on a list item, by its position in the data. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
