/*
 * Holds app-wide values. Login and account data, the first-run flag and the ignored update version
 * go to one SharedPreferences file through the sp, get and put helpers. The version name and VIP
 * flag live only in static fields and are lost when the process ends. Each stored read or write
 * fetches the preferences through the application instance, which must already exist.
 */
package com.jalnoria.attorneyuser.settings;

import android.content.SharedPreferences;

import com.jalnoria.attorneyuser.base.MyApplication;

/**
 * App-wide values. Those that must outlive the process are kept in SharedPreferences.
 */
public class GlobalVariables {
    private static final String SP_NAME = "GlobalVariables";
    private static final String FIRST_RUN = "FirstRun";
    private static final String IGNORE_VERSION = "IgnoreVersion";

    private static String s_strVersion = "";
    private static boolean s_bVip = false;

    /**
     * Mode 0 is MODE_PRIVATE, so only this app can read the file.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, 0);
    }

    private static String get(String key) {
        // A key never written reads as an empty string, not null.
        return sp().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value in memory.
        sp().edit().putString(key, value).apply();
    }

    public static void setUserId(String userId) {
        put("UserId", userId);
    }

    public static String getToken() {
        return get("Token");
    }

    public static void setToken(String token) {
        put("Token", token);
    }

    public static void setUserName(String userName) {
        put("UserName", userName);
    }

    public static void setUserHead(String userHead) {
        put("UserHead", userHead);
    }

    public static void setHXName(String hxName) {
        put("HXName", hxName);
    }

    public static void setHXPwd(String hxPwd) {
        put("HXPwd", hxPwd);
    }

    public static void setUserWallect(int wallet) {
        sp().edit().putInt("UserWallect", wallet).apply();
    }

    public static String getVersion() {
        return s_strVersion;
    }

    public static void setVersion(String version) {
        s_strVersion = version;
    }

    public static boolean isFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
        // called.
        return sp().getBoolean(FIRST_RUN, true);
    }

    public static void setFirstRun(boolean firstRun) {
        sp().edit().putBoolean(FIRST_RUN, firstRun).apply();
    }

    public static boolean getVip() {
        return s_bVip;
    }

    public static void setVip(boolean vip) {
        s_bVip = vip;
    }

    public static String getIgnoreVersion() {
        return get(IGNORE_VERSION);
    }

    public static void setIgnoreVersion(String version) {
        put(IGNORE_VERSION, version);
    }

    /** The picture of the chat's other side, for the chat screen. */
    public static void setHxOtherIcon(String icon) {
        put("HxOtherIcon", icon);
    }
}
