/*
 * Shows the signed-in user's personal center. getData fetches the profile through
 * ApiStores.userInfo, decrypts and parses it, fills the header, and caches the profile strings and
 * two links in fields. onViewClicked routes each bound entry to its screen and passes those cached
 * fields as extras, so the member, profile, coupon and shopping screens get values only as fresh
 * as the last successful load. The profile editor is started with MODIFY_MINE_CENTER, and
 * onActivityResult reloads when it returns RESULT_OK. Logout asks for confirmation, calls the
 * server, then clears the chat session and the global user state before moving to LoginActivity.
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
import com.hyphenate.chat.EMClient;
import com.jalnoria.attorneyuser.base.BaseHttpFragment;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseUserInfoBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

public class FragmentPersonalCenter extends BaseHttpFragment {
    /**
     * Request code for MineActivity. onActivityResult compares against it, so it must stay
     * distinct from PAY_VIP_RESULT.
     */
    public static final int MODIFY_MINE_CENTER = 0;

    /**
     * Request code passed when the coupon screen is started for a result.
     */
    public int PAY_VIP_RESULT = 111;
    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.ll_distribution)
    LinearLayout m_llDIstribution;
    /**
     * Profile values set by getData and forwarded as extras. They stay null until the first
     * successful load, so a click before then passes null extras.
     */
    private String m_strIcon, m_strName, m_strSex, m_strPhone, m_strMail,m_strScore;
    /**
     * Card link from the profile, handed to the coupon screen. It is null until getData succeeds.
     */
    private String m_strUrl = null;
    /**
     * Shopping link from the profile. It starts empty, so the shopping web view gets an empty URL
     * if tapped before data arrives.
     */
    private String m_strShoping = "";

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_personal_center_1;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(getContentView(), "个人中心");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile editor refetches. A cancelled edit, or a
        // return with any other request code, keeps the data already shown.
        if (requestCode == MODIFY_MINE_CENTER && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    @Override
    protected void getData() {
        // The request is asynchronous. The fields and views below change inside the callback, not
        // by the time getData returns.
        ApiStores.userInfo(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                // Status 1 marks success. Any other status reports failure to the base class and
                // shows the server's message without touching the cached fields.
                if (responseBaseBean.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    Gson gsonUserInfo = new Gson();
                    // The data field arrives encrypted, so it is decrypted to a JSON string first
                    // and then mapped to ResponseUserInfoBean. Every value below is read from its
                    // getCommon() part.
                    ResponseUserInfoBean userInfoBean = gsonUserInfo.fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), ResponseUserInfoBean.class);
                    m_strUrl = userInfoBean.getCommon().getLink();
                    m_strShoping = userInfoBean.getCommon().getShoplink();
                    // The avatar is drawn round from the head URL. The same URL is kept in
                    // m_strIcon for the member and profile screens.
                    RoundImageUtil.setRoundImage(getMContext(), userInfoBean.getCommon().getHead(), m_ivIcon);
                    m_tvName.setText(userInfoBean.getCommon().getNickname());
                    m_strIcon = userInfoBean.getCommon().getHead();
                    m_strName = userInfoBean.getCommon().getNickname();
                    m_strSex = userInfoBean.getCommon().getSex();
                    m_strPhone = userInfoBean.getCommon().getMobile();
                    m_strMail = userInfoBean.getCommon().getEmail();
                    m_strScore = userInfoBean.getCommon().getScore();
                    // Only the exact string "0" hides the distribution entry. Null, "1" or any
                    // other value shows it.
                    if("0".equals(userInfoBean.getCommon().getIsProxy())) {
                        m_llDIstribution.setVisibility(View.GONE);
                    }else {
                        m_llDIstribution.setVisibility(View.VISIBLE);
                    }
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean);
                }
            }


            @Override
            public void OnFailure(String e) {
                // A transport failure also marks the load as failed and shows the error text in an
                // alert titled with a fixed string.
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(getMContext(), "错误", e);
            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    @OnClick({R.id.btn_logout, R.id.ll_user_vip, R.id.ll_user_kefu, R.id.ll_user_collect, R.id.ll_user_wallet, R.id.ll_user_order, R.id.ll_user_coupon, R.id.ll_documents,R.id.ll_distribution, R.id.ll_about, R.id.ll_send_lawyer_letter, R.id.ll_contract, R.id.ll_lawyer_need, R.id.ll_mine
            , R.id.ll_gouwu,R.id.ll_daguansi,R.id.ll_xingshibianhu,R.id.ll_laodongzhongcai})
    public void onViewClicked(View view) {
        // Dispatch is by view id. An id not listed here falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_laodongzhongcai:
                startActivity(new Intent(getMContext(), MyArbitrageActivity.class));
                break;
            case R.id.ll_xingshibianhu:
                startActivity(new Intent(getMContext(), MyPleadActivity.class));
                break;
            case R.id.ll_daguansi:
                startActivity(new Intent(getMContext(), MyLawsuitActivity.class));
                break;
            case R.id.ll_gouwu:
                // Shopping reuses the generic web view with an empty title and the cached shop
                // link.
                Intent webIntent = new Intent(getMContext(), WebViewActivity.class);
                webIntent.putExtra("title", "");
                webIntent.putExtra("webViewUrl", m_strShoping);
                startActivity(webIntent);
                break;
            case R.id.ll_lawyer_need:
                startActivity(new Intent(getMContext(), MyLawyerNeedActivity.class));
                break;
            case R.id.btn_logout:
                // The server logout is requested only after the user confirms in the dialog.
                Utils.showLogOutDialog(getMContext(), dialog -> requestCallLogout());
                break;
            case R.id.ll_about:
                // The about page uses a fixed address, not a link from the profile, so it works
                // before data loads.
                Intent intent = new Intent(getMContext(), WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", "http://www.portal.example/lawyer/");
                startActivity(intent);
                break;
            case R.id.ll_documents:
                startActivity(new Intent(this.getMContext(), MyDocumentsActivity.class));
                break;
            case R.id.ll_distribution:
                startActivity(new Intent(this.getMContext(), DistributeDistributionActivity.class));
                break;
            case R.id.ll_user_vip:
                // The member center receives avatar, name and score as stored by the last
                // successful getData.
                Intent memberIntent = new Intent(getMContext(), MemberCenterActivity.class);
                memberIntent.putExtra("strIcon", m_strIcon);
                memberIntent.putExtra("strName", m_strName);
                memberIntent.putExtra("strScore", m_strScore);
                startActivity(memberIntent);
                break;
            case R.id.ll_user_kefu:
                // Opens a chat with the fixed user id "kefu". The chat time goes in as the string
                // "1800", not an int, so a receiver must read it as a string extra.
                Intent chatIntent = new Intent(getMContext(), ChatActivity.class);
                chatIntent.putExtra("chatType", 1);
                chatIntent.putExtra("chatUserInfoTitle", "示例客服中心");
                chatIntent.putExtra("userId", "kefu");
                chatIntent.putExtra("chatTypeKefu", true);
                chatIntent.putExtra("chatTYpeChatTime", "1800");
                //设置对方的头像为空字符串
                GlobalVariables.setHxOtherIcon("");
                startActivity(chatIntent);
                break;

            case R.id.ll_user_collect://我的关注
                startActivity(new Intent(getMContext(), MyCollectionActivity.class));
                break;
            case R.id.ll_user_coupon:
                // The coupon screen is started for a result with the cached card link. m_strUrl is
                // null if the profile has not loaded yet.
                Intent couponIntent = new Intent(getMContext(), MyCardActivity_1.class);
                couponIntent.putExtra("webViewUrl", m_strUrl);
                couponIntent.putExtra("title", "我的卡券");
                startActivityForResult(couponIntent, PAY_VIP_RESULT);
                break;
            case R.id.ll_contract:
                startActivity(new Intent(getMContext(), ContractActivity.class));
                break;
            case R.id.ll_send_lawyer_letter:
                //发起律师函
                startActivity(new Intent(getMContext(), MyLawyerLetterActivity.class));
                break;
            case R.id.ll_user_order:
                startActivity(new Intent(getMContext(), MyOrderActivity.class));
                break;
            case R.id.ll_mine:
                // The profile editor gets the cached profile values. Because it is started with
                // MODIFY_MINE_CENTER, a RESULT_OK return refreshes this screen through
                // onActivityResult.
                Intent mineIntent = new Intent(getMContext(), MineActivity.class);
                mineIntent.putExtra("strIcon", m_strIcon);
                mineIntent.putExtra("strName", m_strName);
                mineIntent.putExtra("strSex", m_strSex);
                mineIntent.putExtra("strPhone", m_strPhone);
                mineIntent.putExtra("strMail", m_strMail);
                startActivityForResult(mineIntent, MODIFY_MINE_CENTER);
                break;
            case R.id.ll_user_wallet:
                startActivity(new Intent(getMContext(), MyWalletActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 调用退出登录接口
     */
    private void requestCallLogout() {
        ApiStores.logout(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                // Local session state is cleared once the server has answered the logout, whatever
                // its status, so a session the server no longer knows can still be left. A failed
                // logout request leaves the user signed in, and OnFailure shows the error.
                EMClient.getInstance().logout(true);
                // Each global user value is reset, with the wallet set to 0 and VIP set to false,
                // so later screens do not read the previous account.
                GlobalVariables.setUserId("");
                GlobalVariables.setHXName("");
                GlobalVariables.setHXPwd("");
                GlobalVariables.setUserWallect(0);
                GlobalVariables.setUserHead("");
                GlobalVariables.setToken("");
                GlobalVariables.setUserName("");
                GlobalVariables.setVip(false);
                Intent intent = new Intent(getMContext(), LoginActivity.class);
                startActivity(intent);
                // Finishing the host activity after starting LoginActivity removes this screen
                // from the back stack, so Back does not return to the signed-out center.
                getActivity().finish();
            }

            @Override
            public void OnFailure(String e) {
                AlertUtils.MessageAlertShow(getMContext(), "错误", e);
            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }
}
