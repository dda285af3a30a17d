/*
 * Shows the signed-in user's personal center. getData fetches the profile, decrypts and parses it,
 * fills the avatar and name, and caches profile fields that later clicks pass on as Intent extras.
 * onViewClicked sends each menu row to its screen. Two of those screens are started for a result,
 * and onActivityResult either restarts this screen after a profile edit or closes it with
 * RESULT_OK. The distribution row is shown or hidden from the profile's proxy flag, and logout
 * posts an EventBus event before finishing.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseUserInfoBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseResultBean;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */
public class PersonalCenterActivity_1 extends BaseHttpCompatActivity {

    /**
     * Request code for the profile editor opened from ll_mine; a RESULT_OK answer makes
     * onActivityResult restart this screen.
     */
    public static final int MODIFY_MINE_CENTER = 0;

    /**
     * Request code for the card screen opened from ll_user_coupon; a RESULT_OK answer is passed up
     * to this activity's own caller.
     */
    public int PAY_VIP_RESULT = 111;

    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;

    @BindView(R.id.tv_name)
    TextView m_tvName;

    @BindView(R.id.ll_distribution)
    LinearLayout m_llDIstribution;

    /**
     * Profile values cached by getData. Each stays null until the first successful response, so a
     * row tapped before then forwards null extras.
     */
    private String m_strMail;
    private String m_strSex;
    private String m_strPhone;
    private String m_strName;
    private String m_strIcon;

    private String m_strScore;//积分
    /**
     * Link from the profile's common block, handed to the card screen as webViewUrl; it is null
     * until the profile loads.
     */
    private String m_strUrl = null;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_personal_center_1;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "个人中心", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改个人信息成功
        if (requestCode == MODIFY_MINE_CENTER && resultCode == Activity.RESULT_OK) {
            // Finishing and then starting a fresh instance of this same class replaces the screen
            // after an edit, instead of patching the cached fields in place.
            finish();
            startActivity(new Intent(PersonalCenterActivity_1.this, PersonalCenterActivity_1.class));
        }else if (requestCode == PAY_VIP_RESULT && resultCode == Activity.RESULT_OK) {
            // The card screen's success is reported to whoever started this activity, and then
            // this screen closes.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 发送网络请求获取个人中心信息
     */
    @Override
    protected void getData() {
        ApiStores.userInfo(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                // Only a status of 1 counts as success. Any other status goes to the server-error
                // display, a transport failure goes to an alert, and both report false to
                // executeOnLoadDataSuccess.
                if (data.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    // The data payload goes through Decrypt before Gson maps it to
                    // ResponseUserInfoBean; every field read below comes from its common block.
                    ResponseUserInfoBean userInfoBean = new Gson().fromJson(Decrypt.getInstance().decrypt(data.getData()), ResponseUserInfoBean.class);
                    m_strUrl = userInfoBean.getCommon().getLink();

                    RoundImageUtil.setRoundImage(PersonalCenterActivity_1.this, userInfoBean.getCommon().getHead(), m_ivIcon);

                    m_tvName.setText(userInfoBean.getCommon().getNickname());
                    // These cached copies feed the Intent extras built in onViewClicked.
                    m_strIcon = userInfoBean.getCommon().getHead();
                    m_strName = userInfoBean.getCommon().getNickname();
                    m_strSex = userInfoBean.getCommon().getSex();
                    m_strPhone = userInfoBean.getCommon().getMobile();
                    m_strMail = userInfoBean.getCommon().getEmail();
                    m_strScore = userInfoBean.getCommon().getScore();

                    // Only an isProxy of exactly "0" hides the distribution row. For example, "1"
                    // gives VISIBLE, and null also gives VISIBLE because "0".equals(null) is
                    // false.
                    if ("0".equals(userInfoBean.getCommon().getIsProxy())) {
                        m_llDIstribution.setVisibility(View.GONE);
                    } else {
                        m_llDIstribution.setVisibility(View.VISIBLE);
                    }
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(PersonalCenterActivity_1.this, data);
                }
            }

            @Override
            public void OnFailure(String msg) {
                executeOnLoadDataSuccess(false);
                // The failure message from the callback is shown as it is, under an error title.
                AlertUtils.MessageAlertShow(PersonalCenterActivity_1.this, "错误", msg);
            }

            // The start and finish hooks do nothing here; loading state is settled only through
            // executeOnLoadDataSuccess.
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    /**
     * Thirteen rows and the logout button share this one handler, which dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_logout, R.id.ll_lawyer_need, R.id.ll_send_lawyer_letter, R.id.ll_documents,
            R.id.ll_about, R.id.ll_user_kefu, R.id.ll_contract, R.id.ll_user_collect, R.id.ll_user_coupon,
            R.id.ll_user_vip, R.id.ll_user_order, R.id.ll_user_wallet, R.id.ll_mine, R.id.ll_distribution})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_mine:
                //个人资料
                intent = new Intent(PersonalCenterActivity_1.this, MineActivity.class);
                intent.putExtra("strIcon", m_strIcon);
                intent.putExtra("strName", m_strName);
                intent.putExtra("strSex", m_strSex);
                intent.putExtra("strPhone", m_strPhone);
                intent.putExtra("strMail", m_strMail);
                // Started for a result, so a successful edit comes back under MODIFY_MINE_CENTER.
                startActivityForResult(intent, MODIFY_MINE_CENTER);
                break;
            case R.id.ll_user_wallet:
                //我的钱包
                startActivity(new Intent(PersonalCenterActivity_1.this, MyWalletActivity.class));
                break;
            case R.id.ll_user_order:
                //我的订单
                startActivity(new Intent(PersonalCenterActivity_1.this, MyOrderActivity.class));
                break;
            case R.id.ll_user_vip:
                //会员中心
                intent = new Intent(PersonalCenterActivity_1.this, MemberCenterActivity.class);
                // The VIP screen gets only the icon, name and score from the cache, not the phone,
                // sex or mail that ll_mine passes.
                intent.putExtra("strIcon", m_strIcon);
                intent.putExtra("strName", m_strName);
                intent.putExtra("strScore", m_strScore);
                startActivity(intent);
                break;
            case R.id.ll_user_coupon:
                //优惠券
                intent = new Intent(PersonalCenterActivity_1.this,MyCardActivity_1.class);
                // m_strUrl may still be null here if the profile has not loaded yet.
                intent.putExtra("webViewUrl", m_strUrl);
                intent.putExtra("title", "我的卡券");
                // Its RESULT_OK comes back under PAY_VIP_RESULT and closes this screen too.
                startActivityForResult(intent,PAY_VIP_RESULT);
                break;
            case R.id.ll_user_collect:
                //我的收藏
                startActivity(new Intent(PersonalCenterActivity_1.this, MyCollectionActivity.class));
                break;
            case R.id.ll_contract:
                //合同
                startActivity(new Intent(PersonalCenterActivity_1.this, ContractActivity.class));
                break;
            case R.id.ll_user_kefu:
                //在线客服
                intent = new Intent(PersonalCenterActivity_1.this, ChatActivity.class);
                // These extras are passed with keys spelled exactly as written, including
                // chatTYpeChatTime; renaming a key changes what ChatActivity receives.
                intent.putExtra("chatType", 1);
                intent.putExtra("chatUserInfoTitle", "示例客服中心");
                intent.putExtra("userId", "kefu");
                intent.putExtra("chatTypeKefu", true);
                intent.putExtra("chatTYpeChatTime", "1800");
                //标记会话不需要显示头像
                GlobalVariables.setHxOtherIcon("");
                startActivity(intent);
                break;
            case R.id.ll_about:
                //关于
                intent = new Intent(PersonalCenterActivity_1.this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", "http://www.legalapp.example/lawyer/");
                startActivity(intent);
                break;
            case R.id.ll_documents:
                //我的文档
                startActivity(new Intent(PersonalCenterActivity_1.this, MyDocumentsActivity.class));
                break;
            case R.id.ll_send_lawyer_letter:
                //发起律师函
                startActivity(new Intent(PersonalCenterActivity_1.this, MyLawyerLetterActivity.class));
                break;
            case R.id.ll_lawyer_need:
                //法务需求
                startActivity(new Intent(PersonalCenterActivity_1.this, MyLawyerNeedActivity.class));
                break;
            case R.id.ll_distribution:
                //分销
                startActivity(new Intent(PersonalCenterActivity_1.this, DistributeDistributionActivity.class));
                break;
            case R.id.btn_logout:
                //退出登录
                Utils.showLogOutDialog(PersonalCenterActivity_1.this, dialog -> {
                    // MainActivity.LOG_OUT travels wrapped in a ResponseResultBean on the default
                    // EventBus, so it reaches any subscriber registered for that type.
                    EventBus.getDefault().post(new ResponseResultBean<>(MainActivity.LOG_OUT));
                    finish();
                });
                break;
        }
    }
}
