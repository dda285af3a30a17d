/*
 * The main screen after login. It holds one fragment per tab and switches between them with hide
 * and show, so each tab keeps its state after the first visit. An intent extra "strIntentType" of
 * the form fragment_N opens tab N, both at launch and on later intents. A broadcast toggles a
 * notice dot, and an EventBus event carrying code 201 logs out from the server and the IM client,
 * clears the session globals and returns to login. The receiver and the EventBus subscription are
 * registered in initView and released in onDestroy, but only when initView got past the
 * not-logged-in check.
 */
package com.jalnoria.attorneyuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseResultBean;
import com.jalnoria.attorneyuser.settings.BroadcastConstant;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen once logged in: the home pages, convenience queries, the academy, its courses
 * and contract templates, and the personal centre, one tab each. "strIntentType" fragment_N opens
 * tab N; a home notice count marks the personal centre's tab.
 */
public class MainActivity extends BaseAppCompatActivity {
    /**
     * Code that onEvent treats as a log-out request.
     */
    static final int LOG_OUT = 201;

    /**
     * Array index is the tab index, so child i of ll_tabs opens fragment i and "fragment_1" maps
     * to index 0. Each fragment is created once and reused.
     */
    private final Fragment[] m_fragments = {new FragmentGroup(), new FragmentConvenience(),
            new FragmentVideo_3(), new FragmentVadio_2(), new FragmentPersonalCenter()};
    private LinearLayout m_llTabs;
    private View m_vNotifyDot;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int m_iCurrent = -1;

    private final BroadcastReceiver m_notifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "isFlag" extra shows the dot when true and hides it when false or absent.
            m_vNotifyDot.setVisibility(intent.getBooleanExtra("isFlag", false) ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Returning here leaves m_llTabs null, and onDestroy relies on that to skip unregistering
        // things that were never registered.
        if (getIntent().getBooleanExtra("not_logger_in", false)) {
            // the server no longer knows the user: log in again
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        m_llTabs = findViewById(R.id.ll_tabs);
        m_vNotifyDot = findViewById(R.id.v_notify_dot);
        for (int i = 0; i < m_llTabs.getChildCount(); i++) {
            final int tab = i;
            m_llTabs.getChildAt(i).setOnClickListener(v -> showTab(tab));
        }
        registerReceiver(m_notifyReceiver, new IntentFilter(BroadcastConstant.BROADCAST_RECEIVEMESSAGE_NOTIFY));
        EventBus.getDefault().register(this);
        showTab(0);
        // Applies the launch intent's "strIntentType" after tab 0 is shown, so that extra can
        // switch straight to another tab.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String strIntentType = intent.getStringExtra("strIntentType");
        // Example: "fragment_3" gives the suffix "3", which parses to 3 and selects tab index 2.
        // The suffix must be a number from 1 to the number of fragments.
        if (strIntentType != null && strIntentType.startsWith("fragment_")) {
            showTab(Integer.parseInt(strIntentType.substring("fragment_".length())) - 1);
        }
    }

    private void showTab(int tab) {
        // Tapping the current tab does nothing.
        if (tab == m_iCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (m_iCurrent >= 0) {
            transaction.hide(m_fragments[m_iCurrent]);
        }
        // The first visit adds the fragment to fl_content; later visits only show it again, so its
        // views and state are kept.
        if (m_fragments[tab].isAdded()) {
            transaction.show(m_fragments[tab]);
        } else {
            transaction.add(R.id.fl_content, m_fragments[tab]);
        }
        // commitNow applies the switch at once, before the tab highlights and m_iCurrent are
        // updated.
        transaction.commitNow();
        for (int i = 0; i < m_llTabs.getChildCount(); i++) {
            m_llTabs.getChildAt(i).setSelected(i == tab);
        }
        m_iCurrent = tab;
    }

    /** The older personal centre page asks for the log-out this way. */
    @Subscribe
    public void onEvent(ResponseResultBean<?> event) {
        // Events with any other code are ignored.
        if (event.getCode() == LOG_OUT) {
            ApiStores.logout(new HttpCallback<ResponseBaseBean>() {
                @Override
                public void OnSuccess(ResponseBaseBean responseBaseBean) {
                    // Runs only after the server confirms the log-out. It then logs out of the IM
                    // client and resets every session global before opening the login screen.
                    EMClient.getInstance().logout(true);
                    GlobalVariables.setUserId("");
                    GlobalVariables.setHXName("");
                    GlobalVariables.setHXPwd("");
                    GlobalVariables.setUserWallect(0);
                    GlobalVariables.setUserHead("");
                    GlobalVariables.setToken("");
                    GlobalVariables.setUserName("");
                    GlobalVariables.setVip(false);
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                }

                @Override
                public void OnFailure(String message) {
                }

                @Override
                public void OnRequestStart() {
                }

                @Override
                public void OnRequestFinish() {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // m_llTabs is set only when initView went past the not-logged-in check, which is exactly
        // when the receiver and EventBus were registered.
        if (m_llTabs != null) {
            unregisterReceiver(m_notifyReceiver);
            EventBus.getDefault().unregister(this);
        }
    }
}
