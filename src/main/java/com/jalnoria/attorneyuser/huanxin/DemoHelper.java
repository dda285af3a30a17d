package com.jalnoria.attorneyuser.huanxin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jalnoria.attorneyuser.settings.BroadcastConstant;

/** The app's side of the IM client: set-up, login state, and the news that a lawyer took a consultation. */
public class DemoHelper {
    private static DemoHelper instance;
    private Handler m_handler;
    private EMMessageListener m_messageListener;

    /**
     * Made lazily as one instance, and synchronized so two threads never create two.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // The listener keeps the application context, not the one passed in, so its broadcasts do
        // not hang on the screen that called init.
        Context appContext = context.getApplicationContext();
        EMClient.getInstance().init(context);
        // set up again (a new start of the app): the news go to the new app only
        EMClient.getInstance().chatManager().removeMessageListener(m_messageListener);
        m_messageListener = messages -> {
            // Messages without a "wzid" attribute are ignored, and each message with one sends its
            // own broadcast.
            for (EMMessage message : messages) {
                String wzid = message.getStringAttribute("wzid", null);
                if (wzid != null) {
                    // a lawyer took a consultation: extras strWzid (the order) and strHXUserMsg (the lawyer's chat name)
                    Intent intent = new Intent(BroadcastConstant.BROADCAST_RECEIVEMESSAGE_CHAT);
                    intent.putExtra("strWzid", wzid);
                    intent.putExtra("strHXUserMsg", message.getFrom());
                    appContext.sendBroadcast(intent);
                }
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(m_messageListener);
    }

    /** IM events are handed to the screens on this looper. */
    public void initHandler(Looper looper) {
        // Each call replaces the handler set before.
        m_handler = new Handler(looper);
    }

    /** Joins a conference a chat message invites to; conferences run on the IM cloud, which is not reached here: none to join. */
    public void goConference(String confId, String password, String extension) {
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
