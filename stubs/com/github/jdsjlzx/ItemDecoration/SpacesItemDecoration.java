package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * Stand-in for LRecyclerView (not served): gaps between the cells of a grid, leaving its header
 * and footer views alone.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final int spanCount;

    private SpacesItemDecoration(int horizontal, int vertical, int spanCount) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.spanCount = spanCount;
    }

    /** @param color the gaps' colour, -1 for none (gaps are not painted by this stand-in) */
    public static SpacesItemDecoration newInstance(int horizontal, int vertical, int spanCount, int color) {
        return new SpacesItemDecoration(horizontal, vertical, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) parent.getAdapter();
        if (position < 0 || adapter.isHeader(position) || adapter.isFooter(position)) {
            return;
        }
        int column = (position - adapter.getHeaderViewsCount()) % spanCount;
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.bottom = vertical;
    }
}
