/*
 * Leaves space after each item of a linear list and paints a filled rectangle of the given colour
 * into it. For a VERTICAL list the line goes under each item; for any other orientation it goes to
 * the item's right. getItemOffsets reserves the space and onDraw fills it, so both use the same
 * thickness and orientation test.
 */
package com.jalnoria.attorneyuser.utils.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A line of a colour between the items of a list, across it (VERTICAL) or down it (HORIZONTAL). */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int m_iOrientation;
    private final int m_iHeight;
    private final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** @param height the line's thickness in pixels */
    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        // Orientation is compared with LinearLayoutManager.VERTICAL; any other value is treated as
        // horizontal.
        m_iOrientation = orientation;
        m_iHeight = height;
        m_paint.setColor(color);
        m_paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (m_iOrientation == LinearLayoutManager.VERTICAL) {
            // Only a bottom offset is added, and it is added to every item, the last one included.
            outRect.set(0, 0, 0, m_iHeight);
        } else {
            outRect.set(0, 0, m_iHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are drawn, and each line starts at the child's own
        // edge, which is where getItemOffsets left the space.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (m_iOrientation == LinearLayoutManager.VERTICAL) {
                // The line spans the list's width inside its padding. For example, with a width of
                // 1080 and padding of 16 on each side, it runs from x 16 to x 1064 and from the
                // child's bottom down by m_iHeight.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + m_iHeight, m_paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + m_iHeight,
                        parent.getHeight() - parent.getPaddingBottom(), m_paint);
            }
        }
    }
}
