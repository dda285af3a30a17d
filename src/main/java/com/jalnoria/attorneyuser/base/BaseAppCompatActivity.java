package com.jalnoria.attorneyuser.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalnoria.attorneyuser.utils.AppUpdateHelper;
import com.jalnoria.attorneyuser.utils.dialog.WaitDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: shows the layout that setLayoutResourceId names, binds its views, then runs initView
 * and initData. When the splash screen found a newer version, the screen it opens offers it.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    protected WaitDialog waitDialog;
    private Unbinder m_unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, because ButterKnife looks the views up in it.
        setContentView(setLayoutResourceId());
        m_unbinder = ButterKnife.bind(this);
        // The dialog is made before initView, so subclasses can already use it there.
        waitDialog = new WaitDialog(this);
        initView();
        initData();
        // The update offer comes after initData and opens over the screen. Without a version code,
        // no dialog is shown.
        String strVersionCode = getIntent().getStringExtra("APP_NEW_VERSION_CODE");
        if (strVersionCode != null) {
            AppUpdateHelper.showUpdateVersionDialog(this, true, strVersionCode,
                    getIntent().getStringExtra("APP_NEW_VERSION_NAME"),
                    getIntent().getStringExtra("APP_NEW_VERSION_URL"),
                    getIntent().getBooleanExtra("APP_NEW_VERSION_FORCE_UPDATE", false));
        }
    }

    protected abstract int setLayoutResourceId();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the views are unbound, so it does not outlive the
        // activity's window.
        waitDialog.dismiss();
        m_unbinder.unbind();
        super.onDestroy();
    }
}
