package com.jalnoria.attorneyuser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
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

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.base.MyApplication;
import com.jalnoria.attorneyuser.bean.base.VipCardActivationBean;
import com.jalnoria.attorneyuser.bean.base.VipTypeBean;
import com.jalnoria.attorneyuser.bean.base.WXRechargeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RechargeDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowRecharge;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowVipCardActivation;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeHandler;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeThread;
import com.jalnoria.attorneyuser.wxapi.WXPayUtils;

public class VipDetailsActivity extends BaseAppCompatActivity{

    @BindView(R.id.webview)
    WebView m_viewWeb;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.rl_bg)
    RelativeLayout m_rlBg;

    /**
     * Value of MyApplication.iAuth that lets the user buy or activate a card directly instead of
     * going to UploadMsgActivity first.
     */
    public  static final int IS_VIP = 1;

    /**
     * True when the buy link led to UploadMsgActivity, false for the activate link; set just
     * before goToNextActivity and sent as the bIntentType extra.
     */
    private boolean m_bIntentType;

    /**
     * Request code for UploadMsgActivity; onActivityResult acts only when this code comes back
     * with RESULT_OK.
     */
    private int INTENT_RESULT_UPLOAD_MSG = 0x01;

    private static final String LOG_TAG = "NewPwdActivity";

    private MsgReceiver m_msgReceiver;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_vip_details;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        Utils.initCommonTitle(this, getIntent().getStringExtra("title"), true);
        // The literal is on the left, so a missing title extra (null) leaves the background shown;
        // only an explicitly empty title hides it.
        if ( ("").equals(getIntent().getStringExtra("title"))){
            m_rlBg.setVisibility(View.GONE);
        }
        m_viewWeb.loadUrl(getIntent().getStringExtra("webViewUrl"));
        // Exposes this activity to page scripts as window.android, but only the
        // @JavascriptInterface methods below are callable and both have empty bodies, so the
        // page's actions reach native code through URL interception.
        m_viewWeb.addJavascriptInterface(this,"android");
        m_viewWeb.setWebChromeClient(webChromeClient);
        m_viewWeb.setWebViewClient(webViewClient);

        WebSettings webSettings = m_viewWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓冲的模式
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);//       设置内置的缩放控件。若为false，则该WebView不可缩放
        // The receiver registered here is unregistered in onDestroy, which needs m_msgReceiver to
        // still hold it.
        registerReciever();
    }

    /**
     * 当前用户的认证状态是否为已认证
     */
    private boolean isVipUploadMsg() {
        return MyApplication.getInstance().iAuth == IS_VIP;

    }

    private void goToNextActivity(){
        Intent it = new Intent(this, UploadMsgActivity.class);
        it.putExtra("title",getIntent().getStringExtra("title"));
        it.putExtra("bIntentType", m_bIntentType);
        it.putExtra("strCardId",getIntent().getStringExtra("strCardId"));
        startActivityForResult(it, INTENT_RESULT_UPLOAD_MSG);
    }

    private void shwoRechargeCommon(){
        PopupWindowRecharge popupWindowRecharge = new PopupWindowRecharge(this, onTaskSuccessCompleted);
        // Shows the popup at the bottom centre of the window; the web view serves only as the
        // parent whose window the popup attaches to.
        popupWindowRecharge.showAtLocation((View) findViewById(R.id.webview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showVipCardNo(){
        PopupWindowVipCardActivation popupWindowVipCardActivation = new PopupWindowVipCardActivation(this,onTaskSuccessCompletedActivation);
        popupWindowVipCardActivation.showAtLocation((View) findViewById(R.id.webview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private OnTaskSuccessComplete onTaskSuccessCompleted = new OnTaskSuccessComplete() {
        @Override
        public void onSuccess(Object returnData) {
            // The recharge popup reports its choice as an Integer: 1 starts a WeChat purchase, 2
            // the other payment channel, and any other value does nothing.
            Integer l = (Integer)returnData;
            if (l == 1) {
                callHttpForRecharge(true);
            } else if (l == 2) {
                callHttpForRecharge(false);
            }
        }
    };

    private OnTaskSuccessComplete onTaskSuccessCompletedActivation = new OnTaskSuccessComplete() {
        @Override
        public void onSuccess(Object returnData) {
            VipCardActivationBean bean = (VipCardActivationBean)returnData;
            callHttpCompletedActivation(bean.getCardNum(),bean.getCardPwd());
        }
    };

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // contains() matches the marker anywhere in the URL, so added query strings still
            // match; returning true keeps the WebView from trying to load the custom scheme.
            if (url.contains("lvjt://buyCard")){
                if (isVipUploadMsg()) {
                    shwoRechargeCommon();
                } else {
                    m_bIntentType = true;
                    goToNextActivity();
                }
                return true;
            }

            // Same pattern as buyCard, but users who are not IS_VIP go to UploadMsgActivity with
            // m_bIntentType false.
            if (url.contains("lvjt://activeCard")){
                if (isVipUploadMsg()) {
                    showVipCardNo();
                } else {
                    m_bIntentType = false;
                    goToNextActivity();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            progressBar.setVisibility(View.GONE);
        }
    };

    @JavascriptInterface
    public void activeCard(){

    }

    @JavascriptInterface
    public void buyCard(){

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the upload step succeeds, this screen passes RESULT_OK to its own caller and closes
        // without calling requestVipType.
        if(resultCode == RESULT_OK && requestCode == INTENT_RESULT_UPLOAD_MSG){
            setResult(RESULT_OK);
            finish();
        }
    }

    private void callHttpForRecharge(final boolean isWX){
        // isWX picks the channel: true expects WeChat prepay fields back, false expects data for
        // RechargeThread; the card bought is the strCardId extra.
        ApiStores.vipCardBuy(getIntent().getStringExtra("strCardId"),isWX,new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {
                waitDialog.show();
            }

            @Override
            public void OnSuccess(ResponseBaseBean result) {
                if (result.getStatus() == 1){
                    String strData = Decrypt.getInstance().decrypt(result.getData());
                    if (isWX){
                        WXRechargeBean data = RechargeDataUtils.getWxRechargeData(strData);
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        // The WeChat branch hands the prepared request to WXPayUtils and ends
                        // here; in this class the follow-up VIP refresh comes from MsgReceiver,
                        // not from this callback.
                        builder.setAppId(data.getAppId())
                                .setPrepayId(data.getPrepayId())
                                .setPackageValue(data.getPackageName())
                                .setNonceStr(data.getNonce_str())
                                .setTimeStamp(data.getTimeStamp())
                                .setSign(data.getSign())
                                .setPartnerId(data.getPartnerid())
                                .build()
                                .toWXPayNotSign(VipDetailsActivity.this);

                    }else{
                        // For the other channel the payment runs on RechargeThread, and the
                        // handler's onSuccess callback calls requestVipType.
                        RechargeHandler handler = new RechargeHandler(VipDetailsActivity.this, new OnTaskSuccessComplete() {
                            @Override
                            public void onSuccess(Object returnData) {
                                requestVipType();
                            }
                        });
                        RechargeThread thread = new RechargeThread(VipDetailsActivity.this, handler, RechargeDataUtils.getZHFRechargeData(strData));
                        thread.start();
                    }
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(VipDetailsActivity.this, result);
                }
            }

            @Override
            public void OnFailure(String errorMessage) {
                // Request-level failures show an alert with the message; a status other than 1 is
                // reported through FailureDataUtils instead.
                AlertUtils.MessageAlertShow(VipDetailsActivity.this, "错误", errorMessage);
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }

    private void callHttpCompletedActivation(String cardNum,String cardPwd){
        // Sends the number and password from the activation popup; on status 1 a toast confirms
        // and requestVipType refreshes the stored VIP state.
        ApiStores.vipCardValidate(cardNum,cardPwd, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {
                waitDialog.show();
            }

            @Override
            public void OnSuccess(ResponseBaseBean result) {
                if (result.getStatus() == 1){
                    Utils.showToast(VipDetailsActivity.this, "激活成功");
                    requestVipType();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(VipDetailsActivity.this, result);
                }
            }

            @Override
            public void OnFailure(String errorMessage) {
                AlertUtils.MessageAlertShow(VipDetailsActivity.this, "错误", errorMessage);
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }

    private void requestVipType(){
        // Final step of purchase and activation in this class: it re-reads the user's card state
        // from the server.
        ApiStores.vipCardDetail(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {
                waitDialog.show();
            }

            @Override
            public void OnSuccess(ResponseBaseBean result) {
                if (result.getStatus() == 1){
                    String strData = Decrypt.getInstance().decrypt(result.getData());
                    Gson bean=new Gson();
                    VipTypeBean vipTypeBean = bean.fromJson(strData,VipTypeBean.class);
                    // Only getIsVip() equal to 1 marks the user as VIP; any other value clears the
                    // flag.
                    if (vipTypeBean.getIsVip()==1){
                        GlobalVariables.setVip(true);
                    }else{
                        GlobalVariables.setVip(false);
                    }
                    // The screen closes with RESULT_OK only after a successful refresh; on an
                    // error status or failure it stays open with the alert shown.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(VipDetailsActivity.this, result);
                }
            }

            @Override
            public void OnFailure(String errorMessage) {
                AlertUtils.MessageAlertShow(VipDetailsActivity.this, "错误", errorMessage);
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Replaces the WebView's own alert with a non-cancelable AlertDialog whose OK button
            // has no listener.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            AlertDialog alertDialog = b.create();
            alertDialog.show();
            // The JsResult is confirmed at once, so the script continues without waiting for OK;
            // returning true tells the WebView the alert was handled.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and drives the bar that onPageStarted shows and
            // onPageFinished hides.
            progressBar.setProgress(newProgress);
        }
    };

    private void registerReciever(){
        m_msgReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        // Only this action is received; MsgReceiver then filters further by the type and errCode
        // extras.
        filter.addAction("com.jalnoria.lvt.broadcast.Receive_recharge_wx");
        registerReceiver(m_msgReceiver, filter);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("ansen","是否有上一个页面:"+m_viewWeb.canGoBack());
        // Back first walks the page's own history; only when there is none does the key reach the
        // superclass.
        if (m_viewWeb.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {  //点击返回按钮的时候判断有没有上一页
            m_viewWeb.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances registerReceiver from initView; the WebView is then destroyed and its field
        // nulled.
        unregisterReceiver(m_msgReceiver);
        m_viewWeb.destroy();
        m_viewWeb = null;
    }

    class MsgReceiver extends BroadcastReceiver {

        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to 0, so a broadcast without errCode counts as errCode 0;
            // requestVipType runs only when type is 5.
            int type = intent.getIntExtra("type",0);
            int errCode = intent.getIntExtra("errCode",0);
            if (type == 5 && errCode == 0){
                requestVipType();
            }
        }
    }
}
