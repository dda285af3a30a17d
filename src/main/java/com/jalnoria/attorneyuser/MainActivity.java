package com.jalnoria.attorneyuser;

import android.content.Intent;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;

/** The main screen once logged in. */
public class MainActivity extends BaseAppCompatActivity {
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        if (getIntent().getBooleanExtra("not_logger_in", false)) {
            // the server no longer knows the user: log in again
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
