/*
 * Shows one lawyer's profile, fetched by the id passed in the launching intent, and offers actions
 * on it. getData requests the profile, decrypts and parses it into m_rlBean, then fills the views:
 * the service number, name, office, up to six price and time pairs, up to four profession tags, a
 * five-star grade, an evaluation text and the case list adapter. onViewClick reuses that loaded
 * state: the phone number for dialing, the parsed bean for the save popup, and the id for the
 * lawsuit screens and the follow request. A consultation is submitted through callHttpForCommit.
 * It is reached either from the ask-type popup or from the result of the ask screen in
 * onActivityResult. The reply leads to a chat, a waiting screen, the wallet or an error message.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.LawyserDetailsCaseAdapter;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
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
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowLawyerDetails;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupwindowAskType;

import java.util.ArrayList;
import java.util.List;

public class LawyerDetailsListActivity extends BaseHttpCompatActivity {

    /**
     * Profile parsed by the last successful getData. It stays null until then, and it is handed
     * whole to the save popup in onViewClick.
     */
    private ResponseLawyerMainBean m_rlBean;
    /**
     * Created together with the activity so that initView can attach it to rvSuccess before any
     * data arrives. getData later replaces its list with the lawyer's cases or a placeholder row.
     */
    private LawyserDetailsCaseAdapter m_adapterCommon = new LawyserDetailsCaseAdapter();
    /**
     * Request code for the ask screen started from ll_ask. onActivityResult matches on this value
     * to submit the chosen consultation type.
     */
    public static final int INTENT_CALL_FOR_LAWYER = 0;
    /**
     * Service phone number taken from the profile. It is shown in m_tvTel and appended to "tel:"
     * when the dial row is tapped.
     */
    private String m_strTel;

    @BindView(R.id.tv_tel)
    TextView m_tvTel;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_office)
    TextView m_tvOffice;
    /**
     * The six amount and minutes pairs are filled by index from the profile's navs list. A slot
     * whose index lies past the end of that list keeps whatever the layout shows.
     */
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;
    @BindView(R.id.minutes1)
    TextView m_tvMinutes1;
    @BindView(R.id.tv_amount2)
    TextView m_tvAmount2;
    @BindView(R.id.minutes2)
    TextView m_tvMinutes2;
    @BindView(R.id.tv_amount3)
    TextView m_tvAmount3;
    @BindView(R.id.minutes3)
    TextView m_tvMinutes3;
    @BindView(R.id.tv_amount4)
    TextView m_tvAmount4;
    @BindView(R.id.minutes4)
    TextView m_tvMinutes4;
    @BindView(R.id.tv_amount5)
    TextView m_tvAmount5;
    @BindView(R.id.minutes5)
    TextView m_tvMinutes5;
    @BindView(R.id.tv_amount6)
    TextView m_tvAmount6;
    @BindView(R.id.minutes6)
    TextView m_tvMinutes6;


    @BindView(R.id.ll_save_file)
    LinearLayout m_llSaveFile;
    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;
    /**
     * Each of the five star images gets a filled or empty background from the grade ladder in
     * getData.
     */
    @BindView(R.id.iv_star1)
    ImageView m_ivStar1;
    @BindView(R.id.iv_star2)
    ImageView m_ivStar2;
    @BindView(R.id.iv_star3)
    ImageView m_ivStar3;
    @BindView(R.id.iv_star4)
    ImageView m_ivStar4;
    @BindView(R.id.iv_star5)
    ImageView m_ivStar5;
    @BindView(R.id.tv_start_count)
    TextView m_tvStartCount;
    @BindView(R.id.tv_focus)
    TextView m_tvFocus;
    @BindView(R.id.tv_text2)
    TextView m_tvText2;
    @BindView(R.id.tv_type)
    TextView m_tvType;
    /**
     * Profession tags are filled and made visible in order, so any tag the profession list does
     * not reach keeps its layout visibility.
     */
    @BindView(R.id.tv_pression_1)
    TextView m_tvPression1;
    @BindView(R.id.tv_pression_2)
    TextView m_tvPression2;
    @BindView(R.id.tv_pression_3)
    TextView m_tvPression3;
    @BindView(R.id.tv_pression_4)
    TextView m_tvPression4;

    /**
     * Case list, backed by m_adapterCommon and configured in initView.
     */
    @BindView(R.id.rv_success)
    RecyclerView rvSuccess;

    /**
     * Lawyer id read from the "law_id" extra. Every request in this class carries it, and so do
     * the forwarded intents except the ask screen.
     */
    private String m_strLid;
    /**
     * Head image URL kept from the profile so it can be forwarded to the waiting screen after a
     * consultation is submitted.
     */
    private String m_strLawyserIcon;

    /**
     * Starts at 1 and is overwritten by the profile grade once getData succeeds. callHttpForCommit
     * sends this value, so a submission made before the profile loads sends 1.
     */
    private int m_iGrade = 1;

    @Override
    protected void initView() {
        // Sets the shared title bar with a back icon.
        Utils.initCommonTitle(this, "律师详情", true, R.mipmap.back_b);

        // Vertical, non-reversed layout, so cases stack top to bottom in list order.
        rvSuccess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSuccess.setItemAnimator(new DefaultItemAnimator());
        rvSuccess.setAdapter(m_adapterCommon);
        // Turns off nested scrolling for the list, which matters when it sits inside a scrolling
        // parent.
        rvSuccess.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // Must run before getData, which sends m_strLid. If the extra is absent, the id is null
        // and the requests carry null.
        m_strLid = getIntent().getStringExtra("law_id");
    }

    @Override
    protected void getData() {

        // Fetches the profile for m_strLid. All view binding happens inside this callback, on the
        // reply.
        ApiStores.homePage(1, m_strLid,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean baseBean) {
                        // Status 1 is the only success case. Any other status marks the load as
                        // failed and lets FailureDataUtils show the server's message.
                        if (baseBean.getStatus() == 1) {
                            // Reports success to the base class before any view is filled.
                            executeOnLoadDataSuccess(true);

                            // The response's data field is decrypted first, and the resulting JSON
                            // is parsed with Gson. The bean is kept in m_rlBean for the click
                            // handlers and the save popup.
                            m_rlBean = new Gson().fromJson(Decrypt.getInstance().decrypt(baseBean.getData()), ResponseLawyerMainBean.class);
                            m_strTel = m_rlBean.getRes().getService();
                            m_tvTel.setText(m_strTel);
                            m_tvName.setText(m_rlBean.getRes().getUsername());
                            m_tvOffice.setText(m_rlBean.getRes().getOffice());
                            // Each branch writes price and time for indices 0 to size-1 into the
                            // matching slots. For example, a list of 3 fills slots 1 to 3 and
                            // leaves slots 4 to 6 as they were. A size of 0 or above 6 matches no
                            // branch and leaves all six slots unchanged.
                            if (m_rlBean.getRes().getNavs().size() == 6) {
                                m_tvAmount1.setText(m_rlBean.getRes().getNavs().get(0).getPrice());
                                m_tvAmount2.setText(m_rlBean.getRes().getNavs().get(1).getPrice());
                                m_tvAmount3.setText(m_rlBean.getRes().getNavs().get(2).getPrice());
                                m_tvAmount4.setText(m_rlBean.getRes().getNavs().get(3).getPrice());
                                m_tvAmount5.setText(m_rlBean.getRes().getNavs().get(4).getPrice());
                                m_tvAmount6.setText(m_rlBean.getRes().getNavs().get(5).getPrice());

                                m_tvMinutes1.setText(m_rlBean.getRes().getNavs().get(0).getTime());
                                m_tvMinutes2.setText(m_rlBean.getRes().getNavs().get(1).getTime());
                                m_tvMinutes3.setText(m_rlBean.getRes().getNavs().get(2).getTime());
                                m_tvMinutes4.setText(m_rlBean.getRes().getNavs().get(3).getTime());
                                m_tvMinutes5.setText(m_rlBean.getRes().getNavs().get(4).getTime());
                                m_tvMinutes6.setText(m_rlBean.getRes().getNavs().get(5).getTime());
                            } else if (m_rlBean.getRes().getNavs().size() == 5) {
                                m_tvAmount1.setText(m_rlBean.getRes().getNavs().get(0).getPrice());
                                m_tvAmount2.setText(m_rlBean.getRes().getNavs().get(1).getPrice());
                                m_tvAmount3.setText(m_rlBean.getRes().getNavs().get(2).getPrice());
                                m_tvAmount4.setText(m_rlBean.getRes().getNavs().get(3).getPrice());
                                m_tvAmount5.setText(m_rlBean.getRes().getNavs().get(4).getPrice());

                                m_tvMinutes1.setText(m_rlBean.getRes().getNavs().get(0).getTime());
                                m_tvMinutes2.setText(m_rlBean.getRes().getNavs().get(1).getTime());
                                m_tvMinutes3.setText(m_rlBean.getRes().getNavs().get(2).getTime());
                                m_tvMinutes4.setText(m_rlBean.getRes().getNavs().get(3).getTime());
                                m_tvMinutes5.setText(m_rlBean.getRes().getNavs().get(4).getTime());
                            } else if (m_rlBean.getRes().getNavs().size() == 4) {
                                m_tvAmount1.setText(m_rlBean.getRes().getNavs().get(0).getPrice());
                                m_tvAmount2.setText(m_rlBean.getRes().getNavs().get(1).getPrice());
                                m_tvAmount3.setText(m_rlBean.getRes().getNavs().get(2).getPrice());
                                m_tvAmount4.setText(m_rlBean.getRes().getNavs().get(3).getPrice());

                                m_tvMinutes1.setText(m_rlBean.getRes().getNavs().get(0).getTime());
                                m_tvMinutes2.setText(m_rlBean.getRes().getNavs().get(1).getTime());
                                m_tvMinutes3.setText(m_rlBean.getRes().getNavs().get(2).getTime());
                                m_tvMinutes4.setText(m_rlBean.getRes().getNavs().get(3).getTime());
                            } else if (m_rlBean.getRes().getNavs().size() == 3) {
                                m_tvAmount1.setText(m_rlBean.getRes().getNavs().get(0).getPrice());
                                m_tvAmount2.setText(m_rlBean.getRes().getNavs().get(1).getPrice());
                                m_tvAmount3.setText(m_rlBean.getRes().getNavs().get(2).getPrice());

                                m_tvMinutes1.setText(m_rlBean.getRes().getNavs().get(0).getTime());
                                m_tvMinutes2.setText(m_rlBean.getRes().getNavs().get(1).getTime());
                                m_tvMinutes3.setText(m_rlBean.getRes().getNavs().get(2).getTime());
                            } else if (m_rlBean.getRes().getNavs().size() == 2) {
                                m_tvAmount1.setText(m_rlBean.getRes().getNavs().get(0).getPrice());
                                m_tvAmount2.setText(m_rlBean.getRes().getNavs().get(1).getPrice());

                                m_tvMinutes1.setText(m_rlBean.getRes().getNavs().get(0).getTime());
                                m_tvMinutes2.setText(m_rlBean.getRes().getNavs().get(1).getTime());
                            } else if (m_rlBean.getRes().getNavs().size() == 1) {
                                m_tvAmount1.setText(m_rlBean.getRes().getNavs().get(0).getPrice());

                                m_tvMinutes1.setText(m_rlBean.getRes().getNavs().get(0).getTime());
                            }
                            // Loads the head image with corner radius 10 and shows the placeholder
                            // drawable until it arrives.
                            RoundImageUtil.setRoundImage(LawyerDetailsListActivity.this, m_rlBean.getRes().getHeadimg(), m_ivIcon, R.drawable.place_holder, 10);
                            m_strLawyserIcon = m_rlBean.getRes().getHeadimg();
                            // The follow flag sits at the top level of the response, not inside
                            // res; isFocus turns it into the button label.
                            isFocus(m_rlBean.getIs_follow());
                            m_tvType.setText(m_rlBean.getRes().getPartisan());
                            if (m_rlBean.getRes().getProfession() != null && !m_rlBean.getRes().getProfession().isEmpty()) {       //律师职业类型
                                // Only indices 0 to 3 have a tag view, so a fifth or later
                                // profession is skipped. Each tag that is reached gets its name
                                // and becomes visible.
                                for (int i = 0; i < m_rlBean.getRes().getProfession().size(); i++) {
                                    if (i == 0) {
                                        m_tvPression1.setText(m_rlBean.getRes().getProfession().get(i).getName());
                                        m_tvPression1.setVisibility(View.VISIBLE);
                                    } else if (i == 1) {
                                        m_tvPression2.setText(m_rlBean.getRes().getProfession().get(i).getName());
                                        m_tvPression2.setVisibility(View.VISIBLE);
                                    } else if (i == 2) {
                                        m_tvPression3.setText(m_rlBean.getRes().getProfession().get(i).getName());
                                        m_tvPression3.setVisibility(View.VISIBLE);
                                    } else if (i == 3) {
                                        m_tvPression4.setText(m_rlBean.getRes().getProfession().get(i).getName());
                                        m_tvPression4.setVisibility(View.VISIBLE);
                                    }

                                }
                            }

                            // A grade n from 1 to 5 fills the first n stars with star_s, gives the
                            // rest star_n, and shows n with one decimal. For example, grade 3
                            // gives three filled stars and "3.0". Any other grade, such as 0,
                            // shows five empty stars and "0".
                            if (m_rlBean.getRes().getGrade() == 1) {
                                m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_tvStartCount.setText("1.0");
                            } else if (m_rlBean.getRes().getGrade() == 2) {
                                m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_tvStartCount.setText("2.0");
                            } else if (m_rlBean.getRes().getGrade() == 3) {
                                m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_tvStartCount.setText("3.0");
                            } else if (m_rlBean.getRes().getGrade() == 4) {
                                m_ivStar1.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar2.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar3.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar4.setBackground(getResources().getDrawable(R.mipmap.star_s));
                                m_ivStar5.setBackground(getResources().getDrawable(R.mipmap.star_n));
                                m_tvStartCount.setText("4.0");
                            } else if (m_rlBean.getRes().getGrade() == 5) {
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
                            // Stored even when it lies outside 1 to 5, so callHttpForCommit sends
                            // the server's raw grade.
                            m_iGrade = m_rlBean.getRes().getGrade();
                            // A null or empty evaluation falls back to a fixed placeholder text
                            // instead of leaving the field blank.
                            String strEvaluate = (m_rlBean.getRes().getEvaluate() == null || "".equals(m_rlBean.getRes().getEvaluate())) ? "暂无" : m_rlBean.getRes().getEvaluate();
                            m_tvText2.setText(strEvaluate);

                            //添加案例列表;
                            if (m_rlBean.getAdditionals().size() > 0) {
                                // An empty case list is replaced with a single item that carries a
                                // message, so the adapter always gets at least one row.
                                m_adapterCommon.setDataList(m_rlBean.getAdditionals());
                            } else {
                                List<LawyerAdditionalsBean> lstBean = new ArrayList<>();
                                lstBean.add(new LawyerAdditionalsBean("该律师尚未上传案例"));
                                m_adapterCommon.setDataList(lstBean);
                            }
                        } else {
                            executeOnLoadDataSuccess(false);
                            FailureDataUtils.showServerReturnErrorMessageFragment(LawyerDetailsListActivity.this, baseBean);
                        }

                    }

                    @Override
                    public void OnFailure(String e) {
                        // A transport failure only marks the load as failed; no message is shown
                        // here.
                        executeOnLoadDataSuccess(false);
                    }

                    @Override
                    public void OnRequestStart() {
                    }

                    @Override
                    public void OnRequestFinish() {
                    }
                }
        );
    }


    /**
     * One handler for all clickable rows, dispatched on view id. The five lawsuit buttons open
     * LawsuitActivity with fixed type values: ll_btn1 to ll_btn3 send 1 to 3, ll_btn4 sends 5 and
     * ll_btn5 sends 4.
     */
    @OnClick({R.id.ll_tel, R.id.ll_save, R.id.ll_focus, R.id.ll_ask, R.id.ll_btn1, R.id.ll_btn2, R.id.ll_btn3, R.id.ll_btn4, R.id.ll_btn5})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                // The popup gets the loaded profile and reports back through the callback. The
                // result is cast to boolean, and the toast shows the saved or failed text
                // accordingly.
                final PopupWindowLawyerDetails popDetails = new PopupWindowLawyerDetails(this, m_rlBean, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object result) {
                        boolean bResult = (boolean) result;
                        if (bResult) {
                            Utils.showToast(LawyerDetailsListActivity.this, "保存成功");
                        } else {
                            Utils.showToast(LawyerDetailsListActivity.this, "保存失败");
                        }
                    }
                });
                // Shown at the bottom center of the window that holds m_ivIcon.
                popDetails.showAtLocation(m_ivIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_btn1:
                // Each lawsuit launch passes the lawyer id under "strLawId" and its type under
                // LawsuitActivity.INTENT_TYPE.
                Intent intent = new Intent(LawyerDetailsListActivity.this, LawsuitActivity.class);
                intent.putExtra("strLawId", m_strLid);
                intent.putExtra(LawsuitActivity.INTENT_TYPE, 1);
                startActivity(intent);
                break;
            case R.id.ll_btn2:
                Intent intent1 = new Intent(LawyerDetailsListActivity.this, LawsuitActivity.class);
                intent1.putExtra("strLawId", m_strLid);
                intent1.putExtra(LawsuitActivity.INTENT_TYPE, 2);
                startActivity(intent1);
                break;
            case R.id.ll_btn3:
                Intent intent2 = new Intent(LawyerDetailsListActivity.this, LawsuitActivity.class);
                intent2.putExtra("strLawId", m_strLid);
                intent2.putExtra(LawsuitActivity.INTENT_TYPE, 3);
                startActivity(intent2);
                break;
            case R.id.ll_btn4:
                Intent intent3 = new Intent(LawyerDetailsListActivity.this, LawsuitActivity.class);
                intent3.putExtra("strLawId", m_strLid);
                intent3.putExtra(LawsuitActivity.INTENT_TYPE, 5);
                startActivity(intent3);
                break;
            case R.id.ll_btn5:
                Intent intent4 = new Intent(LawyerDetailsListActivity.this, LawsuitActivity.class);
                intent4.putExtra("strLawId", m_strLid);
                intent4.putExtra(LawsuitActivity.INTENT_TYPE, 4);
                startActivity(intent4);
                break;
            case R.id.ll_focus:
                callHttpForFocus();
                break;
            case R.id.ll_tel:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + m_strTel));
                startActivity(intentTel);
                break;
            case R.id.ll_ask:
                // Unlike the other LawsuitActivity launches, this one sends type 0 and no lawyer
                // id, and it waits for a result. onActivityResult then submits the returned call
                // type.
                Intent intentask = new Intent(this, LawsuitActivity.class);
                intentask.putExtra(LawsuitActivity.INTENT_TYPE, 0);
                startActivityForResult(intentask, INTENT_CALL_FOR_LAWYER);
                break;
        }
    }

    /**
     * Maps a follow flag to the button label: 1 shows the followed text, and any other value shows
     * the follow prompt.
     */
    private void isFocus(int flag) {
        if (flag == 1) {
            m_tvFocus.setText("已关注");
        } else {
            m_tvFocus.setText("加关注");
        }
    }

    /**
     * Sends the follow request for m_strLid and sets the label from the focus value the server
     * returns, so the label follows server state rather than flipping locally. The wait dialog
     * covers the request from start to finish.
     */
    private void callHttpForFocus() {
        ApiStores.focus(m_strLid, new HttpCallback<ResponseFocusBean>() {
            @Override
            public void OnSuccess(ResponseFocusBean focusBean) {
                if (focusBean.getStatus() == 1) {
                    isFocus(focusBean.getFocus());
                } else if (focusBean.getResult().equals("用户尚未登录")) {
                    View.OnClickListener onClickListener = v -> {
                        Intent intent = new Intent(LawyerDetailsListActivity.this, MainActivity.class);
                        intent.putExtra("not_logger_in", true);
                        startActivity(intent);
                    };
                    FailureDataUtils.showConfirmDialog(LawyerDetailsListActivity.this, "", "登录超时。请重新登录！", onClickListener, false);
                } else {
                    Utils.showToast(LawyerDetailsListActivity.this, focusBean.getResult());
                }
            }

            @Override
            public void OnFailure(String e) {
                // A transport failure shows an error alert that carries the callback's message.
                AlertUtils.MessageAlertShow(LawyerDetailsListActivity.this, "错误", e);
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
     * Lets the user pick a consultation type in a popup and submits it at once. The popup result
     * is turned into a string with toString before it is sent.
     */
    private void showPopSelect() {
        final PopupwindowAskType popAsk = new PopupwindowAskType(this, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object result) {
                String strCallType = result.toString();

                callHttpForCommit(strCallType);
            }
        });
        popAsk.showAtLocation(m_ivIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Submits a consultation request with m_iGrade, m_strLid and the chosen type. The wait dialog
     * is shown on request start, but OnRequestFinish leaves it alone, so each branch below decides
     * when it closes.
     */
    private void callHttpForCommit(final String strType) {
        ApiStores.findConsult(m_iGrade, m_strLid, strType, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    // A result of "continue" means the decrypted data parses as
                    // FindLawyerContinueBean. Any other successful result is parsed as
                    // FindLawyerBean.
                    if ("continue".equals(responseBaseBean.getResult())) {
                        FindLawyerContinueBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), FindLawyerContinueBean.class);
                        // The wait dialog is handed to the user-info helper and is not dismissed
                        // in this branch. The callback ignores anything that is not a
                        // UserInfoBean, so the chat opens only when the lookup yields one.
                        CallHttpHxUserInfoUtil.callHttpGetHXUserInfo(LawyerDetailsListActivity.this, waitDialog, bean.getUsername(), o -> {
                            if (!(o instanceof UserInfoBean))
                                return;
                            UserInfoBean userInfoBean = (UserInfoBean) o;

                            // Stores the other party's avatar globally before ChatActivity starts.
                            GlobalVariables.setHxOtherIcon(userInfoBean.getHead());

                            // The chat gets the bean's username as user id, chat type 1, the end
                            // time, the nickname as title, the lawyer id, type "2", and the bean
                            // id as wzid.
                            Intent intent = new Intent(LawyerDetailsListActivity.this, ChatActivity.class);
                            intent.putExtra("userId", bean.getUsername());
                            intent.putExtra("chatType", 1);
                            intent.putExtra("chatTYpeChatTime", bean.getEnd_time());        //时间
                            intent.putExtra("chatUserInfoTitle", userInfoBean.getNickname());
                            intent.putExtra("law_id", m_strLid);
                            intent.putExtra("type", "2");
                            intent.putExtra("wzid", bean.getId());
                            startActivity(intent);
                        });
                    } else {
                        FindLawyerBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), FindLawyerBean.class);
                        // Only a non-null wzid opens the waiting screen. Without one, nothing
                        // opens, but the dialog still closes below.
                        if (bean.getWzid() != null) {
                            // The waiting screen receives the grade, lawyer id, wzid, head image
                            // URL and the chosen call type, all from state kept by this activity.
                            Intent intent = new Intent(LawyerDetailsListActivity.this, NotifyLawyerFindActivity.class);
                            intent.putExtra("iGrade", m_iGrade);
                            intent.putExtra("strLawyerId", m_strLid);
                            intent.putExtra("wzid", bean.getWzid());
                            intent.putExtra("strPic", m_strLawyserIcon);
                            intent.putExtra("chatTYpeChatTime", "0");        //时间，委托没有倒计时，默认传0;
                            intent.putExtra("type", "2");
                            intent.putExtra("callForType", strType);
                            startActivity(intent);
                        }
                        waitDialog.dismiss();
                    }
                } else {
                    // The insufficient-balance result text opens a dialog whose action starts
                    // MyWalletActivity for a result, with code 112, also sent as the "forResult"
                    // extra. onActivityResult here acts only on INTENT_CALL_FOR_LAWYER, so
                    // returning from the wallet does not resubmit.
                    if (responseBaseBean.getResult().equals("律币不足")) {
                        Utils.showDialog(LawyerDetailsListActivity.this, R.layout.center_dialog_layout, o -> {
                            Intent intent = new Intent(LawyerDetailsListActivity.this, MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            startActivityForResult(intent, 112);
                        });
                    } else {
                        FailureDataUtils.showServerReturnErrorMessageFragment(LawyerDetailsListActivity.this, responseBaseBean);
                    }
                    // Closes the dialog for every non-success status, after the message or wallet
                    // dialog has been set up.
                    waitDialog.dismiss();
                }
            }

            @Override
            public void OnFailure(String e) {
                // Closes the wait dialog before showing the error, because OnRequestFinish does
                // not.
                waitDialog.dismiss();
                AlertUtils.MessageAlertShow(LawyerDetailsListActivity.this, "错误", e);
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

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawyer_details_list;
    }

    @Override
    protected void init() {
        // On API 21 and later, the window draws system bar backgrounds and the status bar is set
        // to the white color. This runs before delegating to the base class init; older versions
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white_color));
        }
        super.init();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both an OK result and the ask request code are required. The call type comes from the
        // "strCallType" extra and goes through callHttpForCommit, the same path the popup uses.
        // Other request codes, including 112, fall through with no action.
        if (resultCode == RESULT_OK && requestCode == INTENT_CALL_FOR_LAWYER) {
            String strCallType = data.getStringExtra("strCallType");
            callHttpForCommit(strCallType);
        }
    }
}
