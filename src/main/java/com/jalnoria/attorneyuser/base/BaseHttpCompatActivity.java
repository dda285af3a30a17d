package com.jalnoria.attorneyuser.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;

/**
 * A screen whose content comes from the server: init (which subclasses extend to set the screen
 * up first) ends with getData's first load. While the last load failed, the content is covered
 * by a notice that loads it again when tapped.
 */
public abstract class BaseHttpCompatActivity extends BaseAppCompatActivity {
    private TextView m_tvLoadError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the notice is added after the layout in
        // android.R.id.content and lies over it when shown.
        m_tvLoadError = addLoadErrorNotice(findViewById(android.R.id.content), this::getData);
        // init runs last, so the notice already exists when getData reports a result.
        init();
    }

    /** Covers the page with the (hidden) notice of a failed load, which retries when tapped. */
    static TextView addLoadErrorNotice(FrameLayout page, Runnable retry) {
        TextView notice = new TextView(page.getContext());
        notice.setText("加载失败，点击重试");
        notice.setGravity(Gravity.CENTER);
        notice.setBackgroundResource(R.color.app_backgrount_color);
        notice.setVisibility(View.GONE);
        notice.setOnClickListener(v -> retry.run());
        // It is added last to the FrameLayout, so it draws over the page.
        page.addView(notice, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return notice;
    }

    protected void init() {
        getData();
    }

    protected abstract void getData();

    protected void executeOnLoadDataSuccess(boolean bSuccess) {
        // Only the notice changes. The content below stays as it was.
        m_tvLoadError.setVisibility(bSuccess ? View.GONE : View.VISIBLE);
    }
}
