/*
 * Saves and reads the server base URL in the SharedPreferences file named serverSp, under the key
 * AppUrl. getAppUrl returns an empty string until setAppUrl has stored a value, and the private
 * constructor means the class is used only through its static methods.
 */
package com.jalnoria.attorneyuser.https;

import com.blankj.utilcode.util.SPUtils;

public class HttpSetUrl {
    public static final String serverSp = "serverSp";
    private final static String APP_URL = "AppUrl";
    private HttpSetUrl(){
    }

    public static String getAppUrl() {
        return SPUtils.getInstance(serverSp).getString(APP_URL, "");
    }

    public static void setAppUrl(String appUrl) {
        SPUtils.getInstance(serverSp).put(APP_URL, appUrl);
    }
}
