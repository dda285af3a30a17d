/*
 * Sets the title and loads the page from the launching intent's extras; the subclasses here add
 * nothing, so they behave the same.
 */
package com.jalnoria.attorneyuser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

/** Shows the page at the extra webViewUrl under the extra title. */
public class WebViewActivity extends BaseAppCompatActivity {
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, getIntent().getStringExtra("title"), true);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links inside the page open in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webViewUrl"));
    }
}
