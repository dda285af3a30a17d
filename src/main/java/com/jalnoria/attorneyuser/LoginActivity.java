/*
 * The login screen. A picture code is fetched as soon as the screen opens; its id is kept and sent
 * with both the SMS-code request and the login. A successful login stores the user's session
 * fields in GlobalVariables, then logs the IM client in with the returned IM name and password,
 * and only once that succeeds does the main screen open. Third-party platform buttons start a
 * ShareSDK user request but report only errors. Every server call here goes through the inner
 * Callback, so failures raise an alert and the wait dialog covers each request.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.LoginBean;
import com.jalnoria.attorneyuser.bean.base.PicCodeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import java.util.HashMap;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Log in with the phone number, the picture code and the code sent by SMS; a first log-in creates
 * the user. Then the IM client logs in and the main screen opens.
 */
public class LoginActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_login_account)
    EditText m_etAccount;
    @BindView(R.id.et_register_code)
    EditText m_etCode;
    @BindView(R.id.tv_register_getCode)
    TextView m_tvCode;
    @BindView(R.id.et_pic_code)
    EditText m_etPicCode;
    @BindView(R.id.iv_pic_code)
    ImageView m_ivPicCode;

    /**
     * Id of the most recent picture code, empty until the first one arrives. Tapping the picture
     * replaces it, so the typed picture code must match the image currently shown.
     */
    private String m_strPicId = "";

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        getPicCode();
    }

    /**
     * Dispatches on the tapped view's id. Ids not listed here are ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_getCode:
                sendCode();
                break;
            case R.id.iv_pic_code:
                getPicCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.ll_login_qq:
                loginByPlatform(QQ.NAME);
                break;
            case R.id.ll_login_wx:
                loginByPlatform(Wechat.NAME);
                break;
            case R.id.ll_login_sina:
                loginByPlatform(SinaWeibo.NAME);
                break;
        }
    }

    private void getPicCode() {
        ApiStores.picCode(new Callback() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    // The data is decrypted and parsed. The image comes as Base64 text and is
                    // decoded to bytes and then to a bitmap for the code view.
                    PicCodeBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), PicCodeBean.class);
                    m_strPicId = bean.getPicId();
                    byte[] png = Base64.decode(bean.getPicImage(), Base64.DEFAULT);
                    m_ivPicCode.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(LoginActivity.this, responseBaseBean);
                }
            }
        });
    }

    private void sendCode() {
        String strPhone = m_etAccount.getText().toString().trim();
        // Both the phone and the typed picture code must be non-empty before an SMS code is
        // requested.
        if (strPhone.isEmpty()) {
            Utils.showToast(this, "请输入手机号");
            return;
        }
        if (m_etPicCode.getText().toString().trim().isEmpty()) {
            Utils.showToast(this, "请输入图形验证码");
            return;
        }
        // The "login" argument tells the server what the code is for, and the picture id and
        // picture code go along with the request.
        ApiStores.sendCode(strPhone, "login", m_strPicId, m_etPicCode.getText().toString().trim(), new Callback() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    Utils.showToast(LoginActivity.this, responseBaseBean.getResult());
                    // The countdown starts only after the server confirms it sent the code, which
                    // keeps a failed request from locking the button.
                    Utils.startCodeCountDown(m_tvCode);
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(LoginActivity.this, responseBaseBean);
                }
            }
        });
    }

    private void login() {
        String strPhone = m_etAccount.getText().toString().trim();
        String strCode = m_etCode.getText().toString().trim();
        // Only emptiness is checked here; the server judges whether the phone and code are
        // correct.
        if (strPhone.isEmpty() || strCode.isEmpty()) {
            Utils.showToast(this, "请输入手机号和验证码");
            return;
        }
        ApiStores.login(strPhone, strCode, m_strPicId, m_etPicCode.getText().toString().trim(), new Callback() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() != 1) {
                    FailureDataUtils.showServerReturnErrorMessageFragment(LoginActivity.this, responseBaseBean);
                    return;
                }
                LoginBean user = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), LoginBean.class);
                // These values are stored before the IM login, so they stay set even if that login
                // then fails.
                GlobalVariables.setUserId(user.getUid());
                GlobalVariables.setToken(user.getToken());
                GlobalVariables.setUserName(user.getNickname());
                GlobalVariables.setUserHead(user.getHead());
                GlobalVariables.setHXName(user.getHxName());
                GlobalVariables.setHXPwd(user.getHxPwd());
                GlobalVariables.setUserWallect(user.getWallet());
                GlobalVariables.setVip(user.getVip() == 1);
                EMClient.getInstance().login(user.getHxName(), user.getHxPwd(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The result is posted back to the UI thread before starting the activity
                        // or showing the alert.
                        runOnUiThread(() -> {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing removes the login screen, so pressing back from the main
                            // screen does not return to it.
                            finish();
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        runOnUiThread(() -> AlertUtils.MessageAlertShow(LoginActivity.this, "错误", error));
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        });
    }

    /**
     * Asks ShareSDK for the named platform's user data for the current account. Only errors are
     * surfaced, as a toast on the UI thread.
     */
    private void loginByPlatform(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable error) {
                runOnUiThread(() -> Utils.showToast(LoginActivity.this, error.getMessage()));
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        platform.showUser(null);
    }

    /** Requests of this screen: a failure is told, the wait dialog shows meanwhile. */
    private abstract class Callback extends HttpCallback<ResponseBaseBean> {
        @Override
        public void OnFailure(String strMsg) {
            AlertUtils.MessageAlertShow(LoginActivity.this, "错误", strMsg);
        }

        @Override
        public void OnRequestStart() {
            waitDialog.show();
        }

        @Override
        public void OnRequestFinish() {
            waitDialog.dismiss();
        }
    }
}
