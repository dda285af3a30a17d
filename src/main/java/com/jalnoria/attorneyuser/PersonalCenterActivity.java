/*
 * Loads the user's profile with userInfo in getData, shows the picture and nickname, and keeps the
 * remaining fields in the m_str fields so the profile screen can be opened with them. Grid
 * positions map to FUNCTIONS by index, and onFunctionClick routes by the same index, so the array
 * and its switch must stay in the same order. Editing goes through MineActivity for a result, and
 * RESULT_OK reloads the profile. Log-out posts an EventBus event and then closes this screen.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.https.ResponseResultBean;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心 in its older form: the user's header, a grid of the user's functions, then the
 * distribution, contract and about rows and the log-out.
 */
public class PersonalCenterActivity extends BaseHttpCompatActivity {
    /**
     * Request code for MineActivity. onActivityResult reloads only when the result comes back as
     * RESULT_OK under this code.
     */
    public static final int MODIFY_MINE_CENTER = 0;

    /**
     * Index i is grid position i. For example, position 3 shows 我的卡券 and opens MyCardActivity_1 in
     * onFunctionClick.
     */
    private static final String[] FUNCTIONS = {"我的钱包", "我的订单", "我的关注", "我的卡券", "在线客服"};

    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.gridview_functions)
    GridView m_gridView;
    @BindView(R.id.tv_distribution)
    TextView m_tvDistribution;

    /**
     * Set only by a successful getData. Until then they are null, and the ll_mine row passes those
     * nulls on to MineActivity.
     */
    private String m_strIcon, m_strName, m_strSex, m_strPhone, m_strMail;
    /**
     * The profile's link, handed to the card page as webViewUrl. It stays null until getData
     * succeeds.
     */
    private String m_strUrl = null;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "个人中心", true);
        // simple_list_item_1 shows each string as a plain text cell.
        m_gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, FUNCTIONS));
        m_gridView.setOnItemClickListener((parent, view, position, id) -> onFunctionClick(position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MODIFY_MINE_CENTER && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    @Override
    protected void getData() {
        ApiStores.userInfo(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    ResponseUserInfoBean userInfoBean = new Gson().fromJson(Decrypt.getInstance().decrypt(data.getData()), ResponseUserInfoBean.class);
                    m_strUrl = userInfoBean.getCommon().getLink();
                    RoundImageUtil.setRoundImage(PersonalCenterActivity.this, userInfoBean.getCommon().getHead(), m_ivIcon);
                    m_tvName.setText(userInfoBean.getCommon().getNickname());
                    // Kept to fill the extras for MineActivity when ll_mine is tapped.
                    m_strIcon = userInfoBean.getCommon().getHead();
                    m_strName = userInfoBean.getCommon().getNickname();
                    m_strSex = userInfoBean.getCommon().getSex();
                    m_strPhone = userInfoBean.getCommon().getMobile();
                    m_strMail = userInfoBean.getCommon().getEmail();
                    // The row is hidden only when isProxy equals "0". A null, or any other value,
                    // shows it, because "0".equals(null) is false.
                    m_tvDistribution.setVisibility("0".equals(userInfoBean.getCommon().getIsProxy()) ? View.GONE : View.VISIBLE);
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(PersonalCenterActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String msg) {
                // Failure both marks the load as failed and shows the message in a dialog.
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(PersonalCenterActivity.this, "错误", msg);
            }

            // Both request hooks are empty, so this load shows no wait dialog.
            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
            }
        });
    }

    private void onFunctionClick(int position) {
        Intent intent;
        switch (position) {
            case 0:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, MyCollectionActivity.class));
                break;
            case 3:
                // The card page gets the link from getData, so before a successful load it
                // receives a null URL.
                intent = new Intent(this, MyCardActivity_1.class);
                intent.putExtra("webViewUrl", m_strUrl);
                intent.putExtra("title", "我的卡券");
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(this, ChatActivity.class);
                // These extras open the support chat; chatTYpeChatTime carries the text "1800" as
                // a string, not a number. The global icon of the other party is also cleared
                // before the chat starts.
                intent.putExtra("chatType", 1);
                intent.putExtra("chatUserInfoTitle", "示例客服中心");
                intent.putExtra("userId", "kefu");
                intent.putExtra("chatTypeKefu", true);
                intent.putExtra("chatTYpeChatTime", "1800");
                GlobalVariables.setHxOtherIcon("");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_distribution, R.id.ll_mine, R.id.tv_contract, R.id.tv_about, R.id.btn_logout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mine:
                Intent intent = new Intent(this, MineActivity.class);
                intent.putExtra("strIcon", m_strIcon);
                intent.putExtra("strName", m_strName);
                intent.putExtra("strSex", m_strSex);
                intent.putExtra("strPhone", m_strPhone);
                intent.putExtra("strMail", m_strMail);
                // Opened for a result, so a saved profile (RESULT_OK from MineActivity) refreshes
                // this header through onActivityResult.
                startActivityForResult(intent, MODIFY_MINE_CENTER);
                break;
            case R.id.tv_contract:
                startActivity(new Intent(this, ContractActivity.class));
                break;
            case R.id.tv_about:
                Intent webIntent = new Intent(this, WebViewActivity.class);
                // An empty title and a fixed address are passed here, not the link from getData.
                webIntent.putExtra("title", "");
                webIntent.putExtra("webViewUrl", "http://www.portal.example/lawyer/");
                startActivity(webIntent);
                break;
            case R.id.tv_distribution:
                startActivity(new Intent(this, DistributeDistributionActivity.class));
                break;
            case R.id.btn_logout:
                // the main screen below logs out, as for the other form of this page
                Utils.showLogOutDialog(this, dialog -> {
                    // The event carrying MainActivity.LOG_OUT is posted before finish(). This
                    // screen does no log-out of its own beyond closing.
                    EventBus.getDefault().post(new ResponseResultBean<>(MainActivity.LOG_OUT));
                    finish();
                });
                break;
            default:
                break;
        }
    }
}
