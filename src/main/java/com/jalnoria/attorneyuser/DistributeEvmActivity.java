/*
 * Shows the user's promotion QR code and offers two ways to pass it on. getData fetches the share
 * data, decrypts it into m_evmBean and renders the share URL as a QR bitmap in m_ivPic. The friend
 * button shares a link card built from that same m_evmBean through ShareSDK's WeChat platform. The
 * register button asks for a phone number and sends an invite to it through proxySendInvite.
 */
package com.jalnoria.attorneyuser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.EvmBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.ZXingUtils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import java.util.HashMap;

public class DistributeEvmActivity extends BaseHttpCompatActivity {

    @BindView(R.id.iv_pic)
    ImageView m_ivPic;

    /**
     * Set only by a successful getData. showShare reads its title, description and URL from here,
     * so sharing depends on that load having finished first.
     */
    private EvmBean m_evmBean;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我的推广码", true);
    }

    @OnClick({R.id.btn_friend, R.id.btn_register})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_friend://发送朋友
                showShare();
                break;
            case R.id.btn_register://手机注册

                // The dialog reports back through OnTaskSuccessComplete. A null result sends
                // nothing; a non-null result is cast to the phone number string and passed to
                // callHttpCommit.
                Utils.showCallPhoneDialog(this, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            String phone = (String) object;
                            callHttpCommit(phone);
                        }
                    }
                });

                break;
        }
    }

    private void callHttpCommit(String phone) {
        ApiStores.proxySendInvite(phone, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean object) {
                // Success only shows a toast; unlike the share-percentage screen, this screen
                // stays open.
                if (object.getStatus() == 1) {
                    Utils.showToast(DistributeEvmActivity.this, "操作成功");
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeEvmActivity.this, object);
                }
            }

            @Override
            public void OnFailure(String error_msg) {
                AlertUtils.MessageAlertShow(DistributeEvmActivity.this, "错误", error_msg);
            }

            @Override
            public void OnRequestStart() {
                // The wait dialog spans the invite request and is dismissed in OnRequestFinish.
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }

    @Override
    protected void getData() {
        ApiStores.proxyGetQrcode(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean object) {
                if (object.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    // The data field is decrypted before Gson parses it into EvmBean.
                    m_evmBean = new Gson().fromJson(Decrypt.getInstance().decrypt(object.getData()), EvmBean.class);
                    // The QR image is sized from m_ivPic's pixel width and height as they are when
                    // the response arrives.
                    Bitmap qrBitmap = ZXingUtils.createQRImage(m_evmBean.getShareUrl(), m_ivPic.getWidth(), m_ivPic.getHeight());
                    m_ivPic.setImageBitmap(qrBitmap);
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeEvmActivity.this, object);
                }
            }

            @Override
            public void OnFailure(String error_msg) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(DistributeEvmActivity.this, "错误", error_msg);
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    private void showShare() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The card's image is the bundled ljt drawable, not the QR code; the link carries the
        // share URL.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ljt);
        shareParams.setShareType(4);
        shareParams.setImageData(bitmap);
        shareParams.setText(m_evmBean.getShareDesc());
        shareParams.setTitle(m_evmBean.getShareTitle());
        shareParams.setUrl(m_evmBean.getShareUrl());

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener only reports completion or error with a toast; a cancel is ignored.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Utils.showToast(DistributeEvmActivity.this, "操作成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Utils.showToast(DistributeEvmActivity.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        // Sharing starts here, and the outcome comes back through the listener set above.
        wechat.share(shareParams);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_distribute_evm;
    }
}
