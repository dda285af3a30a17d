/*
 * Gives every cell of a grid the same spacing, using the column found from the cell's adapter
 * position. The left and right offsets of neighbouring cells add up to one full horizontal gap.
 * With includeEdge, the outer edges also get a full gap, plus a top gap on the first row and a
 * bottom gap on every row. Without it, only the space between cells is used.
 */
package com.jalnoria.attorneyuser.utils.recycler;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Even gaps between the cells of a grid, and around it when includeEdge is set. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int m_nHorizontal;
    private final int m_nVertical;
    private final boolean m_bIncludeEdge;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        m_nHorizontal = horizontalSpacing;
        m_nVertical = verticalSpacing;
        m_bIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout manager must be a GridLayoutManager, or this cast throws. The column comes
        // from the position modulo the span count, which assumes every item takes one span.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (m_bIncludeEdge) {
            // Worked example with 3 spans and a spacing of 30: the columns get left/right offsets
            // of 30/10, 20/20 and 10/30. Each inner gap is then 10+20 = 30, and each outer edge is
            // 30.
            outRect.left = m_nHorizontal - column * m_nHorizontal / spanCount;
            outRect.right = (column + 1) * m_nHorizontal / spanCount;
            outRect.top = position < spanCount ? m_nVertical : 0;
            outRect.bottom = m_nVertical;
        } else {
            // Worked example with 3 spans and a spacing of 30: the columns get left/right offsets
            // of 0/20, 10/10 and 20/0. Each inner gap is then 20+10 = 30, and the outer edges are
            // 0.
            outRect.left = column * m_nHorizontal / spanCount;
            outRect.right = m_nHorizontal - (column + 1) * m_nHorizontal / spanCount;
            outRect.top = position >= spanCount ? m_nVertical : 0;
        }
    }
}
