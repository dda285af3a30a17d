/*
 * Runs a countdown while the user waits for a lawyer to respond, then either re-sends the
 * notification, cancels the order or moves into chat. initData starts a 35-second counter and
 * registers a broadcast receiver. When the counter reports true, a dialog lets the user resend
 * (orderNotifyDuty, which restarts the counter at 45 seconds on success) or cancel
 * (callHttpForCancle, which finishes the activity). A broadcast carrying a wzid stops the counter
 * and calls callHttpForConfirm, which looks up the chat peer and opens ChatActivity. m_myCount is
 * shared by all these paths and is replaced on every restart; onDestroy stops it and unregisters
 * the receiver.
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
import com.jalnoria.attorneyuser.bean.base.CancleOrderBean;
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

/**
 *  通知律师
 */
public class NotifyLawyerFindActivity extends BaseAppCompatActivity{

    /**
     * Bound by the generated binding class and passed to the counter; while enabled, clicking it
     * restarts the countdown.
     */
    @BindView(R.id.tv_notify)
    TextView m_tvNotify;

    @BindView(R.id.tv_title_back)
    TextView m_tvLeft;

    @BindView(R.id.iv_pic)
    ImageView m_ivPic;

    private MsgReceiver m_msgReceiver;

    /**
     * Order id from the "wzid" extra, sent with both the cancel and re-notify requests and
     * forwarded to the chat screen.
     */
    private String m_strWzid;

    private String m_strLawyerIcon;

    // 通知律师倒计时 秒
    private static final int NOTIFY_LAWYER_SECONDS = 45;

    // 通知律师倒计时 秒 finddetail
    private static final int NOTIFY_LAWYER_SECONDS_FIND = 35;

    /**
     * Current countdown; it is null before initData and after stopMyCount.
     */
    private NotifyLawyerCounter m_myCount = null;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "通知律师");
        m_tvLeft.setText("取消通知");
    }

    @Override
    protected void initData() {
        // Starts with the shorter 35-second window; a resend chosen in the timeout dialog uses the
        // 45-second one.
        initNofifyLawyerCounter(NOTIFY_LAWYER_SECONDS_FIND);

        // Registered here and unregistered in onDestroy, so each registration is paired with one
        // removal.
        registerReciever();

        m_strWzid = getIntent().getStringExtra("wzid");

        m_strLawyerIcon = getIntent().getStringExtra("strPic");
        // The icon extra is optional; without it the image view keeps what the layout gives it.
        if(m_strLawyerIcon != null){
            RoundImageUtil.setRoundImage(NotifyLawyerFindActivity.this, m_strLawyerIcon, m_ivPic);
        }
    }

    /**
     * 初始化通知UI
     */
    private void initNofifyLawyerCounter(int targetNum) {
        // Disabled while counting so clicks on it cannot start another counter; stopMyCount
        // enables it again.
        m_tvNotify.setEnabled(false);
        // Shows the starting seconds at once, e.g. "35", before the first tick arrives.
        m_tvNotify.setText(String.valueOf(targetNum));
        // Duration is in milliseconds with one-second ticks: 35 becomes 35000 ms and 45 becomes
        // 45000 ms.
        m_myCount = new NotifyLawyerCounter(this, m_tvNotify, targetNum*1000, 1000L,
                new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object result) {
                        // Only a true result opens the timeout dialog; false is ignored.
                        boolean resultData = (boolean)result;
                        if(resultData){
                            Utils.showCancleOrderDialogNotify(
                                    NotifyLawyerFindActivity.this,
                                    new OnTaskSuccessComplete() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            boolean resultData = (boolean)result;
                                            // True from the dialog re-sends the notification; any
                                            // other answer cancels the order.
                                            if (resultData) {
                                                orderNotifyDuty();
                                            }else{
                                                callHttpForCancle();
                                            }
                                        }
                                    });
                        }
                    }
                });
        m_myCount.start();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_notifylaywer;
    }

    @OnClick({R.id.tv_title_back, R.id.tv_notify})
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_back:
                // Routed through onBackPressed so the back title shows the same confirm-cancel
                // dialog as the system back key.
                onBackPressed();
                break;

            case R.id.tv_notify:
                // Restarts the short window; reachable only while the view is enabled, that is
                // after stopMyCount.
                initNofifyLawyerCounter(NOTIFY_LAWYER_SECONDS_FIND);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does not close the screen directly; leaving happens through the cancel
        // request started from the dialog callback.
        Utils.showCancleOrderDialog(NotifyLawyerFindActivity.this, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object result) {
                // The counter is stopped before the cancel request so the timeout dialog cannot
                // appear while cancelling.
                m_myCount.cancel();
                callHttpForCancle();
            }
        });
    }

    /**
     * Called from onDestroy; the null check lets it run even when no counter exists.
     */
    private void stopMyCount() {
        if(m_myCount != null){
            m_myCount.cancel();
            m_myCount = null;
        }
        m_tvNotify.setEnabled(true);
        m_tvNotify.setText("接通律师");
    }

    /**
     * 取消订单
     */
    private void callHttpForCancle(){
        ApiStores.cancelOrder(m_strWzid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                // Status 1 means the server accepted the cancel; the payload is encrypted and is
                // decrypted before parsing, and either result code finishes the activity.
                if(bean.getStatus() == 1){
                    CancleOrderBean retBean = new Gson().fromJson(
                            Decrypt.getInstance().decrypt(bean.getData()), CancleOrderBean.class);
                    if(retBean.getRes() == 0){
                        NotifyLawyerFindActivity.this.finish();
                    }else{
                        NotifyLawyerFindActivity.this.finish();
                    }
                }else{
                    // A server-side error still closes the screen, while a transport failure in
                    // OnFailure only shows an alert and keeps it open.
                    FailureDataUtils.showServerReturnErrorMessageFragment(NotifyLawyerFindActivity.this, bean);
                    NotifyLawyerFindActivity.this.finish();
                }
            }

            @Override
            public void OnFailure(String message) {
                AlertUtils.MessageAlertShow(NotifyLawyerFindActivity.this, "错误", message);
            }

            @Override
            public void OnRequestStart() {
                // waitDialog comes from the base activity and is shown and hidden around this
                // request.
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * 通知律师开始接单
     */
    private void orderNotifyDuty(){
        ApiStores.orderNotifyDuty(m_strWzid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if(bean.getStatus() == 1){
                    // Success restarts the countdown with the longer 45-second window.
                    initNofifyLawyerCounter(NOTIFY_LAWYER_SECONDS);
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(NotifyLawyerFindActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                AlertUtils.MessageAlertShow(NotifyLawyerFindActivity.this, "错误", message);
            }

            @Override
            public void OnRequestFinish() {

            }

            @Override
            public void OnRequestStart() {

            }
        });
    }

    /**
     * Starts the consultation once a lawyer responds. On status 1 it either offers a top-up or
     * decrypts the order, fetches the chat user and opens ChatActivity. Because OnRequestFinish
     * does nothing, waitDialog is dismissed by hand in every branch except the success path, where
     * it is handed to the user lookup.
     */
    private void callHttpForConfirm(String wzid, final String strHXUserMsg){
        ApiStores.askStartConsult(wzid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if(bean.getStatus() == 1){
                    // When the result text is the insufficient-balance message, a dialog offers to
                    // open MyWalletActivity instead of starting chat.
                    if("律币不足".equals(bean.getResult())){
                        waitDialog.dismiss();
                        Utils.showDialog(NotifyLawyerFindActivity.this, R.layout.center_dialog_layout, (obj) -> {
                            Intent intent = new Intent(NotifyLawyerFindActivity.this, MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            startActivity(intent);
                        });
                    }else{
                        // Declared final so the lambda below can read its id for the "law_id"
                        // extra.
                        final NotifyLawyerBean orderBean = new Gson().fromJson(
                                Decrypt.getInstance().decrypt(bean.getData()), NotifyLawyerBean.class);

                        CallHttpHxUserInfoUtil.callHttpGetHXUserInfo(
                                NotifyLawyerFindActivity.this,
                                waitDialog,
                                strHXUserMsg,
                                (obj)->{
                                    // Any result that is not a UserInfoBean stops here and leaves
                                    // this activity open.
                                    if(!(obj instanceof UserInfoBean)){
                                        return;
                                    }
                                    UserInfoBean chatInfoBean = (UserInfoBean)obj;
                                    // Stores the peer's avatar in GlobalVariables before the chat
                                    // screen is opened.
                                    GlobalVariables.setHxOtherIcon(chatInfoBean.getHead());

                                    Intent intent = new Intent(NotifyLawyerFindActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", strHXUserMsg);
                                    intent.putExtra("chatType", 1);
                                    intent.putExtra("chatTYpeChatTime", "1800");
                                    intent.putExtra("chatUserInfoTitle", chatInfoBean.getNickname());
                                    intent.putExtra("law_id", orderBean.getId());
                                    intent.putExtra("wzid", m_strWzid);
                                    intent.putExtra("type", getIntent().getStringExtra("type"));
                                    intent.putExtra("callForType", getIntent().getStringExtra("callForType"));
                                    startActivity(intent);
                                    // Finishing after the launch means going back from chat does
                                    // not return to this countdown.
                                    NotifyLawyerFindActivity.this.finish();
                                }
                        );
                    }
                }else{
                    waitDialog.dismiss();
                    FailureDataUtils.showServerReturnErrorMessageFragment(NotifyLawyerFindActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                waitDialog.dismiss();
                AlertUtils.MessageAlertShow(NotifyLawyerFindActivity.this, "错误", message);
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

    private void registerReciever(){
        m_msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastConstant.BROADCAST_RECEIVEMESSAGE_CHAT);
        // Registered with a permission requirement, so only senders holding C2D_MESSAGE can
        // deliver this action to it.
        registerReceiver(m_msgReceiver, intentFilter, Manifest.permission.C2D_MESSAGE, null);
    }

    @Override
    protected void onDestroy() {
        // Cancels the counter before teardown so no tick touches the views of a destroyed
        // activity.
        stopMyCount();
        unregisterReceiver(m_msgReceiver);
        super.onDestroy();
    }

    /**
     * An inner class, so it can reach m_myCount and callHttpForConfirm directly.
     */
    class MsgReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onReceive(Context context, Intent intent) {
            String wzid = intent.getStringExtra("strWzid");
            String hxUserMsg = intent.getStringExtra("strHXUserMsg");
            // Broadcasts without a wzid are ignored and the countdown keeps running.
            if(wzid == null || wzid.isEmpty()){
                return;
            }
            // The confirm request uses the wzid from the broadcast, while m_strWzid is still what
            // goes into the chat intent.
            m_myCount.cancel();
            callHttpForConfirm(wzid, hxUserMsg);
        }
    }
}
