/*
 * Shows one lawyer's profile page and lets the user follow the lawyer or start a paid
 * consultation. The lawyer id comes from the launching intent and is used in every request.
 * requestData calls the homepage endpoint, decrypts and parses the reply, fills the header views,
 * loads the case list, and passes the comment list to the base list class. The follow label is
 * switched by the focus endpoint. The commit button opens a type picker, and the chosen type
 * drives findConsult, which ends in a chat screen, a notify screen or the wallet. The response
 * callback writes to header fields that initLayoutManager assigns, so the header must be inflated
 * before a reply arrives.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.LawyerDetailsAdapter;
import com.jalnoria.attorneyuser.adapter.LawyserDetailsCaseAdapter_1;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.FindLawyerBean;
import com.jalnoria.attorneyuser.bean.base.FindLawyerContinueBean;
import com.jalnoria.attorneyuser.bean.base.LawyerAdditionalsBean;
import com.jalnoria.attorneyuser.bean.base.UserInfoBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseFocusBean;
import com.jalnoria.attorneyuser.bean.response.ResponseLawyerMainBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.CallHttpHxUserInfoUtil;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupwindowAskType;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lawyer detail page. The profile block is a header view on the list, and the list rows are this
 * lawyer's comments from the response's getCommon(). The case list sits inside the header as its
 * own RecyclerView.
 */
public class LawyerDetailsListActivity_1 extends BaseListActivity {
    /**
     * ButterKnife looks up m_tvAmount and m_tvCommit by id, so the layout returned here must
     * contain tv_amount and tv_commit.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawyer_details_list_1;
    }

    /**
     * Paint.setFlags replaces every paint flag with the underline flag alone, which clears
     * antialiasing; the next line turns it back on.
     */
    @Override
    protected void initView() {
        // Sets an empty title text on the common title bar.
        Utils.initCommonTitle(this,"", true);
        m_tvCommit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        m_tvCommit.getPaint().setAntiAlias(true);
    }

    /**
     * Adapter for the comment rows; the base class gets it through getListAdapter, and the header
     * profile sits above these rows.
     */
    private LawyerDetailsAdapter m_myOrderAdapter = new LawyerDetailsAdapter();

    @Override
    protected void initData() {
        // Lawyer id, null if the extra is absent; it is sent to homePage, focus and findConsult
        // and forwarded to the chat and notify screens.
        m_strLid = getIntent().getStringExtra("law_id");
    }

    /**
     * The base list class gets the comment adapter from here.
     */
    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_myOrderAdapter;
    }

    /**
     * Header view references, assigned in initLayoutManager and filled by the homepage response in
     * requestData.
     */
    private ImageView m_ivIcon;
    private TextView m_tvName;
    private ImageView m_ivStar1;
    private ImageView m_ivStar2;
    private ImageView m_ivStar3;
    private ImageView m_ivStar4;
    private ImageView m_ivStar5;
    private TextView m_tvStartCount;
    private TextView m_tvFocus;
    private TextView m_tvPression1;
    private TextView m_tvPression2;
    private TextView m_tvPression3;
    private TextView m_tvPression4;
    private TextView m_tvOffice;
    private TextView m_tvAddress;
    private TextView m_tvText1;
    private TextView m_tvText2;
    private ImageView m_ivDown;
    private ImageView m_ivUp;
    private LinearLayout m_llComment;
    private LinearLayout m_llResume;
    private TextView m_tvType;
    /**
     * Adapter for the case list nested inside the header; it is filled either with the lawyer's
     * cases or with one placeholder row.
     */
    private LawyserDetailsCaseAdapter_1 m_adapterCommon = new LawyserDetailsCaseAdapter_1();

    /**
     * Inflates the profile header with the list as the parent for layout params but attachToRoot
     * false, because the header is attached through addHeaderView, not directly to the
     * RecyclerView.
     */
    @Override
    protected void initLayoutManager() {
        View view = LayoutInflater.from(this).inflate(R.layout.head_lawyer_details_info, mRecyclerView, false);

        m_ivIcon = view.findViewById(R.id.iv_icon);
        m_tvName = view.findViewById(R.id.tv_name);
        m_ivStar1 = view.findViewById(R.id.iv_star1);
        m_ivStar2 = view.findViewById(R.id.iv_star2);
        m_ivStar3 = view.findViewById(R.id.iv_star3);
        m_ivStar4 = view.findViewById(R.id.iv_star4);
        m_ivStar5 = view.findViewById(R.id.iv_star5);
        m_tvStartCount = view.findViewById(R.id.tv_start_count);
        m_tvFocus = view.findViewById(R.id.tv_focus);
        m_tvPression1 = view.findViewById(R.id.tv_pression_1);
        m_tvPression2 = view.findViewById(R.id.tv_pression_2);
        m_tvPression3 = view.findViewById(R.id.tv_pression_3);
        m_tvPression4 = view.findViewById(R.id.tv_pression_4);
        m_tvOffice = view.findViewById(R.id.tv_office);
        m_tvAddress = view.findViewById(R.id.tv_address);
        m_tvText1 = view.findViewById(R.id.tv_text1);
        m_tvText2 = view.findViewById(R.id.tv_text2);
        m_tvType = view.findViewById(R.id.tv_type);
        RecyclerView rvSuccess = view.findViewById(R.id.rv_success);
        m_llComment = view.findViewById(R.id.ll_comment);
        m_llResume = view.findViewById(R.id.ll_resume);
        m_ivUp = view.findViewById(R.id.iv_up);
        m_ivDown = view.findViewById(R.id.iv_down);

        // Tapping follow only sends the request; the label changes when the server reply reaches
        // isFocus.
        m_tvFocus.setOnClickListener(v -> callHttpForFocus());
        // tv_text1 and tv_text2 hold the same evaluation text; the up arrow collapses it by hiding
        // tv_text2 and swaps to the down arrow, and the down arrow does the reverse.
        m_ivUp.setOnClickListener(v -> {
            m_ivUp.setVisibility(View.GONE);
            m_ivDown.setVisibility(View.VISIBLE);
            m_tvText2.setVisibility(View.GONE);
        });
        m_ivDown.setOnClickListener(v -> {
            m_ivUp.setVisibility(View.VISIBLE);
            m_ivDown.setVisibility(View.GONE);
            m_tvText2.setVisibility(View.VISIBLE);
        });

        // Nested scrolling is off so the inner case list does not scroll on its own inside the
        // outer list's header and moves with the page instead.
        rvSuccess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSuccess.setItemAnimator(new DefaultItemAnimator());
        rvSuccess.setAdapter(m_adapterCommon);
        rvSuccess.setNestedScrollingEnabled(false);

        // The header becomes the first item of the outer list.
        mRecyclerViewAdapter.addHeaderView(view);
        // Load-more is turned off, so the comments come only from the page that requestData
        // fetches, not from scrolling to the end.
        mRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Sends the current page and lawyer id to homePage. On status 1 the data string is decrypted,
     * parsed into ResponseLawyerMainBean, written into the header, and getCommon() is handed to
     * the base class. Any other status or a failure reports a load error, and the finish callback
     * always closes the load.
     */
    @Override
    protected void requestData() {
        ApiStores.homePage(mCurrentPage, m_strLid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    ResponseLawyerMainBean lawyerMainBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), ResponseLawyerMainBean.class);
                    m_tvName.setText(lawyerMainBean.getRes().getUsername());
                    m_tvOffice.setText(lawyerMainBean.getRes().getOffice());
                    // A null province or city becomes an empty string, because MessageFormat would
                    // print the word null. For example, a province with a null city shows just the
                    // province.
                    String strProvince = "";
                    if (lawyerMainBean.getRes().getProvince() != null){
                        strProvince = lawyerMainBean.getRes().getProvince();
                    }
                    String strCity = "";
                    if (lawyerMainBean.getRes().getCity() != null){
                        strCity = lawyerMainBean.getRes().getCity();
                    }
                    m_tvAddress.setText(MessageFormat.format("{0}{1}", strProvince, strCity));
                    // The price string is shown as given; only the exact string "0" changes the
                    // commit text to the free consultation label, so a value such as "0.00" keeps
                    // the layout's text.
                    m_tvAmount.setText(lawyerMainBean.getRes().getPrice());
                    if ("0".equals(lawyerMainBean.getRes().getPrice())){
                        m_tvCommit.setText("免费咨询");
                    }
                    RoundImageUtil.setRoundImage(LawyerDetailsListActivity_1.this, lawyerMainBean.getRes().getHeadimg(), m_ivIcon);
                    // Kept so the head image can be passed as strPic to NotifyLawyerFindActivity.
                    m_strLawyserIcon = lawyerMainBean.getRes().getHeadimg();
                    isFocus(lawyerMainBean.getIs_follow());
                    m_tvType.setText(lawyerMainBean.getRes().getPartisan());
                    // Up to four profession names fill the four slots in order, and each filled
                    // slot is made visible. With two professions only slots 1 and 2 appear, and
                    // entries past the fourth are not shown.
                    if (lawyerMainBean.getRes().getProfession() != null && !lawyerMainBean.getRes().getProfession().isEmpty()) {
                        for (int i = 0; i < lawyerMainBean.getRes().getProfession().size(); i++) {
                            if (i == 0) {
                                m_tvPression1.setText(lawyerMainBean.getRes().getProfession().get(i).getName());
                                m_tvPression1.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                m_tvPression2.setText(lawyerMainBean.getRes().getProfession().get(i).getName());
                                m_tvPression2.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                m_tvPression3.setText(lawyerMainBean.getRes().getProfession().get(i).getName());
                                m_tvPression3.setVisibility(View.VISIBLE);
                            } else if (i == 3) {
                                m_tvPression4.setText(lawyerMainBean.getRes().getProfession().get(i).getName());
                                m_tvPression4.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Grade n from 1 to 5 gives n filled stars (star_s), the rest empty (star_n),
                    // and the text "n.0". For example, grade 3 shows three filled stars and "3.0".
                    // Any other value, such as 0 or 6, shows five empty stars and "0".
                    if (lawyerMainBean.getRes().getGrade() == 1) {
                        m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_tvStartCount.setText("1.0");
                    } else if (lawyerMainBean.getRes().getGrade() == 2) {
                        m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_tvStartCount.setText("2.0");
                    } else if (lawyerMainBean.getRes().getGrade() == 3) {
                        m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_tvStartCount.setText("3.0");
                    } else if (lawyerMainBean.getRes().getGrade() == 4) {
                        m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_tvStartCount.setText("4.0");
                    } else if (lawyerMainBean.getRes().getGrade() == 5) {
                        m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_s));
                        m_tvStartCount.setText("5.0");
                    } else {
                        m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                        m_tvStartCount.setText("0");
                    }

                    // Kept for findConsult and for NotifyLawyerFindActivity; before the first
                    // reply it holds its initial 1.
                    m_iGrade = lawyerMainBean.getRes().getGrade();

                    // A null or empty evaluation is replaced by a placeholder meaning none yet.
                    // The same text goes into both the short and the expanded view.
                    String strEvaluate = "暂无";
                    if (lawyerMainBean.getRes().getEvaluate() != null && !"".equals(lawyerMainBean.getRes().getEvaluate())) {
                        strEvaluate = lawyerMainBean.getRes().getEvaluate();
                    }
                    m_tvText1.setText(strEvaluate);
                    m_tvText2.setText(strEvaluate);
                    // With no cases, one placeholder bean carrying a "no cases uploaded" message
                    // is shown, so the case list shows a message row instead of nothing.
                    if (lawyerMainBean.getAdditionals().size() > 0){
                        m_adapterCommon.setDataList(lawyerMainBean.getAdditionals());
                    } else {
                        List<LawyerAdditionalsBean> listData = new ArrayList<>();
                        listData.add(new LawyerAdditionalsBean("该律师尚未上传案例"));
                        m_adapterCommon.setDataList(listData);
                    }
                    // With zero comments the comment section heading is hidden, but the empty list
                    // is still passed on so the base class finishes its load.
                    if (lawyerMainBean.getCommon().size() == 0){
                        m_llComment.setVisibility(View.GONE);
                    }
                    executeOnLoadDataSuccess(lawyerMainBean.getCommon(), true);
                } else {
                    // Puts the list in its error state first, then shows the server's own error
                    // message.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerDetailsListActivity_1.this, responseBaseBean);
                }
            }

            @Override
            public void OnFailure(String err) {
                // A transport failure only marks the load as failed; no message is shown here.
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestFinish() {
                // Called after success or failure, so the base class ends its loading state in
                // both cases.
                executeOnLoadFinish();
            }

            @Override
            public void OnRequestStart() {

            }
        });
    }

    /**
     * Sends the lawyer id to the focus endpoint. On status 1 the returned focus value sets the
     * label. The not-logged-in result text opens a dialog whose button starts MainActivity with
     * not_logger_in set, and any other result is shown as a toast. The wait dialog covers the
     * request from start to finish.
     */
    private void callHttpForFocus() {
        ApiStores.focus(m_strLid, new HttpCallback<ResponseFocusBean>() {
            @Override
            public void OnSuccess(ResponseFocusBean responseFocusBean) {
                if (responseFocusBean.getStatus() == 1) {
                    isFocus(responseFocusBean.getFocus());
                } else {
                    if (responseFocusBean.getResult().equals("用户尚未登录")) {
                        View.OnClickListener listener = view -> {
                            Intent intent = new Intent(LawyerDetailsListActivity_1.this, MainActivity.class);
                            intent.putExtra("not_logger_in", true);
                            startActivity(intent);
                        };
                        FailureDataUtils.showConfirmDialog(LawyerDetailsListActivity_1.this, "", "登录超时。请重新登录！", listener,
                                false);
                    } else {
                        Utils.showToast(LawyerDetailsListActivity_1.this, responseFocusBean.getResult());
                    }
                }
            }

            @Override
            public void OnFailure(String err) {
                AlertUtils.MessageAlertShow(LawyerDetailsListActivity_1.this, "错误", err);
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
     * Head image URL from the latest homepage reply, null until one arrives.
     */
    private String m_strLawyserIcon;

    /**
     * Asks findConsult for a consultation of the chosen type using the stored grade and lawyer id.
     * OnRequestFinish is empty, so each branch closes waitDialog itself; the continue branch hands
     * the dialog to CallHttpHxUserInfoUtil.
     */
    private void callHttpForCommit(final String strType) {
        ApiStores.findConsult(m_iGrade, m_strLid, strType,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getStatus() == 1) {
                            // A "continue" result means the reply carries an existing
                            // consultation, so the chat screen is opened with its id and end time.
                            if ("continue".equals(responseBaseBean.getResult())) {
                                FindLawyerContinueBean findLawyerContinueBean = new Gson().fromJson(Decrypt.getInstance()
                                        .decrypt(responseBaseBean.getData()),
                                        FindLawyerContinueBean.class);
                                // Fetches the chat user's profile by username before opening the
                                // chat, because the chat title and the other party's icon come
                                // from it.
                                CallHttpHxUserInfoUtil.callHttpGetHXUserInfo(LawyerDetailsListActivity_1.this, waitDialog, findLawyerContinueBean.getUsername(),
                                        result -> {
                                            // Any result that is not a UserInfoBean is ignored and
                                            // no chat screen opens.
                                            if (!(result instanceof UserInfoBean))
                                                return;
                                            UserInfoBean userInfoBean = (UserInfoBean) result;
                                            // The other party's head image is stored globally for
                                            // the chat screen to use.
                                            GlobalVariables.setHxOtherIcon(userInfoBean.getHead());
                                            Intent intent = new Intent(LawyerDetailsListActivity_1.this, ChatActivity.class);
                                            intent.putExtra("userId", findLawyerContinueBean.getUsername());
                                            intent.putExtra("chatType", 1);
                                            intent.putExtra("chatTYpeChatTime", findLawyerContinueBean.getEnd_time());
                                            intent.putExtra("chatUserInfoTitle", userInfoBean.getNickname());
                                            intent.putExtra("law_id", m_strLid);
                                            intent.putExtra("type", "2");
                                            intent.putExtra("wzid", findLawyerContinueBean.getId());
                                            startActivity(intent);
                                        });
                            } else {
                                FindLawyerBean findLawyerBean = new Gson().fromJson(
                                        Decrypt.getInstance().decrypt(responseBaseBean.getData()), FindLawyerBean.class);
                                // The notify screen opens only when the reply has a wzid. The chat
                                // time is sent as "0" here, while the continue path sends the real
                                // end time.
                                if (findLawyerBean.getWzid() != null) {
                                    Intent intent = new Intent(LawyerDetailsListActivity_1.this, NotifyLawyerFindActivity.class);
                                    intent.putExtra("iGrade", m_iGrade);
                                    intent.putExtra("strLawyerId", m_strLid);
                                    intent.putExtra("wzid", findLawyerBean.getWzid());
                                    intent.putExtra("strPic", m_strLawyserIcon);
                                    intent.putExtra("chatTYpeChatTime", "0");
                                    intent.putExtra("type", "2");
                                    intent.putExtra("callForType", strType);
                                    startActivity(intent);
                                }
                                waitDialog.dismiss();
                            }
                        } else {
                            // 律币不足
                            if (responseBaseBean.getResult().equals("律币不足")) {
                                Utils.showDialog(LawyerDetailsListActivity_1.this, R.layout.center_dialog_layout,
                                        v -> {
                                            Intent intent = new Intent(LawyerDetailsListActivity_1.this, MyWalletActivity.class);
                                            intent.putExtra("forResult", 112);
                                            startActivityForResult(intent, 112);
                                        });
                            } else {
                                // Any other failure status shows the server's own message.
                                FailureDataUtils.showServerReturnErrorMessageFragment(LawyerDetailsListActivity_1.this,
                                        responseBaseBean);
                            }
                            waitDialog.dismiss();
                        }
                    }

                    @Override
                    public void OnFailure(String err) {
                        // A transport failure closes the wait dialog and shows the error text in
                        // an alert.
                        waitDialog.dismiss();
                        AlertUtils.MessageAlertShow(LawyerDetailsListActivity_1.this, "错误", err);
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

    /**
     * Defaults to 1 until requestData stores the lawyer's real grade.
     */
    private int m_iGrade = 1;

    private String m_strLid;

    /**
     * Price text view, bound by ButterKnife and filled from the homepage reply.
     */
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    /**
     * Commit button, underlined in initView and relabelled for a zero price.
     */
    @BindView(R.id.tv_commit)
    TextView m_tvCommit;

    /**
     * A value of 1 shows the followed label; any other value, including 0 or an unexpected code,
     * shows the follow label.
     */
    private void isFocus(int isFocus) {
        if (isFocus == 1) {
            m_tvFocus.setText("已关注");
        } else {
            m_tvFocus.setText("+关注");
        }
    }

    /**
     * The picker is shown at the bottom center of the window that holds the header icon. The
     * chosen item's toString() becomes the consultation type sent to findConsult.
     */
    private void showPopSelect() {
        PopupwindowAskType popupwindowAskType = new PopupwindowAskType(this, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object o) {
                callHttpForCommit(o.toString());
            }
        });
        popupwindowAskType.showAtLocation(m_ivIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only tv_commit is bound, and a tap on it opens the consultation type picker.
     */
    @OnClick({R.id.tv_commit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            showPopSelect();
        }
    }


}
