package com.github.jdsjlzx.interfaces;

/** Stand-in for LRecyclerView (not served): the list is pulled down to load it anew. */
public interface OnRefreshListener {
    void onRefresh();
}
