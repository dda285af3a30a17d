/*
 * Collects a business licence image, a contact name and an 11-digit phone number, uploads them,
 * then leads the user into either a VIP card recharge or a card activation, ending with a
 * refreshed VIP status. The click handler validates the input and calls updateCompanyInfo. On
 * success, that method shows a payment-choice popup or a card-number popup depending on the intent
 * flag, and each popup's callback fires the matching HTTP request. A WeChat payment finishes later
 * through a broadcast caught by MsgReceiver, while the other payment path and card activation call
 * requestVipType directly; that method's final popup returns RESULT_OK and closes the activity.
 */
package com.jalnoria.attorneyuser;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.base.MyApplication;
import com.jalnoria.attorneyuser.bean.base.VipCardActivationBean;
import com.jalnoria.attorneyuser.bean.base.VipTypeBean;
import com.jalnoria.attorneyuser.bean.base.WXRechargeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseUploadMsgBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.BitmapUtils;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.FileUtil;
import com.jalnoria.attorneyuser.utils.RechargeDataUtils;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowRecharge;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowVipCardActivation;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupwindowUploadMsg;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeHandler;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeThread;
import com.jalnoria.attorneyuser.wxapi.WXPayUtils;

public class UploadMsgActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_type)
    TextView m_tvType;
    @BindView(R.id.et_name)
    EditText m_etName;
    @BindView(R.id.et_phone)
    EditText m_etPhone;

    /**
     * Base64 of the chosen image. The empty string means nothing has been picked yet, and
     * isInputValid rejects it.
     */
    private String m_strPic = "";
    /**
     * Set only by isInputValid after trimming, then read by updateCompanyInfo, so validation must
     * run first.
     */
    private String m_strName;
    private String m_strPhone;
    /**
     * Null until an upload succeeds. Its data is read by requestVipType to build the closing
     * popup.
     */
    private ResponseUploadMsgBean m_uploadMsgBean;
    /**
     * Created and registered in initView and unregistered in onDestroy, so both calls act on the
     * same instance.
     */
    private MsgReceiver m_msgReceiver;

    private boolean m_bIntentType;   // false: 激活会员卡 true: 充值
    /**
     * The getIsVip value in the VIP detail response that sets the global VIP flag; any other value
     * clears it.
     */
    public static final int IS_VIP = 1;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_upload_msg;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "上传信息", true);
        // Registering here keeps the receiver live until onDestroy, so a WeChat result broadcast
        // can arrive while this screen is open.
        registerReciever();
        // A missing extra defaults to false, which selects the activation popup after upload.
        m_bIntentType = getIntent().getBooleanExtra("bIntentType", false);

    }

    private void updateCompanyInfo() {
        // On status 1, marks the app-wide iAuth as 1, opens the next popup and stores the
        // decrypted response for the closing popup. Other statuses go to the server error display,
        // and network failures to an alert.
        ApiStores.updateCompanyInfo(m_strPic, m_strName, m_strPhone, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    MyApplication.getInstance().iAuth = 1;
                    if (m_bIntentType) {
                        shwoRechargeCommon();
                    } else {
                        showVipCardNo();
                    }
                    // The popup opened above only triggers further requests, and m_uploadMsgBean
                    // is read after one of those succeeds. Its title is replaced with the "title"
                    // extra from the launching intent.
                    m_uploadMsgBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), ResponseUploadMsgBean.class);
                    m_uploadMsgBean.getData().setTitle(getIntent().getStringExtra("title"));
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(UploadMsgActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                AlertUtils.MessageAlertShow(UploadMsgActivity.this, "错误", message);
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
     * Receives the payment method picked in the recharge popup. 1 calls callHttpForRecharge(true)
     * for WeChat and 2 calls callHttpForRecharge(false); any other value does nothing.
     */
    private OnTaskSuccessComplete onTaskSuccessCompleted = new OnTaskSuccessComplete() {
        @Override
        public void onSuccess(Object result) {
            Integer type = (Integer) result;
            if (type == 1) {
                callHttpForRecharge(true);
            } else if (type == 2) {
                callHttpForRecharge(false);
            }
        }
    };

    /**
     * Receives the card number and password entered in the activation popup and sends them for
     * validation.
     */
    private OnTaskSuccessComplete onTaskSuccessCompletedActivation = new OnTaskSuccessComplete() {
        @Override
        public void onSuccess(Object result) {
            VipCardActivationBean vacBean = (VipCardActivationBean) result;
            callHttpCompletedActivation(vacBean.getCardNum(), vacBean.getCardPwd());
        }
    };

    private void shwoRechargeCommon() {
        PopupWindowRecharge popuWindow = new PopupWindowRecharge(this, onTaskSuccessCompleted);
        popuWindow.showAtLocation((View) findViewById(R.id.tv_title_text), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    private void showVipCardNo() {
        PopupWindowVipCardActivation popupVipCardActivation = new PopupWindowVipCardActivation(this, onTaskSuccessCompletedActivation);
        popupVipCardActivation.showAtLocation((View) findViewById(R.id.tv_title_text), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    private void callHttpForRecharge(final boolean bWX) {
        // The card to buy comes from the launching intent's "strCardId" extra.
        String strCardId = getIntent().getStringExtra("strCardId");
        ApiStores.vipCardBuy(strCardId, bWX, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    String strInfo = Decrypt.getInstance().decrypt(bean.getData());
                    // The WeChat branch builds the pay request from the decrypted order fields and
                    // hands it to WXPayUtils. The outcome is not reported here; it arrives later
                    // as a broadcast handled by MsgReceiver.
                    if (bWX) {
                        WXRechargeBean wxRechargeBean = RechargeDataUtils.getWxRechargeData(strInfo);
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        builder.setAppId(wxRechargeBean.getAppId())
                                .setPrepayId(wxRechargeBean.getPrepayId())
                                .setPackageValue(wxRechargeBean.getPackageName())
                                .setNonceStr(wxRechargeBean.getNonce_str())
                                .setTimeStamp(wxRechargeBean.getTimeStamp())
                                .setSign(wxRechargeBean.getSign())
                                .setPartnerId(wxRechargeBean.getPartnerid())
                                .build().toWXPayNotSign(UploadMsgActivity.this);
                    } else {
                        // The other channel runs RechargeThread with the parsed order data and
                        // reports through RechargeHandler, whose success callback refreshes the
                        // VIP status.
                        RechargeHandler rechargeHandler = new RechargeHandler(UploadMsgActivity.this, new OnTaskSuccessComplete() {
                            @Override
                            public void onSuccess(Object result) {
                                requestVipType();
                            }
                        });

                        RechargeThread rechargeThread = new RechargeThread(UploadMsgActivity.this, rechargeHandler, RechargeDataUtils.getZHFRechargeData(strInfo));
                        rechargeThread.start();
                    }
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(UploadMsgActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                AlertUtils.MessageAlertShow(UploadMsgActivity.this, "错误", message);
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

    private void callHttpCompletedActivation(String cardNum, String cardPwd) {
        // On status 1, shows an "activation succeeded" toast and refreshes the VIP status, which
        // leads to the closing popup.
        ApiStores.vipCardValidate(cardNum, cardPwd, new HttpCallback<ResponseBaseBean>() {

            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    Utils.showToast(UploadMsgActivity.this, "激活成功");
                    requestVipType();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(UploadMsgActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                AlertUtils.MessageAlertShow(UploadMsgActivity.this, "错误", message);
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
     * Reached after a successful activation, a non-WeChat payment or a matching WeChat broadcast.
     * Fetches the VIP detail, updates the global VIP flag and shows the summary popup.
     */
    private void requestVipType() {
        ApiStores.vipCardDetail(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    VipTypeBean vipTypeBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), VipTypeBean.class);
                    if (vipTypeBean.getIsVip() == IS_VIP) {
                        GlobalVariables.setVip(true);
                    } else {
                        GlobalVariables.setVip(false);
                    }
                    // Relies on m_uploadMsgBean being set by an earlier successful
                    // updateCompanyInfo. Confirming the popup sets RESULT_OK and finishes the
                    // activity.
                    PopupwindowUploadMsg popup = new PopupwindowUploadMsg(UploadMsgActivity.this, m_uploadMsgBean.getData(), new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object result) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    // Anchored on the phone field rather than the title view used by the other
                    // popups.
                    popup.showAtLocation(m_etPhone, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(UploadMsgActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                AlertUtils.MessageAlertShow(UploadMsgActivity.this, "错误", message);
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
     * Handles the WeChat recharge result broadcast. Only type 5 with errCode 0 triggers a refresh.
     * Missing extras read as 0, so a missing type never matches, while a missing errCode counts as
     * success. For example, type 5 with errCode -2 is ignored.
     */
    class MsgReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", 0);
            int errCode = intent.getIntExtra("errCode", 0);
            if (type == 5 && errCode == 0) {
                requestVipType();
            }
        }
    }

    private void registerReciever() {
        m_msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The only action in the filter, so this receiver sees nothing but WeChat recharge
        // results.
        intentFilter.addAction("com.jalnoria.lvt.broadcast.Receive_recharge_wx");
        registerReceiver(m_msgReceiver, intentFilter);
    }

    @OnClick({R.id.ll_select, R.id.tv_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                openRadio();
                break;
            case R.id.tv_commit:
                // The upload request goes out only when every field check passes.
                if (isInputValid()) {
                    updateCompanyInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a single-image picker using the Fresco loader. An image within the upload size is
     * converted to Base64 and the label changes to "selected". Otherwise a toast says only jpg or
     * png files under 10M are accepted, and m_strPic keeps its earlier value.
     */
    private void openRadio() {
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @SuppressLint("NewApi")
                    @Override
                    protected void onEvent(ImageRadioResultEvent event) throws Exception {
                        if (FileUtil.isWithinUploadSize(event.getResult().getOriginalPath())) {
                            m_strPic = BitmapUtils.bitmapToBase64(event.getResult().getOriginalPath());
                            m_tvType.setText("已选择");
                        } else {
                            Utils.showToast(UploadMsgActivity.this, "图片文件仅支持10M以内的jpg、png");
                        }
                    }
                })
                .openGallery();
    }

    /**
     * Checks, in order: the image, a non-empty name, a non-empty phone, a phone length of at least
     * 11, and the mobile pattern. The first failure shows a toast, focuses the field where there
     * is one, and returns false. For example, the 10-digit "1380013800" stops at the length check
     * before the pattern is tried. Longer input passes the length check and is left to
     * checkMobile.
     */
    private boolean isInputValid() {
        if ("".equals(m_strPic)) {
            Utils.showToast(this, "请上传营业执照");
            return false;
        }
        m_strName = m_etName.getText().toString().trim();
        if (m_strName.isEmpty()) {
            Utils.showToast(this, "请输入联系人姓名");
            m_etName.requestFocus();
            return false;
        }
        m_strPhone = m_etPhone.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            Utils.showToast(this, "请输入联系人电话");
            m_etPhone.requestFocus();
            return false;
        } else if (m_strPhone.length() < 11) {
            Utils.showToast(this, "联系人电话需要11位长度");
            m_etPhone.requestFocus();
            return false;
        } else if (!RegexUtil.checkMobile(m_strPhone)) {
            Utils.showToast(UploadMsgActivity.this, "请输入正确的联系人电话");
            m_etPhone.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReciever in initView.
        unregisterReceiver(m_msgReceiver);
    }
}
