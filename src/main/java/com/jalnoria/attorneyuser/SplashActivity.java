/*
 * Shows the splash screen and decides where the app goes next. Two events gate navigation: a timer
 * marks the minimum display time as reached, and the end of the version request marks the update
 * info as handled. Each event posts an empty message, and m_handler moves on only once both flags
 * are set. When there is no network at start, the request waits for onResume, which retries once
 * the network returns or schedules a delayed recheck. The chosen activity receives any
 * newer-version details as extras.
 */
package com.jalnoria.attorneyuser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.VersionCodeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.DemoHelper;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.AppUpdateHelper;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.NetUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseAppCompatActivity {
  // 更改闪屏时长，请更改此值（单位：毫秒）
  private final int SPLASH_TIME = 2000;
  /**
   * Set on the timer thread after SPLASH_TIME, then read in m_handler together with
   * m_bIsWaitingForUpdateInfo.
   */
  private boolean m_bIsSplashShowTimeEnough = false;
  /**
   * Stays true until a version request finishes, so with no network the splash does not advance on
   * its own.
   */
  private boolean m_bIsWaitingForUpdateInfo = true;
  private boolean m_bIsNetAvailable = false;
  private Handler m_handler = null;
  // 下面保存从app服务器得到的app版本信息
  private String m_strNewVersionCode = "";
  private String m_strNewVersionName = "";
  private boolean m_bIsForceUpdate = false;
  private String m_strNewVersionUrl = "";

  /**
   * Non-null only while a delayed network recheck is pending. Both the runnable and the back key
   * reset it.
   */
  private Handler m_netStateHandler = null;
  private Runnable m_netStateRunable = new Runnable() {
    @Override
    public void run() {
      m_netStateHandler = null;
      // The recheck fetches update info if the network is back; otherwise it shows the connection
      // dialog and posts nothing further itself.
      if (NetUtil.isNetworkAvailable(SplashActivity.this)) {
        getAppUpdateInfo();
      } else {
        Utils.showNetConnectionDialog(SplashActivity.this);
      }
    }
  };

  @Override
  @SuppressLint("HandlerLeak")
  protected void initView() {
    //获取版本号
    if("".equals(GlobalVariables.getVersion())) {
      GlobalVariables.setVersion(Utils.getAppVerName(SplashActivity.this));
    }

    // 初始化环信的操作
    DemoHelper.getInstance().initHandler(getMainLooper());

    // Created on the thread running initView, so messages sent from the Timer thread are handled,
    // and navigation runs, on that thread.
    m_handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both flags must be set. The first of the two messages is ignored, and so is the second
        // when both came in before either was handled (the splash is finishing by then).
        if (!m_bIsSplashShowTimeEnough || m_bIsWaitingForUpdateInfo || isFinishing()) {
          return;
        }
        gotoNextActivity();
      }
    };
    // 用Timer计时闪屏时长
    Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      public void run() {
        // The task runs once; cancelling the Timer ends its thread.
        timer.cancel();
        m_bIsSplashShowTimeEnough = true;
        m_handler.sendEmptyMessage(0);
      }
    }, SPLASH_TIME);

    m_bIsNetAvailable = NetUtil.isNetworkAvailable(this);
    // With no network, both the request and setVip(false) are skipped here. onResume starts the
    // request once the network appears.
    if (!m_bIsNetAvailable) {
      return; // 以防万一
    }

    getAppUpdateInfo();

    GlobalVariables.setVip(false);
  }

  private void getAppUpdateInfo() {
    ApiStores.appVersion(new HttpCallback<ResponseBaseBean>() {
      @Override
      public void OnSuccess(ResponseBaseBean responseBaseBean) {
        // Only status 1 carries data: the payload is decrypted, parsed as JSON, and its fields are
        // stored for gotoNextActivity. Any other status shows the server's result text and leaves
        // the version fields empty.
        if (responseBaseBean.getStatus() == 1) {
          Gson gson = new Gson();
          String strJson = Decrypt.getInstance().decrypt(responseBaseBean.getData());
          VersionCodeBean responseBean = gson.fromJson(strJson, VersionCodeBean.class);
          // 获取到了最新的版本信息
          m_strNewVersionCode = responseBean.getVersion();
          m_strNewVersionName = responseBean.getNote();
          m_bIsForceUpdate = responseBean.getForceUpdate() == 1;
          m_strNewVersionUrl = responseBean.getDownloadPath();
        } else {
          Utils.showToast(SplashActivity.this, responseBaseBean.getResult());
        }
      }

      @Override
      public void OnFailure(String strMsg) {
        AlertUtils.MessageAlertShow(SplashActivity.this, "错误", strMsg);
      }

      @Override
      public void OnRequestStart() {
        waitDialog.show();
      }

      @Override
      public void OnRequestFinish() {
        // The wait flag is cleared here, not in OnSuccess, so a non-1 status still lets the splash
        // advance once the timer has also fired.
        fetchAppUpdateInfoFinish();
        waitDialog.dismiss();
      }
    });
  }

  private void fetchAppUpdateInfoFinish() {
    m_bIsWaitingForUpdateInfo = false;
    m_handler.sendEmptyMessage(0);
  }

  private void gotoNextActivity() {
    // The splash finishes itself before starting the next screen, and FLAG_ACTIVITY_CLEAR_TASK
    // below also clears the task.
    finish();
    Intent intent = null;
    // A first run goes to the guide with no update extras. Later runs go to login, or, when a chat
    // login exists, to the main screen after its groups and conversations are loaded.
    if (GlobalVariables.isFirstRun()) {
      intent = new Intent(this, GuideActivity.class);
    } else {
      if (!DemoHelper.getInstance().isLoggedIn()) {
        // 没有登陆过环信的服务器
        intent = new Intent(this, LoginActivity.class);
      } else {
        // 已经登录过环信服务器
        intent = new Intent(this, MainActivity.class);
        //加载数据
        // All GroupInfo will be loaded
        EMClient.getInstance().groupManager().loadAllGroups();
        // All conversations will be loaded
        EMClient.getInstance().chatManager().loadAllConversations();
      }
      // Update extras are added only when a version was received and AppUpdateHelper judges an
      // update needed. For example, after a non-1 status m_strNewVersionCode stays empty and no
      // extras are added.
      if (!"".equals(m_strNewVersionCode)) {
        if (AppUpdateHelper.isNeedUpdateApp(Utils.getAppVerName(this), m_strNewVersionCode, m_bIsForceUpdate)) {
          intent.putExtra("APP_NEW_VERSION_CODE", m_strNewVersionCode);
          intent.putExtra("APP_NEW_VERSION_FORCE_UPDATE", m_bIsForceUpdate);
          intent.putExtra("APP_NEW_VERSION_URL", m_strNewVersionUrl);
        }
      }
    }
    // The version name is always added, and it is empty when no version info arrived.
    intent.putExtra("APP_NEW_VERSION_NAME", m_strNewVersionName);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // The pending recheck is removed so it cannot fetch data or show a dialog after the splash
      // has been closed.
      if (m_netStateHandler != null) {
        m_netStateHandler.removeCallbacks(m_netStateRunable);
        m_netStateHandler = null;
      }
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected int setLayoutResourceId() {
    return R.layout.activity_splash;
  }

  @Override
  protected void onResume() {
    super.onResume();
    boolean bTempNetStatus = NetUtil.isNetworkAvailable(this);
    if (bTempNetStatus) {
      // Only a change from no network to network triggers a fetch, so resuming when the network
      // was already seen does not repeat the request.
      if (!m_bIsNetAvailable) {
        m_bIsNetAvailable = true;
        try {
          // 等0.5秒钟之后再访问服务器
          Thread.sleep(500);
        } catch (Exception e) {
        }
        getAppUpdateInfo();
      }
    } else {
      // With no network, m_netStateRunable checks again after 2000 ms.
      m_netStateHandler = new Handler();
      m_netStateHandler.postDelayed(m_netStateRunable, 2000);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Refreshes the flag after a restore so onResume compares against the current network state.
    m_bIsNetAvailable = NetUtil.isNetworkAvailable(this);
  }
}
