package com.jalnoria.attorneyuser.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/** A list screen laid out as a grid of two columns (manager); header and footer views span it. */
public abstract class BaseGridViewActivity extends BaseListActivity {
    protected GridLayoutManager manager;

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer take both spans of the row. Each item takes one, so items pair
                // up two per row.
                return mRecyclerViewAdapter.isHeader(position) || mRecyclerViewAdapter.isFooter(position)
                        ? manager.getSpanCount() : 1;
            }
        });
        return manager;
    }

    /** A grid pages until a page comes short; bSuccess marks a successful page. */
    @Override
    protected void executeOnLoadDataSuccess(List list, boolean bSuccess) {
        // bSuccess is not used. Passing false keeps paging until a page comes back shorter than
        // Constant.PAGE_SIZE.
        super.executeOnLoadDataSuccess(list, false);
    }
}
