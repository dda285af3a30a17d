/*
 * Resets a forgotten password in two server calls: one sends a code of type reset to the address
 * in m_etTel, the other submits that address, the code and the new password. Both calls go through
 * Callback, which shows failures in an alert and keeps the wait dialog up while they run.
 * sendCode, checkInput and finishOnSuccess are protected, so a subclass with another layout reuses
 * the same flow.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.MD5Util;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import butterknife.BindView;

/** Resets the password with a code sent to the phone; rl_other_type goes to the e-mail way. */
public class ForgetPwdActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_register_tel)
    EditText m_etTel;
    @BindView(R.id.et_register_code)
    EditText m_etCode;
    @BindView(R.id.tv_register_getCode)
    TextView m_tvCode;
    @BindView(R.id.et_register_pwd)
    EditText m_etPwd;
    @BindView(R.id.et_register_cPwd)
    EditText m_etConfirmPwd;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
    }

    public void onViewClick(View view) {
        // The address is read and trimmed before the switch, so every branch sees the same value.
        String strTo = m_etTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_register_getCode:
                sendCode(strTo, "reset");
                break;
            case R.id.tv_register_confirm:
                String strPwd = m_etPwd.getText().toString();
                if (checkInput(strTo, strPwd)) {
                    // Only the code is trimmed; the password is sent as its MD5 digest, exactly as
                    // typed.
                    ApiStores.resetPassword(strTo, m_etCode.getText().toString().trim(), MD5Util.md5Code(strPwd), finishOnSuccess());
                }
                break;
            case R.id.rl_other_type:
                // The e-mail way replaces this screen rather than stacking on top of it.
                startActivity(new Intent(this, ForgetPwdEmailActivity.class));
                finish();
                break;
        }
    }

    /** @param type the code's use, as the server knows it */
    protected void sendCode(String strTo, String type) {
        // An empty address shows the field's own hint as the toast and sends nothing.
        if (strTo.isEmpty()) {
            Utils.showToast(this, m_etTel.getHint().toString());
            return;
        }
        ApiStores.sendCode(strTo, type, "", "", new Callback() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    Utils.showToast(ForgetPwdActivity.this, responseBaseBean.getResult());
                    // The countdown on m_tvCode starts only after the server accepts the request.
                    Utils.startCodeCountDown(m_tvCode);
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(ForgetPwdActivity.this, responseBaseBean);
                }
            }
        });
    }

    /** Tells what is missing or wrong before anything is sent; true when all is there. */
    protected boolean checkInput(String strTo, String strPwd) {
        String strMsg = null;
        // Checks run in a fixed order and only the first problem is shown. For example, with the
        // address filled and the code empty the toast reads 请输入验证码, even if the two passwords also
        // differ. The passwords are compared untrimmed, so "abc " and "abc" do not match.
        if (strTo.isEmpty()) {
            strMsg = m_etTel.getHint().toString();
        } else if (m_etCode.getText().toString().trim().isEmpty()) {
            strMsg = "请输入验证码";
        } else if (strPwd.isEmpty()) {
            strMsg = "请输入密码";
        } else if (!strPwd.equals(m_etConfirmPwd.getText().toString())) {
            strMsg = "两次输入的密码不一致";
        }
        if (strMsg != null) {
            Utils.showToast(this, strMsg);
        }
        return strMsg == null;
    }

    /** The request's answer is told; on success the screen closes. */
    protected Callback finishOnSuccess() {
        return new Callback() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    Utils.showToast(ForgetPwdActivity.this, responseBaseBean.getResult());
                    finish();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(ForgetPwdActivity.this, responseBaseBean);
                }
            }
        };
    }

    /** Requests of this screen: a failure is told, the wait dialog shows meanwhile. */
    abstract class Callback extends HttpCallback<ResponseBaseBean> {
        @Override
        public void OnFailure(String strMsg) {
            AlertUtils.MessageAlertShow(ForgetPwdActivity.this, "错误", strMsg);
        }

        @Override
        public void OnRequestStart() {
            // Subclasses supply only OnSuccess. The dialog shown here is dismissed in
            // OnRequestFinish, whatever the outcome.
            waitDialog.show();
        }

        @Override
        public void OnRequestFinish() {
            waitDialog.dismiss();
        }
    }
}
