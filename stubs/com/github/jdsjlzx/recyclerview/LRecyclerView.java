package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Stand-in for LRecyclerView (not served): a RecyclerView that is loaded anew when pulled down
 * from its top, and asks for the next page when it is scrolled to its end, until it is told that
 * there is no more.
 */
public class LRecyclerView extends RecyclerView {
    private boolean mLoadMoreEnabled = true;
    private boolean mPullRefreshEnabled = true;
    private boolean mNoMore;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /** Where a pull began at the top of the list; -1 while none. */
    private float mPullStartY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mLoadMoreEnabled && !mNoMore && !mLoading && mLoadMoreListener != null
                        && dy > 0 && !canScrollVertically(1)) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** A pull down by more than 60dp from the top of the list loads it anew. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mPullRefreshEnabled && !canScrollVertically(-1)) {
            mPullStartY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mPullStartY >= 0) {
            if (event.getY() - mPullStartY > 60 * getResources().getDisplayMetrics().density) {
                refresh();
            }
            mPullStartY = -1;
        }
        return super.onTouchEvent(event);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private void refresh() {
        mNoMore = false;
        mRefreshListener.onRefresh();
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
    }

    /** The page asked for has come, or failed. */
    public void refreshComplete() {
        mLoading = false;
    }
}
