package com.jalnoria.attorneyuser.base;

import android.app.Application;
import android.util.Log;

import com.jalnoria.attorneyuser.https.HttpClient;
import com.jalnoria.attorneyuser.huanxin.DemoHelper;
import com.tencent.smtt.sdk.QbSdk;

/** The app-wide set-up: the HTTP client on the saved server address, the IM client and X5's browser core. */
public class MyTransApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The HTTP client is set up first, before any screen can send a request.
        HttpClient.init(this, false);
        DemoHelper.getInstance().init(this);
        // onViewInitFinished reports whether web views got the X5 core (isX5) or use the system
        // one instead.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.d("MyTransApplication", "X5 set up, X5 core in use: " + isX5);
            }
        });
    }
}
