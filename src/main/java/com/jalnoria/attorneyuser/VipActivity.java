/*
 * Loads the VIP shop page in a JavaScript-enabled WebView and intercepts taps on card links to
 * open VipDetailsActivity for a result. A progress bar is shown while each page loads. An OK
 * result from the details screen, under request code PAY_VIP_RESULT, is passed on to this screen's
 * own caller before it closes.
 */
package com.jalnoria.attorneyuser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.https.HttpSetUrl;
import com.jalnoria.attorneyuser.utils.Utils;

/**
 * 会员购买: the server's page of VIP cards. A card (lvjt://vipCard?id=...&title=...) opens its
 * details to buy or activate it; when that returns OK, so does this screen.
 */
public class VipActivity extends BaseAppCompatActivity {
    /**
     * Request code used for the card details screen and checked again in onActivityResult.
     */
    public int PAY_VIP_RESULT = 111;

    private WebView m_viewWeb;
    private ProgressBar progressBar;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_vip_details;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "会员购买", true);
        m_viewWeb = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressbar);
        m_viewWeb.getSettings().setJavaScriptEnabled(true);
        // webViewClient is a field initializer, so it already exists when initView runs even
        // though it is declared below.
        m_viewWeb.setWebViewClient(webViewClient);
        m_viewWeb.loadUrl(HttpSetUrl.getAppUrl() + "page?action=vipShop");
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A card link is matched anywhere in the URL; its id feeds both the details page URL
            // and the strCardId extra, and its title becomes the screen title. Returning true
            // stops the WebView from loading the custom scheme itself.
            if (url.contains("lvjt://vipCard")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(VipActivity.this, VipDetailsActivity.class);
                intent.putExtra("webViewUrl", HttpSetUrl.getAppUrl() + "page?action=vipCard&id=" + uri.getQueryParameter("id"));
                intent.putExtra("title", uri.getQueryParameter("title"));
                intent.putExtra("strCardId", uri.getQueryParameter("id"));
                startActivityForResult(intent, PAY_VIP_RESULT);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PAY_VIP_RESULT) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
