package com.jalnoria.attorneyuser.base;

import android.app.Application;

import com.jalnoria.attorneyuser.https.HttpClient;
import com.jalnoria.attorneyuser.huanxin.DemoHelper;

/** The app-wide set-up: the HTTP client on the saved server address, and the IM client. */
public class MyTransApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HttpClient.init(this, false);
        DemoHelper.getInstance().init(this);
    }
}
