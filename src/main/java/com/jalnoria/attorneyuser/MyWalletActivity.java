/*
 * Shows the coin balance and tops it up in two steps. First userRecharge asks the server for a
 * payment order, then the decrypted order is paid on the chosen channel. Payment is confirmed by
 * two routes that both end in onRecharged: MsgReceiver for WeChat, and the callback of
 * RechargeHandler for Alipay. The receiver is registered in initView and unregistered in
 * onDestroy, so those two calls must stay paired.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.LoginBean;
import com.jalnoria.attorneyuser.bean.base.WXRechargeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.BroadcastConstant;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RechargeDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowRecharge;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeHandler;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeThread;
import com.jalnoria.attorneyuser.wxapi.WXPayUtils;

/**
 * 我的钱包: the coin balance and topping it up with WeChat or Alipay. Opened with forResult 112 by
 * a screen whose order lacked coins, it answers RESULT_OK once a top-up is paid.
 */
public class MyWalletActivity extends BaseHttpCompatActivity {

    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    /**
     * Looked up with findViewById in initView rather than bound. callHttpForRecharge sends its
     * trimmed text as a string, just as it was typed.
     */
    private EditText m_etRechargeAmount;
    /**
     * Kept so that onDestroy unregisters the same instance that initView registered.
     */
    private MsgReceiver m_msgReceiver;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我的钱包", true);
        m_etRechargeAmount = findViewById(R.id.et_recharge_amount);
        m_msgReceiver = new MsgReceiver();
        registerReceiver(m_msgReceiver, new IntentFilter(BroadcastConstant.BROADCAST_RECEIVE_RECHARGE_WX));
    }

    @Override
    protected void getData() {
        ApiStores.userWallet(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    // The base class learns the outcome on every path, including OnFailure,
                    // through the boolean passed here.
                    executeOnLoadDataSuccess(true);
                    LoginBean wallet = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), LoginBean.class);
                    // The balance is stored globally as well as shown, so other screens read the
                    // value fetched last here.
                    GlobalVariables.setUserWallect(wallet.getWallet());
                    m_tvAmount.setText(String.valueOf(wallet.getWallet()));
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyWalletActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String e) {
                executeOnLoadDataSuccess(false);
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

    @OnClick({R.id.tv_recharge, R.id.tv_recharge_details})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //充值
            case R.id.tv_recharge:
                // Only an empty amount is refused here. Any other text goes to the server as it
                // stands.
                if (m_etRechargeAmount.getText().toString().trim().isEmpty()) {
                    Utils.showToast(this, "请输入充值金额");
                    return;
                }
                new PopupWindowRecharge(this, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object object) {
                        // The popup reports its choice as an Integer, unboxed by the cast. PAY_WX
                        // selects WeChat and any other value selects Alipay.
                        callHttpForRecharge((int) object == PopupWindowRecharge.PAY_WX);
                    }
                }).showAtLocation((View) findViewById(R.id.ll_pop), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //充值明细
            case R.id.tv_recharge_details:
                startActivity(new Intent(this, RechargeDetailsActivity.class));
                break;
        }
    }

    /**
     * Orders a top-up of the amount entered and pays it with WeChat (isWX) or Alipay.
     */
    private void callHttpForRecharge(boolean isWX) {
        ApiStores.userRecharge(m_etRechargeAmount.getText().toString().trim(), isWX, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    // Decrypted once, then parsed by RechargeDataUtils into the form that the
                    // chosen channel needs.
                    String data = Decrypt.getInstance().decrypt(bean.getData());
                    if (isWX) {
                        WXRechargeBean wxRechargeBean = RechargeDataUtils.getWxRechargeData(data);
                        // Hands the order the server made, signature included, to WeChat. This
                        // callback never sees the payment result; MsgReceiver handles completion.
                        new WXPayUtils.WXPayBuilder().setAppId(wxRechargeBean.getAppId())
                                .setPrepayId(wxRechargeBean.getPrepayId())
                                .setPackageValue(wxRechargeBean.getPackageName())
                                .setNonceStr(wxRechargeBean.getNonce_str())
                                .setTimeStamp(wxRechargeBean.getTimeStamp())
                                .setSign(wxRechargeBean.getSign())
                                .setPartnerId(wxRechargeBean.getPartnerid())
                                .build().toWXPayNotSign(MyWalletActivity.this);
                    } else {
                        // The Alipay payment runs on RechargeThread and reports through this
                        // handler. onRecharged runs only when the handler calls onSuccess.
                        RechargeHandler handler = new RechargeHandler(MyWalletActivity.this, new OnTaskSuccessComplete() {
                            @Override
                            public void onSuccess(Object object) {
                                onRecharged();
                            }
                        });
                        new RechargeThread(MyWalletActivity.this, handler, RechargeDataUtils.getZHFRechargeData(data)).start();
                    }
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyWalletActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String e) {
                AlertUtils.MessageAlertShow(MyWalletActivity.this, "错误", e);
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

    /** A paid top-up: the balance is loaded again, and a screen waiting for coins is answered. */
    private void onRecharged() {
        // getData reloads the balance and shows its own wait dialog.
        getData();
        // setResult does not close the screen, so the opener receives RESULT_OK when the user
        // leaves. Without the extra, the default of 0 skips this step.
        if (getIntent().getIntExtra("forResult", 0) == 112) {
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Only an intent with type 5 and errCode 0 counts as paid. Because both defaults are 0, an
     * intent missing "type" is ignored.
     */
    class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("type", 0) == 5 && intent.getIntExtra("errCode", 0) == 0) {
                onRecharged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in initView so the
        // receiver does not outlive the activity.
        unregisterReceiver(m_msgReceiver);
        super.onDestroy();
    }
}
