/*
 * Shows a paged list of the user's lawsuits of the "plead" kind and lets the user act on each row
 * according to its status. requestData fetches a page, decrypts it and parses it with Gson, then
 * hands it to the BaseListActivity load callbacks. A row's action button confirms, pays or
 * cancels. Payment opens a WeChat/Alipay chooser, and the server's decrypted order data goes
 * either to the WeChat pay builder or to a RechargeThread for Alipay. WeChat results return by
 * broadcast, Alipay results through a handler callback, and detail-screen results through
 * onActivityResult; each success calls onRefreshView to reload the list.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.MyPleadAdapter;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.MyLawsuitBean;
import com.jalnoria.attorneyuser.bean.base.WXRechargeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseMyLawsuitBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RechargeDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowRecharge;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeHandler;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeThread;
import com.jalnoria.attorneyuser.wxapi.WXPayUtils;

import java.util.List;

/**
 * Supplies the adapter, layout, click wiring and page request that BaseListActivity calls. The
 * base class also provides mRecyclerView, mRecyclerViewAdapter, mCurrentPage and waitDialog.
 */
public class MyPleadActivity extends BaseListActivity {
    /**
     * Created once with the activity and returned by getListAdapter. Both click handlers index its
     * list data by the clicked position.
     */
    private MyPleadAdapter m_adapterCollection = new MyPleadAdapter();
    /**
     * Created in registerReciever, called from initView. It is unregistered in onDestroy, so
     * initView must have run before the activity is destroyed.
     */
    private MsgReceiver m_msgReceiver;//接受微信回调

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "刑事辩护",true);
        // The WeChat payment result reaches this screen only as a broadcast, so the receiver must
        // be registered before any WeChat payment starts.
        registerReciever();//注册广播接收器
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        // Lets the list request further pages, with the base class advancing mCurrentPage before
        // requestData runs.
        mRecyclerView.setLoadMoreEnabled(true);
        // The adapter passes the tapped row's position boxed as an Object, which is why it is cast
        // back to int.
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object position) {
                List<MyLawsuitBean> listData = m_adapterCollection.getListData();
                int iPosition = (int) position;                                                    //点击的内容直接返回position
                // The id and status are read at click time and captured as finals. The dialog
                // callback therefore acts on that row even if the list is reloaded while the
                // dialog is open.
                final String id = listData.get(iPosition).getId();
                final int iStatus = m_adapterCollection.getListData().get(iPosition).getStatus();
                // When the dialog reports success, the captured status picks the request: 3
                // confirms, 2 opens the payment chooser, 1 cancels. Any other status does nothing.
                Utils.showCommitDialogMyLawsuit(MyPleadActivity.this, iStatus, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object object) {
                        if (iStatus == 3)//申请人未确认
                        {
                            callHttpForCommit(id);
                        } else if (iStatus == 2)//申请人未支付
                        {
                            shwoRechargeCommon(id);
                        } else if (iStatus == 1)//申请人未接收
                        {
                            userInstrumentCancle(id);
                        }
                    }
                });
            }
        });
        // A row tap opens a details screen chosen by status. Statuses 2 and 1 are started for a
        // result, with request codes 2 and 1, so that RESULT_OK reloads the list. Status 3 is
        // started without a result, and other statuses open nothing.
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int iStatus = m_adapterCollection.getListData().get(position).getStatus();
                if (iStatus == 3)//申请人未确认
                {
                    Intent intent = new Intent(MyPleadActivity.this, MyArbitrageDetailsActivity_3.class);
                    intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
                    startActivity(intent);
                } else if (iStatus == 2)//申请人未支付
                {
                    Intent intent = new Intent(MyPleadActivity.this, MyArbitrageDetailsActivity_2.class);
                    intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
                    startActivityForResult(intent, 2);
                } else if (iStatus == 1)//申请人未接收
                {
                    Intent intent = new Intent(MyPleadActivity.this, MyArbitrageDetailsActivity_1.class);
                    intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * 完成接口
     */
    private void callHttpForCommit(String id) {
        // Sends the confirm request with waitDialog shown from start to finish. A response status
        // of 1 toasts and reloads the list. Any other status shows the server's error message, and
        // a transport failure shows an alert with the error text.
        ApiStores.userLitigateConfirm(
                id,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getStatus() == 1) {
                            Utils.showToast(MyPleadActivity.this, "操作成功");
                            onRefreshView();
                        } else {
                            FailureDataUtils.showServerReturnErrorMessageFragment(MyPleadActivity.this, responseBaseBean);
                        }
                    }

                    @Override
                    public void OnFailure(String errorStr) {
                        AlertUtils.MessageAlertShow(MyPleadActivity.this, "错误", errorStr);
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
     * 取消接口
     */
    private void userInstrumentCancle(String id) {
        // Follows the same pattern as callHttpForCommit but calls the cancel endpoint. Success
        // reloads the list, so the cancelled row's new state is shown.
        ApiStores.userLitigateCancel(
                id,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getStatus() == 1) {
                            Utils.showToast(MyPleadActivity.this, "操作成功");
                            onRefreshView();
                        } else {
                            FailureDataUtils.showServerReturnErrorMessageFragment(MyPleadActivity.this, responseBaseBean);
                        }
                    }

                    @Override
                    public void OnFailure(String errorStr) {
                        AlertUtils.MessageAlertShow(MyPleadActivity.this, "错误", errorStr);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so RESULT_OK from either details screen triggers the
        // same full reload.
        if (Activity.RESULT_OK == resultCode) {
            onRefreshView();
        }
    }

    /**
     * 查询接口
     */
    @Override
    protected void requestData() {
        // Requests the current page from the base class, with "plead" selecting which lawsuit list
        // the server returns. waitDialog is not used here because the list shows its own loading
        // state.
        ApiStores.userLitigateList(
                this.mCurrentPage,
                "plead",
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getStatus() == 1) {
                            Gson gson = new Gson();
                            // The data field arrives encrypted. It is decrypted to JSON first and
                            // only then parsed into ResponseMyLawsuitBean, whose inner list is
                            // passed to the adapter.
                            ResponseMyLawsuitBean responseBean = gson.fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), ResponseMyLawsuitBean.class);
                            executeOnLoadDataSuccess(responseBean.getData(), false);
                        } else {
                            // The load is marked as failed before the server message appears, so
                            // the list leaves its loading state. executeOnLoadFinish still runs
                            // afterwards from OnRequestFinish.
                            executeOnLoadDataError(null);
                            FailureDataUtils.showServerReturnErrorMessageFragment(MyPleadActivity.this, responseBaseBean);
                        }
                    }

                    @Override
                    public void OnFailure(String errorStr) {
                        // A transport failure only sets the list's error state and shows no
                        // message, unlike the action requests, which alert.
                        executeOnLoadDataError(null);
                    }

                    @Override
                    public void OnRequestStart() {
                    }

                    @Override
                    public void OnRequestFinish() {
                        executeOnLoadFinish();
                    }
                });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_documents_list;
    }

    /**
     * 显示微信支付宝充值对话框
     */
    private void shwoRechargeCommon(final String id) {
        // The popup reports the chosen pay type as an Integer: 1 is WeChat and 2 is Alipay. Any
        // other value starts no payment.
        PopupWindowRecharge popRecharge = new PopupWindowRecharge(this, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object object) {
                Integer payType = (Integer) object;
                if (payType == 1)//微信支付
                {
                    callHttpForRecharge(true, id);
                } else if (payType == 2)//支付宝支付
                {
                    callHttpForRecharge(false, id);
                }
            }
        });
        // The recycler view serves only as the anchor window, and the popup is placed at the
        // bottom centre of the screen.
        popRecharge.showAtLocation((View) findViewById(R.id.recycler_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 充值
     *
     * @param isWX 是否微信支付
     */
    private void callHttpForRecharge(final boolean isWX, String id) {
        // isWX tells the server which channel to create the order for. The response data is
        // decrypted once, then parsed into the format for that channel.
        ApiStores.userLitigatePay(
                id,
                isWX,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getStatus() == 1) {
                            String decryptStr = Decrypt.getInstance().decrypt(responseBaseBean.getData());
                            if (isWX) {
                                // For WeChat, the server-built order fields, including its sign,
                                // are copied into the builder, and toWXPayNotSign launches payment
                                // without signing locally. The outcome arrives later through
                                // MsgReceiver, not here.
                                WXRechargeBean wxRechargeData = RechargeDataUtils.getWxRechargeData(decryptStr);
                                WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                                builder.setAppId(wxRechargeData.getAppId())
                                        .setPrepayId(wxRechargeData.getPrepayId())
                                        .setPackageValue(wxRechargeData.getPackageName())
                                        .setNonceStr(wxRechargeData.getNonce_str())
                                        .setTimeStamp(wxRechargeData.getTimeStamp())
                                        .setSign(wxRechargeData.getSign())
                                        .setPartnerId(wxRechargeData.getPartnerid())
                                        .build()
                                        .toWXPayNotSign(MyPleadActivity.this);
                            } else {
                                //接受支付宝支付后的回调
                                RechargeHandler handler = new RechargeHandler(MyPleadActivity.this, new OnTaskSuccessComplete() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        Utils.showToast(MyPleadActivity.this, "支付成功");
                                        onRefreshView();
                                    }
                                });
                                // The Alipay order string is parsed from the decrypted data and
                                // paid on a separately started thread, which reports back through
                                // the handler.
                                RechargeThread rechargeThread = new RechargeThread(MyPleadActivity.this, handler, RechargeDataUtils.getZHFRechargeData(decryptStr));
                                rechargeThread.start();
                            }
                        } else {
                            // A non-1 status here shows the server's result text as a toast, not
                            // through FailureDataUtils as the other calls do.
                            Utils.showToast(MyPleadActivity.this, responseBaseBean.getResult());
                        }
                    }

                    @Override
                    public void OnFailure(String s) {
                        AlertUtils.MessageAlertShow(MyPleadActivity.this, "错误", s);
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
     * 注册广播接收器
     */
    private void registerReciever() {
        m_msgReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        // This action string must match the one the WeChat callback broadcasts with, otherwise
        // payment results never reach this screen.
        filter.addAction("com.jalnoria.lvt.broadcast.Receive_recharge_wx");
        registerReceiver(m_msgReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReciever. Without it the receiver would stay registered with the
        // destroyed activity and keep calling onRefreshView.
        unregisterReceiver(m_msgReceiver);
    }

    /**
     * 接受微信”广播“
     */
    class MsgReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to 0 when absent. For example, a broadcast with type 5 and no
            // errCode counts as a successful payment, while type 5 with errCode -2 is silently
            // ignored.
            int iType = intent.getIntExtra("type", 0);
            int iErrorCode = intent.getIntExtra("errCode", 0);
            if (iType == 5)//启动支付请求
            {
                if (iErrorCode == 0)//支付成功
                {
                    Utils.showToast(MyPleadActivity.this, "支付成功");
                    onRefreshView();
                }
            }
        }
    }
}
