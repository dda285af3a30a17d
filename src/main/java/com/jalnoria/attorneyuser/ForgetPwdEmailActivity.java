package com.jalnoria.attorneyuser;

/** Resets the password with a code sent to the user's e-mail address (m_etTel holds it). */
public class ForgetPwdEmailActivity extends ForgetPwdActivity {
    /**
     * Only the layout changes. Sending, checking and resetting are all inherited.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_forget_pwd_email;
    }
}
