/*
 * Hosts an H5 page whose URL and title come from the launching Intent, and shows the page's
 * loading progress in a progress bar. The page can trigger a VIP purchase flow with a special URL;
 * when VipActivity returns RESULT_OK, this activity passes RESULT_OK back to its caller and
 * closes. JavaScript alerts are shown as native dialogs. The back key steps through the WebView's
 * history before it leaves the activity.
 */
package com.jalnoria.attorneyuser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

/**
 * 自定义H5页面
 */

public class MyCardActivity_1 extends BaseAppCompatActivity {

    private static final String LOG_TAG = "NewPwdActivity";

    @BindView(R.id.webview)
    WebView m_viewWeb;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.rl_bg)
    RelativeLayout m_rlBg;
    /**
     * Request code for VipActivity, checked again in onActivityResult; with value 111 only results
     * from that launch are handled.
     */
    public  int PAY_VIP_RESULT=111;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_vip_details;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // Only an empty title string hides the header background; a missing extra gives null, and
        // "".equals(null) is false, so the header stays visible.
        Utils.initCommonTitle(this, getIntent().getStringExtra("title"), true);
        if ("".equals(getIntent().getStringExtra("title"))) {
            m_rlBg.setVisibility(View.GONE);
        }
        //设置url
        m_viewWeb.loadUrl(getIntent().getStringExtra("webViewUrl"));

        //支持javascript
        m_viewWeb.addJavascriptInterface(this, "android");
        m_viewWeb.setWebChromeClient(webChromeClient);
        m_viewWeb.setWebViewClient(webViewClient);
        WebSettings webSettings = m_viewWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

    }


    /**
     * The anonymous clients are created as field initializers when the activity object is
     * constructed, so they already exist when initView attaches them.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL that contains this marker opens the VIP purchase screen for a result, and
            // returning true stops the WebView from trying to load it.
            if (url.contains("lvjt://refeeCard/")) {//跳转会员购买页面
                Intent intent = new Intent(MyCardActivity_1.this, VipActivity.class);
                startActivityForResult(intent, PAY_VIP_RESULT);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // Returning true tells the WebView that the alert has been handled. Because
            // result.confirm() is called straight away, the page script carries on without waiting
            // for the user to tap the button.
            AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
            //设置按钮
            alert.setMessage(message)
                    .setPositiveButton("确定", null);

            alert.setCancelable(false);
            alert.create().show();
            result.confirm();
            return true;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //页面title
            Log.i("webtrace", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and drives the same bar that the page start and
            // finish callbacks show and hide.
            progressBar.setProgress(newProgress);//进度条赋值
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful purchase is acted on; any other request or result code is ignored and
        // the page stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == PAY_VIP_RESULT) {
            setResult(RESULT_OK);//状态回传
            finish();
        }
    }

    /**
     * Callable from page scripts through the "android" bridge; both bodies are empty, so a call
     * has no effect.
     */
    @JavascriptInterface
    public void activeCard() {
    }

    @JavascriptInterface
    public void buyCard() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("webtrace", "是否有上一个页面:" + m_viewWeb.canGoBack());
        // While the WebView has history, the back key goes back one page inside it; otherwise the
        // default handling applies.
        if (m_viewWeb.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            m_viewWeb.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy() and the field is then set to null.
        m_viewWeb.destroy();
        m_viewWeb = null;
    }
}
