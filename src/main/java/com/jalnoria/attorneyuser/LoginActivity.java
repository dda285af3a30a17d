package com.jalnoria.attorneyuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;

import butterknife.BindView;

/** Log in with the phone number, the picture code and the code sent by SMS. */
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

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    public void onViewClick(View view) {
    }
}
