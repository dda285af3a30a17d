/*
 * Shows one contract document's detail screen: a preview list, a price label and one action button
 * that either shares the document or starts a purchase. initView reads the document uuid from the
 * intent and registers a broadcast receiver; the list base then calls requestData, which fetches
 * and decrypts the details, fills the list and sets both button labels. Those labels decide what a
 * click on the right button does: "分享" opens share-by-email or share-as-file, anything else opens
 * the payment picker. After a payment succeeds, through the Alipay handler callback, the WeChat
 * broadcast or a PAY_VIP_RESULT activity result, requestData runs again so the buttons show the
 * purchased state.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.google.gson.Gson;
import com.tamic.novate.download.DownLoadCallBack;
import com.jalnoria.attorneyuser.adapter.ContractDetailsAdapter_1;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.ContractDetailsPahtBean;
import com.jalnoria.attorneyuser.bean.base.WXRechargeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseContractDetailsBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.HttpClient;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RechargeDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowRecharge;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowShareSelect;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeHandler;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeThread;
import com.jalnoria.attorneyuser.wxapi.WXPayUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields read by the click handlers (m_strUuid, m_strFileUrlPath and the button texts) are only
 * set by initView and by requestData's success callback.
 */
public class ContractDetailsActivity_1 extends BaseListActivity {

    @BindView(R.id.tv_left)
    TextView m_tvBtnLeft;
    @BindView(R.id.tv_right)
    TextView m_tvBtnRight;
    @BindView(R.id.tv_free)
    TextView m_tvFree;
    /**
     * Request code compared in onActivityResult; only an OK result for this code reloads the
     * details.
     */
    public int PAY_VIP_RESULT = 111;//支付VIP
    private String m_strUuid, m_strFileUrlPath;
    private MsgReceiver m_msgReceiver;
    /**
     * Built at field initialization, so every call to getListAdapter returns this same instance.
     */
    private ContractDetailsAdapter_1 m_contractAdapter = new ContractDetailsAdapter_1();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_contract_details_1;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "合同文书", true);
        // Every server call on this screen (detail, buy, email) is keyed by this uuid.
        m_strUuid = getIntent().getStringExtra("uuid");
        // ORs in the strike-through flag so the paint's existing flags are kept.
        m_tvFree.getPaint().setFlags(m_tvFree.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中横线
        initPhotoError();
        // Paired with unregisterReceiver in onDestroy; the receiver stays live for the whole life
        // of the activity.
        registerReciever();
    }

    /**
     * 重置 VmPolicy，以便用 file:// Uri 分享文件
     */
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_contractAdapter;
    }

    @Override
    protected void initLayoutManager() {
        // The whole list comes from one detail response, so paging and pull-to-refresh are turned
        // off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.one)
                .setColorResource(R.color.app_backgrount_color)
                .build();
        mRecyclerView.addItemDecoration(divider);
    }

    @OnClick(R.id.tv_right)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The label is set by requestData: free, bought or VIP-covered documents get "分享",
                // unpaid ones get "立即购买". Until requestData has set a label, any other text falls
                // through to the purchase popup.
                if (m_tvBtnRight.getText().equals("分享")) {
                    new PopupWindowShareSelect(this, new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object object) {
                            // The share popup reports 1 for email; any other value is treated as
                            // sharing the file itself.
                            if ((int) object == 1) {//邮箱
                                Utils.showEamilDialog(ContractDetailsActivity_1.this, new OnTaskSuccessComplete() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        userBatchEmail((String) object);
                                    }
                                });
                            } else {//文件
                                downLoadFiles();
                            }
                        }
                    }).showAtLocation((View) findViewById(R.id.ll_pop), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                new PopupWindowRecharge(this, onTaskSuccessCompleted).showAtLocation((View) findViewById(R.id.ll_pop), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    /**
     * The payment popup reports 1 for WeChat and 2 for Alipay; any other value starts no purchase.
     */
    private OnTaskSuccessComplete onTaskSuccessCompleted = new OnTaskSuccessComplete() {
        @Override
        public void onSuccess(Object object) {
            if ((int) object == 1) {//微信
                callHttpForRecharge(true);
            } else if ((int) object == 2) {//支付宝
                callHttpForRecharge(false);
            }
        }
    };

    /**
     * 支付回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled payment or a different request code leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == PAY_VIP_RESULT) {
            requestData();
        }
    }

    /**
     * 文件分享
     */
    private void downLoadFiles() {
        // m_strFileUrlPath is set in requestData's success callback together with the "分享" label,
        // so this path is only reachable after it has been filled.
        HttpClient.download(m_strFileUrlPath, new DownLoadCallBack() {
            @Override
            public void onSucess(String url, String filePath, String fileName, long fileSize) {//filePath 文件夹路径
                //分享文件
                Intent intent = new Intent(Intent.ACTION_SEND);
                // filePath is a folder path joined to fileName with no separator added, so it must
                // already end with one.
                Uri uri = Uri.fromFile(new File(filePath + fileName));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // A wildcard MIME type lets any app that accepts ACTION_SEND appear in the
                // chooser.
                intent.setType("*/*");
                startActivity(Intent.createChooser(intent, "分享到："));
            }

            @Override
            public void onError(com.tamic.novate.Throwable t) {
                Utils.showToast(ContractDetailsActivity_1.this, "分享失败");
            }
        });
    }

    /**
     * 购买，获取pay sign
     *
     * @param isWX 是否微信支付
     */
    private void callHttpForRecharge(boolean isWX) {
        // The server prices and signs the order; status 1 means the encrypted data holds the pay
        // parameters for the chosen channel.
        ApiStores.userBatchBuy(m_strUuid, isWX, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean o) {
                if (o.getStatus() == 1) {
                    String data = Decrypt.getInstance().decrypt(o.getData());
                    if (isWX) {
                        // For WeChat every payment field comes from the server response. The
                        // result does not come back here: it arrives as a broadcast handled by
                        // MsgReceiver, which reloads the details.
                        WXRechargeBean rb = RechargeDataUtils.getWxRechargeData(data);
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        builder.setAppId(rb.getAppId())
                                .setPrepayId(rb.getPrepayId())
                                .setPackageValue(rb.getPackageName())
                                .setNonceStr(rb.getNonce_str())
                                .setTimeStamp(rb.getTimeStamp())
                                .setSign(rb.getSign())
                                .setPartnerId(rb.getPartnerid())
                                .build().toWXPayNotSign(ContractDetailsActivity_1.this);

                    } else {
                        // For Alipay the payment runs on its own thread, and the handler's success
                        // callback reloads the details so the button turns into "分享".
                        RechargeHandler handler = new RechargeHandler(ContractDetailsActivity_1.this, new OnTaskSuccessComplete() {
                            @Override
                            public void onSuccess(Object object) {
                                requestData();
                            }
                        });
                        RechargeThread payThread = new RechargeThread(ContractDetailsActivity_1.this, handler, RechargeDataUtils.getZHFRechargeData(data));
                        payThread.start();
                    }
                } else {
                    // Any non-1 status is passed to the shared error display without starting a
                    // payment.
                    FailureDataUtils.showServerReturnErrorMessageFragment(ContractDetailsActivity_1.this, o);
                }
            }

            @Override
            public void OnFailure(String e) {
                AlertUtils.MessageAlertShow(ContractDetailsActivity_1.this, "错误", e);
            }

            @Override
            public void OnRequestStart() {
                // The wait dialog is shown in OnRequestStart and dismissed in OnRequestFinish, so
                // it covers exactly the request's lifetime.
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to send the document for this uuid to the address typed into the email
     * dialog. A toast shows for status 1 and the server's error for any other status.
     */
    private void userBatchEmail(String email) {
        ApiStores.userBatchEmail(m_strUuid, email, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean o) {
                if (o.getStatus() == 1) {
                    Utils.showToast(ContractDetailsActivity_1.this, "操作成功");
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(ContractDetailsActivity_1.this, o);
                }
            }

            @Override
            public void OnFailure(String e) {
                AlertUtils.MessageAlertShow(ContractDetailsActivity_1.this, "错误", e);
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
    protected void requestData() {
        // OnRequestStart is empty here, so this load shows no wait dialog; the list base's load
        // callbacks report progress instead.
        ApiStores.userBatchDetail(m_strUuid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean o) {
                if (o.getStatus() == 1) {
                    // The payload is decrypted first and then parsed, so a response that fails to
                    // decrypt never reaches Gson.
                    ResponseContractDetailsBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(o.getData()), ResponseContractDetailsBean.class);
                    List<ContractDetailsPahtBean> list = new ArrayList<>();
                    // Each preview entry becomes one list row, in server order; an empty preview
                    // list gives an empty screen that still has its buttons set.
                    for (int i = 0; i < bean.getBatch().getPreviews().size(); i++) {
                        list.add(new ContractDetailsPahtBean(bean.getBatch().getPreviews().get(i)));
                    }
                    m_strFileUrlPath = bean.getBatch().getFilePath();
                    // Hidden by default and shown again only in the VIP-eligible, not-VIP,
                    // not-bought case below.
                    m_tvFree.setVisibility(View.GONE);
                    // An exact string match: "0.00" counts as free, but "0" or "0.0" would go to
                    // the paid branches.
                    if ("0.00".equals(bean.getBatch().getPrice())) {
                        // 如果金额为0
                        m_tvBtnLeft.setText("免费");
                        m_tvBtnRight.setText("分享");
                    } else {
                        // Only the literal extra "0" means VIP does not cover this document; a
                        // missing extra (null) or any other value takes the VIP branch.
                        if ("0".equals(getIntent().getStringExtra("checkVip"))) {
                            // 如果价格不为0，且不能包含VIP
                            if ("1".equals(bean.getBatch().getHasBuy())) {
                                // 已经购买
                                m_tvBtnLeft.setText("已购");
                                m_tvBtnRight.setText("分享");
                            } else {
                                // 未购买
                                m_tvBtnLeft.setText(MessageFormat.format("{0}元", bean.getBatch().getPrice()));
                                m_tvBtnRight.setText("立即购买");
                            }
                        } else {
                            // 如果价格不为0，且包含VIP
                            if (bean.isVip()) {
                                // 如果为VIP
                                m_tvBtnLeft.setText("免费");
                                m_tvBtnRight.setText("分享");
                            } else {
                                // 如果不是VIP，按是否购买显示
                                if ("1".equals(bean.getBatch().getHasBuy())) {
                                    // 已经购买
                                    m_tvBtnLeft.setText("已购");
                                    m_tvBtnRight.setText("分享");
                                } else {
                                    // 未购买
                                    m_tvBtnLeft.setText(MessageFormat.format("{0}元", bean.getBatch().getPrice()));
                                    m_tvBtnRight.setText("立即购买");
                                    m_tvFree.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    executeOnLoadDataSuccess(list, false);
                } else {
                    // A non-1 status is reported to the list as a load error before the server's
                    // message is shown.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(ContractDetailsActivity_1.this, o);
                }
            }

            @Override
            public void OnFailure(String msg) {
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestFinish() {
                executeOnLoadFinish();
            }
        });
    }

    private void registerReciever() {
        m_msgReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        // The action string must match the one used by whatever sends the WeChat pay result
        // broadcast.
        filter.addAction("com.jalnoria.lvt.broadcast.Receive_recharge_wx");
        registerReceiver(m_msgReceiver, filter);
    }

    class MsgReceiver extends BroadcastReceiver {

        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onReceive(Context context, Intent intent) {
            int iType = intent.getIntExtra("type", 0);
            int iErrorCode = intent.getIntExtra("errCode", 0);
            // Type 5 with error code 0 reloads the details. getIntExtra falls back to 0, so a
            // type-5 intent with no errCode extra also counts as success, while a missing type
            // never matches.
            if (iType == 5 && iErrorCode == 0) {
                requestData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in initView before the base teardown runs.
        unregisterReceiver(m_msgReceiver);
        super.onDestroy();
    }
}
