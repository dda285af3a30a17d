package com.jalnoria.attorneyuser;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;

/** The main screen once logged in. */
public class MainActivity extends BaseAppCompatActivity {
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }
}
