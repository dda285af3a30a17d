/*
 * Opens a local file in a WebView, turning the path extra into a file URL.
 */
package com.jalnoria.attorneyuser;

import android.webkit.WebView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

/** Shows a downloaded document (extra PATh, a file) under the extra strTitle. */
public class XWebViewActivity extends BaseAppCompatActivity {
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, getIntent().getStringExtra("strTitle"), true);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl("file://" + getIntent().getStringExtra("PATh"));
    }
}
