package com.joker.pager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for BannerPager (not served): a ViewPager that turns to its next page every few
 * seconds while turning, and back to the first after the last.
 */
public class BannerPager extends ViewPager {
    private static final long TURN_DELAY = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            mHandler.postDelayed(this, TURN_DELAY);
        }
    };

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTurning() {
        stopTurning();
        mHandler.postDelayed(mTurn, TURN_DELAY);
    }

    public void stopTurning() {
        mHandler.removeCallbacks(mTurn);
    }
}
