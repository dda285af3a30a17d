/*
 * Lays out a list like LinearLayoutManager, except that a smooth scroll to a position moves at
 * half the default scroller's speed.
 */
package com.jalnoria.attorneyuser.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/** A list layout that scrolls to a row slowly, for a ticker. */
public class MuncLinearLayoutManager extends LinearLayoutManager {
    public MuncLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This value is milliseconds per pixel, so doubling it halves the speed. If the
                // default were 0.3 ms per pixel, it becomes 0.6 here.
                return 2f * super.calculateSpeedPerPixel(displayMetrics);
            }
        };
        // The target position has to be set before startSmoothScroll, which starts the scroller
        // towards it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
