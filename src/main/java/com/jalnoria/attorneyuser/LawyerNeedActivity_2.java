/*
 * Collects the second step of a lawyer reservation and submits it with ApiStores.userReserve: a
 * meeting date, a province/city address and one of three service grades, plus the category, name,
 * phone and text passed in through the Intent. initData reads the extras and preselects grade 2,
 * and getData fetches VIP info to choose which price row is shown. A submit runs isInputValid,
 * then a confirmation dialog, then callHttpForCommit. When the server answers with the
 * insufficient-balance text, the user is sent to MyWalletActivity, and a successful return from
 * there resubmits through onActivityResult. initSelectView keeps the highlighted grade, m_iGrade
 * and the price labels in step.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.DateBean;
import com.jalnoria.attorneyuser.bean.base.VipInfoBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.pickers.PopUitls;

import java.text.MessageFormat;

public class LawyerNeedActivity_2 extends BaseHttpCompatActivity {

    @BindView(R.id.tv_time)
    TextView m_tvTime;
    @BindView(R.id.et_address)
    EditText m_etAddress;
    @BindView(R.id.one_layout)
    LinearLayout oneStarLlayout;
    @BindView(R.id.two_layout)
    LinearLayout twoStarLlayout;
    @BindView(R.id.three_layout)
    LinearLayout threeStarLlayout;
    @BindView(R.id.tv_star1)
    TextView m_tvStar1;
    @BindView(R.id.tv_star2)
    TextView m_tvStar2;
    @BindView(R.id.tv_star3)
    TextView m_tvStar3;
    @BindView(R.id.tv_set1)
    TextView m_tvSet1;
    @BindView(R.id.tv_set2)
    TextView m_tvSet2;
    @BindView(R.id.tv_set3)
    TextView m_tvSet3;

    @BindView(R.id.ll_amount)
    LinearLayout m_llAmount;
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    /**
     * Starts as the empty string, but initData replaces it with the "strCategory" extra;
     * isInputValid refuses to submit while it equals "".
     */
    private String m_strCategory = "";
    private String m_strName;
    private String m_strPhone;
    private String m_strText;
    /**
     * m_strTime and m_strAddress are filled only by isInputValid, so callHttpForCommit must follow
     * a successful validation to send current values.
     */
    private String m_strTime;
    private String m_strAddress;
    /**
     * Grade sent to userReserve, 1, 2 or 3 as set by initSelectView; initData sets it to 2 through
     * the default selection, so 0 is only seen before initData runs.
     */
    private int m_iGrade = 0;
    /**
     * Stays null unless the Intent carries a non-empty "strLawId", and is passed to userReserve
     * either way.
     */
    private String m_strLawId = null;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawyer_need_2;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "预约律师", true);

    }

    @Override
    protected void initData() {

        // An empty string is treated like a missing extra and leaves m_strLawId null.
        if (getIntent().getStringExtra("strLawId") != null && !"".equals(getIntent().getStringExtra("strLawId"))) {
            m_strLawId = getIntent().getStringExtra("strLawId");
        }

        // Preselects the middle grade, so a reservation carries grade 2 and the 400-per-hour price
        // until the user picks another.
        initSelectView(twoStarLlayout);


        m_strCategory = getIntent().getStringExtra("strCategory");
        m_strName = getIntent().getStringExtra("strName");
        m_strPhone = getIntent().getStringExtra("strPhone");
        m_strText = getIntent().getStringExtra("strText");
    }

    @OnClick({R.id.tv_commit, R.id.ll_documents_type, R.id.one_layout, R.id.two_layout, R.id.three_layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_documents_type:
                // The picked DateBean is written as year年month月day日 into m_tvTime, which
                // isInputValid later reads back into m_strTime; the date is stored nowhere else.
                PopUitls.showDataSelect(this, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object data) {
                        DateBean dateInfo = (DateBean) data;
                        m_tvTime.setText(MessageFormat.format("{0}年{1}月{2}日", dateInfo.getYear(), dateInfo.getMonth(), dateInfo.getDay()));
                    }
                });
                break;
            case R.id.tv_commit:
                // Validation runs before the confirmation dialog, so the dialog appears only once
                // category, date and address are present; confirming it is what sends the request.
                if (isInputValid()) {
                    Utils.showCommitDialog(this, new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object data) {
                            callHttpForCommit();
                        }
                    });
                }
                break;
            // All three grade layouts route through initSelectView, which updates the highlight,
            // the grade and the price together.
            case R.id.one_layout:
                initSelectView(oneStarLlayout);
                break;
            case R.id.two_layout:

                initSelectView(twoStarLlayout);
                break;
            case R.id.three_layout:
                initSelectView(threeStarLlayout);
                break;
        }
    }

    /**
     * Sends the fields as they stand and does no validation itself, so callers run isInputValid
     * first to refresh m_strTime and m_strAddress.
     */
    private void callHttpForCommit() {
        ApiStores.userReserve(m_strCategory, m_strName, m_strPhone, m_strText, m_strTime, m_strAddress, m_iGrade, m_strLawId, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean response) {
                // Status 1 is success: the caller receives RESULT_OK and this screen closes.
                if (response.getStatus() == 1) {
                    Utils.showToast(LawyerNeedActivity_2.this, "操作成功");
                    LawyerNeedActivity_2.this.setResult(RESULT_OK);
                    LawyerNeedActivity_2.this.finish();
                } else if (response.getResult().equals("律币不足")) {
                    // Not enough balance: open the wallet; the reservation is retried in onActivityResult
                    Utils.showDialog(LawyerNeedActivity_2.this, R.layout.center_dialog_layout, new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object data) {
                            // Request code 112 is the value onActivityResult checks for; the same
                            // number is also passed to the wallet as the "forResult" extra.
                            Intent intent = new Intent(LawyerNeedActivity_2.this,
                                    MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            LawyerNeedActivity_2.this.startActivityForResult(intent, 112);
                        }
                    });
                } else {
                    // Any other non-success response, whatever its result text, goes to the
                    // generic server-error display.
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerNeedActivity_2.this, response);
                }
            }

            @Override
            public void OnFailure(String msg) {
                AlertUtils.MessageAlertShow(LawyerNeedActivity_2.this, "错误", msg);
            }

            @Override
            public void OnRequestStart() {
                // The wait dialog covers the request from start to finish, for first submits and
                // for resubmits after the wallet returns.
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
        // Decides only which price row is visible; the reservation request does not use this
        // response.
        ApiStores.userVipInfo(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean response) {
                if (response.getStatus() == 1) {
                    // Success is reported before the data is decrypted and parsed.
                    executeOnLoadDataSuccess(true);
                    // The data field is decrypted with Decrypt, then parsed by Gson into
                    // VipInfoBean.
                    VipInfoBean mInfo = new Gson().fromJson(Decrypt.getInstance().decrypt(response.getData()), VipInfoBean.class);
                    // For non-VIP users neither price row's visibility is changed, so the layout's
                    // defaults stand.
                    if (mInfo.isVip()) {
                        // With a positive reverse total, the struck-through row m_llAmount
                        // replaces the plain price m_tvAmount; otherwise the plain price is shown
                        // and the row is hidden.
                        if (mInfo.getReverseTotal() > 0) {
                            m_llAmount.setVisibility(View.VISIBLE);
                            m_tvAmount.setVisibility(View.GONE);
                            // Strike-through is added to the paint's existing flags.
                            m_tvAmount1.getPaint().setFlags(m_tvAmount1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            m_llAmount.setVisibility(View.GONE);
                            m_tvAmount.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerNeedActivity_2.this, response);
                }
            }

            @Override
            public void OnFailure(String msg) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(LawyerNeedActivity_2.this, "错误", msg);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from request 112 resubmits; any other return leaves the form as
        // it is.
        if (resultCode == RESULT_OK && requestCode == 112) {
            // The resubmit skips the confirmation dialog, but it revalidates so that m_strTime and
            // m_strAddress are read again from the views.
            if (isInputValid()) {
                callHttpForCommit();
            }
        }
    }

    /**
     * Checks category, then date, then address, and stops at the first failure with its own toast;
     * as a side effect it copies the trimmed date and address into m_strTime and m_strAddress.
     */
    private boolean isInputValid() {
        if ("".equals(m_strCategory)) {
            Utils.showToast(this, "请选择法律领域");
            return false;
        }

        // Because of trim, a date or address of only whitespace counts as empty.
        m_strTime = m_tvTime.getText().toString().trim();
        if (m_strTime.isEmpty()) {
            Utils.showToast(this, "请选择期望见面日期");
            return false;
        }

        m_strAddress = m_etAddress.getText().toString().trim();
        if (m_strAddress.isEmpty()) {
            Utils.showToast(this, "请输入所在省市");
            // Focus moves to the address field so the user can type straight away.
            m_etAddress.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Resets all three grade layouts and their labels to unselected colours first, so exactly one
     * is highlighted afterwards; the matching id then sets the grade and the price.
     */
    private void initSelectView(LinearLayout lLayout) {
        oneStarLlayout.setBackgroundResource(R.color.color_un_select);
        twoStarLlayout.setBackgroundResource(R.color.color_un_select);
        threeStarLlayout.setBackgroundResource(R.color.color_un_select);
        lLayout.setBackgroundResource(R.color.mainColor);

        m_tvSet1.setTextColor(getResources().getColor(R.color.myvalue));
        m_tvStar1.setTextColor(getResources().getColor(R.color.black_color));
        m_tvSet2.setTextColor(getResources().getColor(R.color.myvalue));
        m_tvStar2.setTextColor(getResources().getColor(R.color.black_color));
        m_tvSet3.setTextColor(getResources().getColor(R.color.myvalue));
        m_tvStar3.setTextColor(getResources().getColor(R.color.black_color));

        // Example: tapping two_layout gives m_iGrade 2 and "400律币/小时" in both price views; a
        // layout with any other id is only recoloured, and grade and price stay unchanged.
        if (lLayout.getId() == R.id.one_layout) {
            m_iGrade = 1;
            m_tvSet1.setTextColor(getResources().getColor(R.color.white_color));
            m_tvStar1.setTextColor(getResources().getColor(R.color.white_color));
            m_tvAmount.setText("200律币/小时");
            m_tvAmount1.setText("200律币/小时");
        } else if (lLayout.getId() == R.id.two_layout) {
            m_iGrade = 2;
            m_tvSet2.setTextColor(getResources().getColor(R.color.white_color));
            m_tvStar2.setTextColor(getResources().getColor(R.color.white_color));
            m_tvAmount.setText("400律币/小时");
            m_tvAmount1.setText("400律币/小时");
        } else if (lLayout.getId() == R.id.three_layout) {
            m_iGrade = 3;
            m_tvSet3.setTextColor(getResources().getColor(R.color.white_color));
            m_tvStar3.setTextColor(getResources().getColor(R.color.white_color));
            m_tvAmount.setText("800律币/小时");
            m_tvAmount1.setText("800律币/小时");
            // Only grade 3 adds strike-through here; the flag is OR-ed in and nothing in this
            // class removes it, so it stays after switching back to grade 1 or 2.
            m_tvAmount1.getPaint().setFlags(m_tvAmount1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }
}
