/*
 * Keeps the user on a waiting screen after asking a lawyer, until the consult starts or the order
 * is cancelled. initData starts three things in order: a 45-second countdown on the notify view, a
 * broadcast receiver for chat-start messages, and a timer that polls the consult status. It then
 * reads the wzid and picture extras. A broadcast carrying a wzid leads to a start-consult request
 * that ends by opening ChatActivity; cancelling goes through cancelOrder and finishes the
 * activity.
 */
package com.jalnoria.attorneyuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.NotifyLawyerBean;
import com.jalnoria.attorneyuser.bean.base.UserInfoBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.BroadcastConstant;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.CallHttpHxUserInfoUtil;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.NotifyLawyerCounter;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 向律师提问
 */
public class NotifyLawyerAskActivity extends BaseAppCompatActivity {
    /**
     * The counter gets 45 * 1000L = 45000 ms in 1000 ms ticks, and the notify view starts out
     * showing 45.
     */
    private static final int NOTIFY_LAWYER_SECONDS = 45;
    @BindView(R.id.tv_notify)
    TextView m_tvNotify;
    @BindView(R.id.tv_title_back)
    TextView m_tvLeft;
    @BindView(R.id.iv_pic)
    ImageView m_ivPic;
    private NotifyLawyerCounter m_myCount = null;
    private MsgReceiver m_msgReceiver;
    private Timer timer = null;
    /**
     * Consult id from the wzid extra, sent with every cancel, renotify and poll request.
     */
    private String m_strWzid;
    private String m_strLawyerIcon;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_notifylaywer;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "通知律师");
        m_tvLeft.setText("取消通知");
    }

    @Override
    protected void initData() {
        // The receiver is registered before the extras are read, and the timer's first poll runs
        // 500 ms later on the timer's own thread.
        initNofifyLawyerCounter();
        registerReciever();
        sendCallMessage();

        m_strWzid = getIntent().getStringExtra("wzid");
        m_strLawyerIcon = getIntent().getStringExtra("strPic");
        if (m_strLawyerIcon != null)
            RoundImageUtil.setRoundImage(this, m_strLawyerIcon, m_ivPic);
    }

    private void initNofifyLawyerCounter() {
        // The notify view is disabled and reset to 45 before the counter, which is given the view,
        // starts.
        m_tvNotify.setEnabled(false);
        m_tvNotify.setText(String.valueOf(NOTIFY_LAWYER_SECONDS));
        m_myCount = new NotifyLawyerCounter(this, m_tvNotify, NOTIFY_LAWYER_SECONDS * 1000L, 1000, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object object) {
                // Only a true report from the counter opens the renotify-or-cancel dialog; a false
                // report does nothing in this first round.
                if ((boolean) object) {
                    Utils.showCancleOrderDialogNotify(NotifyLawyerAskActivity.this, new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object object) {
                            // Choosing to renotify cancels and drops this counter, asks the server
                            // to notify again and starts a second round; any other choice cancels
                            // the order.
                            if ((boolean) object) {
                                m_myCount.cancel();
                                m_myCount = null;
                                orderNotifyDuty();
                                initNofifyLawyerCounterAgain();
                            } else {
                                callHttpForCancle();
                            }
                        }
                    });
                }
            }
        });
        m_myCount.start();
    }

    /**
     * Second and last round: no dialog follows its report; true cancels the order and false
     * renotifies once more, and no further counter is started.
     */
    private void initNofifyLawyerCounterAgain() {
        m_tvNotify.setEnabled(false);
        m_tvNotify.setText(String.valueOf(NOTIFY_LAWYER_SECONDS));
        m_myCount = new NotifyLawyerCounter(this, m_tvNotify, NOTIFY_LAWYER_SECONDS * 1000L, 1000, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object object) {
                if ((boolean) object) {
                    callHttpForCancle();
                } else {
                    orderNotifyDuty();
                }
            }
        });
        m_myCount.start();
    }

    @OnClick({R.id.tv_title_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Utils.showCancleOrderDialog(this, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object object) {
                callHttpForCancle();
            }
        });

    }

    /**
     * Any server reply ends the activity, with the server's error shown first when status is not
     * 1; a network failure only shows an alert and leaves the user waiting.
     */
    private void callHttpForCancle() {
        ApiStores.cancelOrder(m_strWzid, new HttpCallback<ResponseBaseBean>() {

            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() == 1) {
                    finish();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(NotifyLawyerAskActivity.this, dataBean);
                    finish();
                }
            }

            @Override
            public void OnFailure(String msg) {
                AlertUtils.MessageAlertShow(NotifyLawyerAskActivity.this,
                        "错误", msg);
            }

            @Override
            public void OnRequestStart() {
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });

    }

    /**
     * Runs from the timer thread: a reply with status 1 shows a toast and cancels the timer so no
     * more polls run; other statuses and failures are ignored and polling goes on.
     */
    private void askRefreshConsult() {
        ApiStores.askRefreshConsult(m_strWzid, new HttpCallback<ResponseBaseBean>() {

            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() == 1) {
                    Utils.showToast(NotifyLawyerAskActivity.this, "成");
                    timer.cancel();
                }
            }

            @Override
            public void OnFailure(String msg) {

            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });

    }

    /**
     * 超时后再次通知律师
     */
    private void orderNotifyDuty() {
        // Asks the server to notify the lawyer again; only an error status or a network failure is
        // shown to the user, and no wait dialog is used.
        ApiStores.orderNotifyDuty(m_strWzid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() != 1)
                    FailureDataUtils.showServerReturnErrorMessageFragment(NotifyLawyerAskActivity.this, dataBean);
            }

            @Override
            public void OnFailure(String msg) {
                AlertUtils.MessageAlertShow(NotifyLawyerAskActivity.this, "错误", msg);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }

        });
    }

    /**
     * The wait dialog shown at request start is not dismissed on finish, so each branch dismisses
     * it itself or hands it to the user-info call.
     */
    private void callHttpForConfirm(String strWzid, String strHXUserMsg) {
        ApiStores.askStartConsult(strWzid, new HttpCallback<ResponseBaseBean>() {

            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() == 1) {

                    // Status 1 can still carry this low-balance text; then the dialog's action
                    // opens MyWalletActivity instead of the chat.
                    if ("律币不足请充值".equals(dataBean.getResult())) {
                        waitDialog.dismiss();
                        Utils.showDialog(NotifyLawyerAskActivity.this, R.layout.center_dialog_layout, (params) -> {
                            Intent intent = new Intent(NotifyLawyerAskActivity.this, MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            startActivity(intent);
                        });
                    } else {
                        // The data field is decrypted and parsed into the lawyer bean whose id
                        // goes to the chat as law_id.
                        NotifyLawyerBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(dataBean.getData()), NotifyLawyerBean.class);
                        CallHttpHxUserInfoUtil.callHttpGetHXUserInfo(NotifyLawyerAskActivity.this, waitDialog, strHXUserMsg, (object) -> {
                            // A result that is not a UserInfoBean ends the flow silently and
                            // leaves this activity open.
                            if (!(object instanceof UserInfoBean))
                                return;
                            UserInfoBean userInfoBean = (UserInfoBean) object;
                            GlobalVariables.setHxOtherIcon(userInfoBean.getHead());
                            Intent intent = new Intent(NotifyLawyerAskActivity.this, ChatActivity.class);
                            intent.putExtra("userId", strHXUserMsg);
                            intent.putExtra("chatType", 1);
                            intent.putExtra("chatTYpeChatTime", "1800");
                            intent.putExtra("chatUserInfoTitle", userInfoBean.getNickname());
                            intent.putExtra("law_id", bean.getId());
                            // The chat gets this activity's own wzid extra, not the broadcast's
                            // strWzid that was used for the request.
                            intent.putExtra("wzid", m_strWzid);
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            intent.putExtra("callForType", getIntent().getStringExtra("callForType"));
                            startActivity(intent);
                            NotifyLawyerAskActivity.this.finish();
                        });
                    }
                } else {
                    waitDialog.dismiss();
                    FailureDataUtils.showServerReturnErrorMessageFragment(NotifyLawyerAskActivity.this, dataBean);
                }

            }

            @Override
            public void OnFailure(String msg) {
                waitDialog.dismiss();
                AlertUtils.MessageAlertShow(NotifyLawyerAskActivity.this,
                        "错误", msg);
            }

            @Override
            public void OnRequestStart() {
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {

            }
        });

    }

    private void registerReciever() {
        m_msgReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastConstant.BROADCAST_RECEIVEMESSAGE_CHAT);
        // With no scheduler, onReceive runs on the main thread; giving the app's C2D_MESSAGE
        // permission means only broadcasts from senders holding it are delivered.
        registerReceiver(m_msgReceiver, filter, Manifest.permission.C2D_MESSAGE, null);
    }

    @Override
    protected void onDestroy() {
        // A timer left running would keep polling after the activity is gone, so both it and the
        // countdown are stopped before the receiver from initData is removed.
        super.onDestroy();
        if (m_myCount != null) {
            m_myCount.cancel();
            m_myCount = null;
        }
        if (timer != null)
            timer.cancel();
        unregisterReceiver(m_msgReceiver);
    }

    /**
     * 定时刷新咨询状态
     */
    private void sendCallMessage() {
        timer = new Timer();
        // First poll after 500 ms, then one every 10 * 1000 = 10000 ms until cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                askRefreshConsult();
            }
        }, 500, 10 * 1000);
    }

    class MsgReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onReceive(Context context, Intent intent) {
            // strHXUserMsg is the chat user id passed on to ChatActivity; a broadcast with an
            // empty wzid is ignored.
            String strWzid = intent.getStringExtra("strWzid");
            String strHXUserMsg = intent.getStringExtra("strHXUserMsg");
            if (strWzid.isEmpty())
                return;
            // The countdown is stopped so it cannot report while the start-consult request is
            // pending.
            m_myCount.cancel();
            callHttpForConfirm(strWzid, strHXUserMsg);
        }
    }
}
