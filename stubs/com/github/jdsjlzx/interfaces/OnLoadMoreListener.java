package com.github.jdsjlzx.interfaces;

/** Stand-in for LRecyclerView (not served): the list was scrolled to its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
