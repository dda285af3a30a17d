package com.jalnoria.attorneyuser.huanxin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMClient;

/** The app's side of the IM client: set-up and login state. */
public class DemoHelper {
    private static DemoHelper instance;
    private Handler m_handler;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMClient.getInstance().init(context);
    }

    /** IM events are handed to the screens on this looper. */
    public void initHandler(Looper looper) {
        m_handler = new Handler(looper);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
