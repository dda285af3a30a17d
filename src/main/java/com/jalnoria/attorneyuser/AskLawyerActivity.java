/*
 * Lets the user ask a duty lawyer for a free consultation. initData fetches and shows the number
 * of duty lawyers, the grade layouts and type check boxes gather the choice, and btn_ok sends it.
 * The chosen grade lives in m_iGrade, and the chosen types are read from the check boxes only at
 * submit time, so nothing is sent before btn_ok. A successful request opens
 * NotifyLawyerAskActivity for the new consultation and closes this screen.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.FindLawyerBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

/**
 * 免费咨询律师: 选择咨询类型和律师等级，向值班律师提问
 */
public class AskLawyerActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_lawyer_number) TextView m_tvLawyerNum;    // 值班律师人数
    @BindView(R.id.tv_hyjs) CheckBox m_tvHyjs;                  // 婚姻家事
    @BindView(R.id.tv_mjjd) CheckBox m_tvMjjd;                  // 民间借贷
    @BindView(R.id.tv_fcjf) CheckBox m_tvFcjf;                  // 房产纠纷
    @BindView(R.id.tv_jtsg) CheckBox m_tvJtsg;                  // 交通事故
    @BindView(R.id.tv_ldzc) CheckBox m_tvLdzc;                  // 劳动仲裁
    @BindView(R.id.tv_htjf) CheckBox m_tvHtjf;                  // 合同纠纷
    @BindView(R.id.ll_select) LinearLayout m_llSelect;          // 更多类型
    @BindView(R.id.tv_set1) TextView m_tvSet1;
    @BindView(R.id.tv_set2) TextView m_tvSet2;
    @BindView(R.id.tv_set3) TextView m_tvSet3;
    @BindView(R.id.one_layout) LinearLayout oneStarLlayout;     // 一星
    @BindView(R.id.two_layout) LinearLayout twoStarLlayout;     // 二星
    @BindView(R.id.three_layout) LinearLayout threeStarLlayout; // 三星
    /**
     * Chosen lawyer grade, 1 to 3. It starts at 1 to match the one-star layout that initView marks
     * selected, and only selectGrade changes it.
     */
    private int m_iGrade = 1;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_ask_lawyer;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "免费咨询律师");
        oneStarLlayout.setSelected(true);
    }

    @Override
    protected void initData() {
        // Only a status of 1 updates the count. Other statuses, failures and the request's start
        // and end are ignored, so the count keeps whatever text the layout gave it.
        ApiStores.askLawyerNumber(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() == 1) {
                    // The payload arrives encrypted: it is decrypted, parsed as a JSON object, and
                    // its number member is shown as text.
                    JsonObject bean = new Gson().fromJson(Decrypt.getInstance().decrypt(dataBean.getData()), JsonObject.class);
                    m_tvLawyerNum.setText(bean.get("number").getAsString());
                }
            }

            @Override
            public void OnFailure(String msg) {
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
            }
        });
    }

    @OnClick({R.id.tv_hyjs, R.id.tv_mjjd, R.id.tv_fcjf, R.id.tv_jtsg, R.id.tv_ldzc, R.id.tv_htjf, R.id.one_layout,
            R.id.two_layout, R.id.three_layout, R.id.tv_more, R.id.btn_ok, R.id.img_help, R.id.iv_iv_isfress})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.one_layout:
                selectGrade(1);
                break;
            case R.id.two_layout:
                selectGrade(2);
                break;
            case R.id.three_layout:
                selectGrade(3);
                break;
            case R.id.tv_more:
                // Each tap on tv_more flips the panel of extra types between shown and gone.
                m_llSelect.setVisibility(m_llSelect.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_help:
            case R.id.iv_iv_isfress:
                AlertUtils.MessageAlertShow(this, "免费咨询", "选择咨询类型和律师等级后提交，值班律师接单后即可开始咨询");
                break;
            case R.id.btn_ok:
                callHttpForAsk();
                break;
            default: // 类型勾选，提交时读取
                break;
        }
    }

    /**
     * Stores the grade and marks exactly one of the three layouts as selected. For example,
     * selectGrade(2) leaves only the two-star layout selected, and grade 2 is sent at submit.
     */
    private void selectGrade(int iGrade) {
        m_iGrade = iGrade;
        oneStarLlayout.setSelected(iGrade == 1);
        twoStarLlayout.setSelected(iGrade == 2);
        threeStarLlayout.setSelected(iGrade == 3);
    }

    private void callHttpForAsk() {
        StringBuilder category = new StringBuilder();
        // Joins the texts of the checked boxes with commas, in this fixed order. With 婚姻家事 and
        // 房产纠纷 checked the category is "婚姻家事,房产纠纷", whatever order they were ticked in.
        for (CheckBox box : new CheckBox[]{m_tvHyjs, m_tvMjjd, m_tvFcjf, m_tvJtsg, m_tvLdzc, m_tvHtjf}) {
            if (box.isChecked()) {
                category.append(category.length() > 0 ? "," : "").append(box.getText());
            }
        }
        // With no type checked, a toast asks for one and no request is sent.
        if (category.length() == 0) {
            Utils.showToast(this, "请选择咨询类型");
            return;
        }
        ApiStores.askConsult(m_iGrade, category.toString(), new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() == 1) {
                    // The decrypted reply carries the consultation's wzid, the only value handed
                    // to NotifyLawyerAskActivity. finish() removes this screen so back does not
                    // return to the form.
                    FindLawyerBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(dataBean.getData()), FindLawyerBean.class);
                    Intent intent = new Intent(AskLawyerActivity.this, NotifyLawyerAskActivity.class);
                    intent.putExtra("wzid", bean.getWzid());
                    startActivity(intent);
                    finish();
                } else {
                    // A status other than 1 shows the server's error message and leaves the form
                    // as filled.
                    FailureDataUtils.showServerReturnErrorMessageFragment(AskLawyerActivity.this, dataBean);
                }
            }

            @Override
            public void OnFailure(String msg) {
                AlertUtils.MessageAlertShow(AskLawyerActivity.this, "错误", msg);
            }

            @Override
            public void OnRequestStart() {
                // The wait dialog covers the request from start to finish, whatever the outcome.
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }
}
