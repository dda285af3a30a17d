/*
 * Shows a lawyer's profile for the id passed as "law_id": name, office, avatar, up to four
 * specialities, a three-star grade, an evaluation text, the follow state and a list of comments.
 * Three buttons act on that same id. Follow sends a focus request and shows the state the server
 * returns. Consult first asks for a consultation kind, then either resumes an open consultation in
 * ChatActivity or starts a new one in NotifyLawyerFindActivity. Message opens LeaveMsgActivity.
 * The avatar URL and the grade saved while loading are reused when a consultation is ordered, so
 * that order depends on the profile having loaded.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.LawyerDetailsAdapter;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.FindLawyerBean;
import com.jalnoria.attorneyuser.bean.base.FindLawyerContinueBean;
import com.jalnoria.attorneyuser.bean.base.ProfessionBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseFocusBean;
import com.jalnoria.attorneyuser.bean.response.ResponseLawyerMainBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupwindowAskType;

import java.util.List;

/**
 * The older lawyer profile ("law_id"): the lawyer with the comments on them; follow, consult
 * (after picking the kind, as LawyerDetailsListActivity_1 does) and leave a message.
 */
public class LawyerDetailsActivity extends BaseHttpCompatActivity {
    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_office)
    TextView m_tvOffice;
    @BindView(R.id.tv_profession1)
    TextView m_tvProfession1;
    @BindView(R.id.tv_profession2)
    TextView m_tvProfession2;
    @BindView(R.id.tv_profession3)
    TextView m_tvProfession3;
    @BindView(R.id.tv_profession4)
    TextView m_tvProfession4;
    @BindView(R.id.iv_star1)
    ImageView m_ivStar1;
    @BindView(R.id.iv_star2)
    ImageView m_ivStar2;
    @BindView(R.id.iv_star3)
    ImageView m_ivStar3;
    @BindView(R.id.tv_focus)
    TextView m_tvFocus;
    @BindView(R.id.tv_text)
    TextView m_tvText;
    @BindView(R.id.tv_advice)
    TextView m_tvAdvice;
    @BindView(R.id.tv_message)
    TextView m_tvMessage;
    @BindView(R.id.list)
    RecyclerView m_recyclerView;
    @BindView(R.id.ll_profession2)
    LinearLayout m_llProfession2;
    @BindView(R.id.ll_profession3)
    LinearLayout m_llProfession3;
    @BindView(R.id.ll_profession4)
    LinearLayout m_llProfession4;

    private LawyerDetailsAdapter m_adapter = new LawyerDetailsAdapter();
    /**
     * Read from the "law_id" extra in initData. It is sent with the profile, follow and
     * consultation requests.
     */
    private String m_strLid;
    /**
     * Filled only when the profile loads. It is later given to the chat as the other side's
     * avatar, or passed to the waiting screen as "strPic".
     */
    private String m_strLawyerIcon;
    /**
     * Starts at 1 and is replaced by the server's grade. It decides how many stars are filled and
     * is sent with each consultation order.
     */
    private int m_iGrade = 1;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawyer_details;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "律师详情", true);
        m_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        m_recyclerView.setAdapter(m_adapter);
    }

    @Override
    protected void initData() {
        m_strLid = getIntent().getStringExtra("law_id");
    }

    @Override
    protected void getData() {
        // The reply's data is encrypted and is decrypted below before being parsed.
        ApiStores.homePage(1, m_strLid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean baseBean) {
                // A non-success status marks the page as failed to load and shows the server's
                // message, and none of the views are filled.
                if (baseBean.getStatus() != 1) {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerDetailsActivity.this, baseBean);
                    return;
                }
                executeOnLoadDataSuccess(true);
                ResponseLawyerMainBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(baseBean.getData()), ResponseLawyerMainBean.class);
                m_tvName.setText(bean.getRes().getUsername());
                m_tvOffice.setText(bean.getRes().getOffice());
                m_strLawyerIcon = bean.getRes().getHeadimg();
                RoundImageUtil.setRoundImage(LawyerDetailsActivity.this, m_strLawyerIcon, m_ivIcon);
                // one tag per profession, up to four; the rows of the missing ones are hidden
                List<ProfessionBean> professions = bean.getRes().getProfession();
                // Slot 0 hides the tag itself, while slots 1 to 3 hide the layout around each tag.
                // For example, two professions leave rows 0 and 1 visible with their names and
                // hide rows 2 and 3; a null list hides all four.
                TextView[] tags = {m_tvProfession1, m_tvProfession2, m_tvProfession3, m_tvProfession4};
                View[] rows = {m_tvProfession1, m_llProfession2, m_llProfession3, m_llProfession4};
                for (int i = 0; i < tags.length; i++) {
                    boolean bHas = professions != null && i < professions.size();
                    rows[i].setVisibility(bHas ? View.VISIBLE : View.GONE);
                    if (bHas) {
                        tags[i].setText(professions.get(i).getName());
                    }
                }
                m_iGrade = bean.getRes().getGrade();
                ImageView[] stars = {m_ivStar1, m_ivStar2, m_ivStar3};
                // Star i is filled when i is below the grade. For example, grade 2 fills stars 0
                // and 1 and leaves star 2 empty. Grade 3 or more fills all three, and grade 0 or
                // less fills none.
                for (int i = 0; i < stars.length; i++) {
                    stars[i].setBackgroundResource(i < m_iGrade ? R.mipmap.star_s : R.mipmap.star_n);
                }
                String strEvaluate = bean.getRes().getEvaluate();
                // A null or empty evaluation shows a placeholder text instead of a blank.
                m_tvText.setText(strEvaluate == null || strEvaluate.isEmpty() ? "暂无" : strEvaluate);
                isFocus(bean.getIs_follow());
                m_adapter.setDataList(bean.getCommon());
            }

            @Override
            public void OnFailure(String err) {
                executeOnLoadDataSuccess(false);
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
            }
        });
    }

    /**
     * Only the value 1 counts as followed. Every other value shows the follow prompt.
     */
    private void isFocus(int isFocus) {
        m_tvFocus.setText(isFocus == 1 ? "已关注" : "+关注");
    }

    @OnClick({R.id.tv_focus, R.id.tv_advice, R.id.tv_message})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                callHttpForFocus();
                break;
            case R.id.tv_advice:
                // The popup calls back with the kind that was picked, and its string form is sent
                // as the consultation type.
                new PopupwindowAskType(this, type -> callHttpForCommit(type.toString()))
                        .showAtLocation(m_ivIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_message:
                startActivity(new Intent(this, LeaveMsgActivity.class));
                break;
        }
    }

    private void callHttpForFocus() {
        ApiStores.focus(m_strLid, new HttpCallback<ResponseFocusBean>() {
            @Override
            public void OnSuccess(ResponseFocusBean bean) {
                if (bean.getStatus() == 1) {
                    // The label shows the follow state the server returns rather than flipping
                    // locally, so it matches the server after each tap.
                    isFocus(bean.getFocus());
                } else {
                    Utils.showToast(LawyerDetailsActivity.this, bean.getResult());
                }
            }

            @Override
            public void OnFailure(String err) {
                AlertUtils.MessageAlertShow(LawyerDetailsActivity.this, "错误", err);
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

    /** Orders a consultation of the kind picked: an open one goes on in the chat, a new one waits for the lawyer. */
    private void callHttpForCommit(final String strType) {
        ApiStores.findConsult(m_iGrade, m_strLid, strType, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                // The result "continue" means a consultation with this lawyer is already open. Its
                // data holds the chat user name, the end time and the consultation id, and these
                // go to ChatActivity.
                if (bean.getStatus() == 1 && "continue".equals(bean.getResult())) {
                    FindLawyerContinueBean open = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), FindLawyerContinueBean.class);
                    // Saved globally before the chat starts so that the chat can show the lawyer's
                    // avatar.
                    GlobalVariables.setHxOtherIcon(m_strLawyerIcon);
                    Intent intent = new Intent(LawyerDetailsActivity.this, ChatActivity.class);
                    intent.putExtra("userId", open.getUsername());
                    intent.putExtra("chatType", 1);
                    intent.putExtra("chatTYpeChatTime", open.getEnd_time());
                    intent.putExtra("chatUserInfoTitle", m_tvName.getText().toString());
                    intent.putExtra("law_id", m_strLid);
                    intent.putExtra("type", "2");
                    intent.putExtra("wzid", open.getId());
                    startActivity(intent);
                } else if (bean.getStatus() == 1) {
                    FindLawyerBean json = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), FindLawyerBean.class);
                    Intent intent = new Intent(LawyerDetailsActivity.this, NotifyLawyerFindActivity.class);
                    intent.putExtra("iGrade", m_iGrade);
                    intent.putExtra("strLawyerId", m_strLid);
                    intent.putExtra("wzid", json.getWzid());
                    intent.putExtra("strPic", m_strLawyerIcon);
                    intent.putExtra("chatTYpeChatTime", "0");
                    intent.putExtra("type", "2");
                    intent.putExtra("callForType", strType);
                    startActivity(intent);
                } else if ("律币不足".equals(bean.getResult())) {
                    Utils.showDialog(LawyerDetailsActivity.this, R.layout.center_dialog_layout, v -> {
                        Intent intent = new Intent(LawyerDetailsActivity.this, MyWalletActivity.class);
                        intent.putExtra("forResult", 112);
                        startActivityForResult(intent, 112);
                    });
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerDetailsActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String err) {
                AlertUtils.MessageAlertShow(LawyerDetailsActivity.this, "错误", err);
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
}
