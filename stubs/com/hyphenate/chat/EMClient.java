package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the Hyphenate IM client, whose cloud service cannot be reached here. It keeps the
 * logged-in user in the app's preferences, as the real client keeps its automatic login.
 */
public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private SharedPreferences preferences;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("EMClient", Context.MODE_PRIVATE);
    }

    public boolean isLoggedInBefore() {
        return preferences.getString("user", null) != null;
    }

    /** The logged-in user's name, or null. */
    public String getCurrentUser() {
        return preferences.getString("user", null);
    }

    /** Records the login; the IM cloud that would check the password cannot be reached. */
    public void login(String userName, String password, EMCallBack callback) {
        // Any password succeeds at once here; the real client checks it with its server first.
        preferences.edit().putString("user", userName).apply();
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        preferences.edit().remove("user").apply();
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
