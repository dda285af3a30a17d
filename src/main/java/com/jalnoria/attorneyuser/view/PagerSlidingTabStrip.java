package com.jalnoria.attorneyuser.view;

import android.content.Context;
import android.util.AttributeSet;

/** The tab strip under its older name. */
public class PagerSlidingTabStrip extends PagerSlidingTabStripp {
    /**
     * Adds nothing, so layouts may name either class.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
