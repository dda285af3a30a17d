/*
 * Reuses the phone, code and password fields, sendCode, checkInput and finishOnSuccess of the
 * password-reset screen it extends, swapping in its own layout and click handling. One click
 * handler serves three views: the code link requests an SMS code for registration, the agreement
 * link opens the agreement page, and confirm validates the input and the agreement box, then
 * registers.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpSetUrl;
import com.jalnoria.attorneyuser.utils.MD5Util;
import com.jalnoria.attorneyuser.utils.Utils;

import butterknife.BindView;

/**
 * Registers with the phone number, the SMS code and a password, the agreement ticked. The form is
 * the password-reset form's, with the agreement.
 */
public class RegisterActivity extends ForgetPwdActivity {
    @BindView(R.id.cb_register_agree)
    CheckBox m_cbAgree;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_register;
    }

    @Override
    public void onViewClick(View view) {
        // Read once before the switch, since both the code request and the registration use the
        // trimmed phone.
        String strPhone = m_etTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_register_getCode:
                sendCode(strPhone, "register");
                break;
            case R.id.tv_register_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "服务和授权协议");
                intent.putExtra("webViewUrl", HttpSetUrl.getAppUrl() + "page?action=protocol");
                startActivity(intent);
                break;
            case R.id.tv_register_confirm:
                // The password is not trimmed, unlike the phone and code, and is sent only as its
                // MD5 digest from MD5Util.
                String strPwd = m_etPwd.getText().toString();
                if (!checkInput(strPhone, strPwd)) {
                    return;
                }
                if (!m_cbAgree.isChecked()) {
                    Utils.showToast(this, "请阅读并同意服务和授权协议");
                    return;
                }
                ApiStores.register(strPhone, m_etCode.getText().toString().trim(), MD5Util.md5Code(strPwd), finishOnSuccess());
                break;
        }
    }
}
