/*
 * Loads the VIP card in initData. The payload is decrypted and parsed into VipTypeBean, the VIP
 * flag is stored in GlobalVariables, and the title and expiry are filled in. The commit button
 * opens VipActivity for a result. Only RESULT_OK returned under PAY_VIP_RESULT runs initData
 * again, so the card and the global flag are refreshed after the VIP screen answers OK.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.VipTypeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

/** 我的会员卡: the user's VIP card, its title and end; btn_commit renews it in the VIP shop. */
public class MyCardActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_pic)
    ImageView m_ivPic;
    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_time)
    TextView m_tvTime;

    /**
     * Request code that onActivityResult compares with. A RESULT_OK that arrives under any other
     * code does not reload the card.
     */
    public int PAY_VIP_RESULT = 111;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我的会员卡", true);
    }

    @Override
    protected void initData() {
        ApiStores.vipCardDetail(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    // bean.getData() is encrypted and must pass through Decrypt before Gson can
                    // parse it into VipTypeBean.
                    VipTypeBean vipTypeBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), VipTypeBean.class);
                    // The global flag uses the same isVip == 1 test as the display below, so other
                    // screens see the state shown here. Any value other than 1 counts as not a
                    // member.
                    GlobalVariables.setVip(vipTypeBean.getIsVip() == 1);
                    if (vipTypeBean.getIsVip() == 1) {
                        m_tvName.setText(vipTypeBean.getTitle());
                        m_tvTime.setText("有效期至 " + vipTypeBean.getExpireAt());
                    } else {
                        m_tvName.setText("您还不是会员");
                        // Clears any expiry left from an earlier load, for example when the reload
                        // after onActivityResult finds no membership.
                        m_tvTime.setText("");
                    }
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyCardActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                AlertUtils.MessageAlertShow(MyCardActivity.this, "错误", message);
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

    @OnClick(R.id.btn_commit)
    public void onViewClick(View view) {
        startActivityForResult(new Intent(this, VipActivity.class), PAY_VIP_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so cancelling the VIP screen leaves the card as it was.
        if (resultCode == RESULT_OK && requestCode == PAY_VIP_RESULT) {
            initData();
        }
    }
}
