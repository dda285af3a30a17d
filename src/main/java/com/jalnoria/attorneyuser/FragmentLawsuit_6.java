/*
 * Collects a lawsuit request form and sends it to the server through ApiStores: two radio-group
 * choices, an amount, a picked city, a phone number, an optional email and a description. initData
 * builds the agreement link text and keeps m_strType1 and m_strType2 in step with the radio
 * groups. onViewClick handles the three clickable views. The amount row only asks userLitigateCalc
 * for a price and shows it. The commit button validates every field, fetches the price again and
 * shows it in a confirm dialog, and only then calls callForCommit. Any of the three server calls
 * can open the wallet screen with request code 112, and onActivityResult reruns the commit flow
 * when that screen returns RESULT_OK.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseFragment;
import com.jalnoria.attorneyuser.bean.base.GetAmountBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.pickers.AddressPickTask;

import java.text.MessageFormat;

public class FragmentLawsuit_6 extends BaseFragment {

    /**
     * Each validation method fills the m_str fields right before a request, and the network
     * callbacks read them later. callForCommit sends whatever they held at the last isInputValid
     * run. The address picker fills the province, city and county fields alongside the label text.
     */
    private String m_strInputAmount, m_strPhone, m_strAddress, m_strText, m_strProvince = "", m_strCity = "", m_strCounty = "";
    /**
     * These defaults equal the values the listeners assign for the first button of each group, and
     * they are sent unchanged if no check change ever fires.
     */
    private String m_strType1 = "detect", m_strType2 = "suspect", m_strEmail = "";

    @BindView(R.id.tv_text)
    TextView m_tvText;

    @BindView(R.id.rg_select)
    RadioGroup m_rgSelect;
    @BindView(R.id.rb_select_1)
    RadioButton m_rbSelect1;
    @BindView(R.id.rb_select_2)
    RadioButton m_rbSelect2;
    @BindView(R.id.rb_select_3)
    RadioButton m_rbSelect3;
    @BindView(R.id.rb_select_4)
    RadioButton m_rbSelect4;


    @BindView(R.id.rg_select1)
    RadioGroup m_rgSelectPer1;
    @BindView(R.id.rb_select1)
    RadioButton m_rbSelectPer1;
    @BindView(R.id.rb_select2)
    RadioButton m_rbSelectPer2;
    @BindView(R.id.rb_select3)
    RadioButton m_rbSelectPer3;
    @BindView(R.id.rb_select4)
    RadioButton m_rbSelectPer4;

    @BindView(R.id.et_input_amount)
    EditText m_etInputAmount;

    @BindView(R.id.tv_address)
    TextView m_tvAddress;

    @BindView(R.id.tv_amount)
    TextView m_tvAmount;

    @BindView(R.id.et_phone)
    EditText m_etPhone;

    @BindView(R.id.et_email)
    EditText m_etEmail;

    @BindView(R.id.et_text)
    EditText m_etText;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_lawsuit_6;
    }

    @Override
    protected void initData() {
        SpannableStringBuilder blackBuilder = new SpannableStringBuilder();
        SpannableStringBuilder redBuilder = new SpannableStringBuilder();
        redBuilder.append("服务和授权协议");

        // The clickable span covers the whole red text, from 0 to its length, so a tap anywhere on
        // it opens WebViewActivity with an empty title and the agreement page address.
        redBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getMContext(), WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", "http://p1.lawapp.example/frontend.php/app/page?action=protocol");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // No default link styling; the colour comes from the ForegroundColorSpan
            }
        }, 0, redBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the same range, so the whole clickable part is drawn in mainColor
        // because updateDrawState applies no link style of its own.
        redBuilder.setSpan(new ForegroundColorSpan(getMContext().getResources().getColor(R.color.mainColor)), 0, redBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending a SpannableStringBuilder keeps its spans, so the clickable, coloured part
        // lands right after the plain prefix.
        blackBuilder.append("3.点击预约即表示您同意本 ").append(redBuilder);


        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan, and
        // the link would do nothing.
        m_tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds to whatever text the layout already gives m_tvText rather than replacing it.
        m_tvText.append(blackBuilder);

        // Maps the checked button of the first group to the m_strType1 code that both the price
        // and commit requests send. An id that matches none of the four buttons leaves the
        // previous value in place.
        m_rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == m_rbSelect1.getId()) {
                    m_strType1 = "detect";
                } else if (checkedId == m_rbSelect2.getId()) {
                    m_strType1 = "sue";
                } else if (checkedId == m_rbSelect3.getId()) {
                    m_strType1 = "first";
                } else if (checkedId == m_rbSelect4.getId()) {
                    m_strType1 = "again";
                }
            }
        });

        // Same mapping for the second group, which sets m_strType2. Its buttons are separate views
        // from the first group's, so the two choices change independently.
        m_rgSelectPer1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == m_rbSelectPer1.getId()) {
                    m_strType2 = "suspect";
                } else if (checkedId == m_rbSelectPer2.getId()) {
                    m_strType2 = "dest";
                } else if (checkedId == m_rbSelectPer3.getId()) {
                    m_strType2 = "defendant";
                } else if (checkedId == m_rbSelectPer4.getId()) {
                    m_strType2 = "from";
                }
            }
        });
    }

    @OnClick({R.id.tv_commit, R.id.ll_address, R.id.ll_amount})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (isInputValid()) {
                    userLitigateCalcCommit();
                }
                break;
            case R.id.ll_amount:
                if (isInputValidAmount())
                    userLitigateCalc();
                break;
            case R.id.ll_address:
                // The picker keeps both the province and county levels visible. Its callback
                // writes the display label and the three name fields together.
                AddressPickTask task = new AddressPickTask(getActivity());
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // When the picker returns no county, the label joins only the province and
                        // city names, so province "A" and city "B" give "AB", and m_strCounty
                        // falls back to an empty string.
                        if (county == null) {
                            m_tvAddress.setText(MessageFormat.format("{0}{1}", province.getAreaName(), city.getAreaName()));
                        } else {
                            m_tvAddress.setText(MessageFormat.format("{0}{1}{2}", province.getAreaName(), city.getAreaName(), county.getAreaName()));
                        }
                        m_strProvince = province.getAreaName();
                        m_strCity = city.getAreaName();
                        m_strCounty = county == null ? "" : county.getAreaName();
                    }

                    @Override
                    public void onAddressInitFailed() {

                    }
                });
                task.execute("上海", "上海", "浦东");
                break;
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast, usually also
     * focusing that field. The address check has no focus step because the label is filled only by
     * the picker. Each value that passes is stored in its m_str field for callForCommit.
     */
    private boolean isInputValid() {
        m_strInputAmount = m_etInputAmount.getText().toString().trim();
        if (m_strInputAmount.isEmpty()) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            return false;
        }
        // Rejects an amount of zero; it is read as a number, so long amounts or decimals pass.
        if (Double.parseDouble(m_strInputAmount) == 0) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            return false;
        }
        m_strAddress = m_tvAddress.getText().toString().trim();
        if (m_strAddress.isEmpty()) {
            Utils.showToast(getMContext(), "请选择案件所在城市");
            return false;
        }
        m_strPhone = m_etPhone.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            Utils.showToast(getMContext(), "请输入联系电话");
            m_etPhone.requestFocus();
            return false;
        }
        if (!RegexUtil.checkMobile(m_strPhone)) {
            Utils.showToast(getMContext(), "请输入正确的联系电话");
            m_etPhone.requestFocus();
            return false;
        }
        m_strEmail = m_etEmail.getText().toString().trim();
        // Email is optional. Only a non-empty value has to pass checkEmail, and an empty one is
        // stored and sent as an empty string.
        if (!m_strEmail.isEmpty()) {
            if (!RegexUtil.checkEmail(m_strEmail)) {
                Utils.showToast(getMContext(), "请输入正确的电子邮箱");
                m_etEmail.requestFocus();
                return false;
            }
        }
        m_strText = m_etText.getText().toString().trim();
        if (m_strText.isEmpty()) {
            Utils.showToast(getMContext(), "请在输入框描述事情的经过及诉求");
            m_etText.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Covers only what the price request needs, amount and address, so a price can be shown before
     * the phone and description are filled in.
     */
    private boolean isInputValidAmount() {
        m_strInputAmount = m_etInputAmount.getText().toString().trim();
        if (m_strInputAmount.isEmpty()) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            return false;
        }
        if (Double.parseDouble(m_strInputAmount) == 0) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            return false;
        }
        m_strAddress = m_tvAddress.getText().toString().trim();
        if (m_strAddress.isEmpty()) {
            Utils.showToast(getMContext(), "请选择案件所在城市");
            return false;
        }

        return true;
    }

    /**
     * Sends the stored form with a fixed "plead" value and the law id, which comes from the
     * hosting Activity's intent extra strLawId. A status of 1 shows a toast and closes the
     * Activity.
     */
    private void callForCommit() {
        ApiStores.userLitigate(getActivity().getIntent().getStringExtra("strLawId"), m_strType1, m_strType2, m_strInputAmount, m_strAddress, m_strPhone, m_strText, "plead", m_strEmail, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    Utils.showToast(getMContext(), "操作成功");
                    getActivity().finish();
                } else {
                    // A failure whose result equals exactly this text offers the wallet instead of
                    // the server message. The dialog callback starts MyWalletActivity for request
                    // code 112, and onActivityResult handles its return.
                    if (responseBaseBean.getResult().equals("律币不足")) {
                        Utils.showDialog(getActivity(), R.layout.center_dialog_layout, value -> {
                            Intent intent = new Intent(getMContext(), MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            startActivityForResult(intent, 112);
                        });
                    } else FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(getMContext(), "错误", error);
            }

            // waitDialog comes from BaseFragment. OnRequestStart and OnRequestFinish bracket each
            // request, so the dialog is shown and dismissed once per call.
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
     * A price-only request. On status 1 the response data is decrypted, parsed with Gson into
     * GetAmountBean, and its calcPrice is shown in m_tvAmount. Nothing is submitted.
     */
    private void userLitigateCalc() {
        ApiStores.userLitigateCalc(m_strType1, m_strType2, m_strInputAmount, m_strAddress, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {

                    GetAmountBean amountBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), GetAmountBean.class);

                    m_tvAmount.setText(amountBean.getCalcPrice());

                } else {
                    if (responseBaseBean.getResult().equals("律币不足")) {
                        Utils.showDialog(getActivity(), R.layout.center_dialog_layout, value -> {
                            Intent intent = new Intent(getMContext(), MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            startActivityForResult(intent, 112);
                        });
                    } else
                        FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(getMContext(), "错误", error);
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
     * Sends the same price request as userLitigateCalc, but after showing the price it opens a
     * confirm dialog with that amount. So the commit only starts once a fresh price has been
     * fetched.
     */
    private void userLitigateCalcCommit() {
        ApiStores.userLitigateCalc(m_strType1, m_strType2, m_strInputAmount, m_strAddress, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {

                    GetAmountBean amountBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), GetAmountBean.class);

                    m_tvAmount.setText(amountBean.getCalcPrice());

                    // callForCommit runs only from this dialog's onSuccess callback, so the form
                    // is submitted only after that callback fires.
                    Utils.showCommitDialogAmount(getMContext(), amountBean.getCalcPrice(), new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object o) {
                            callForCommit();
                        }
                    });

                } else {
                    if (responseBaseBean.getResult().equals("律币不足")) {
                        Utils.showDialog(getActivity(), R.layout.center_dialog_layout, value -> {
                            Intent intent = new Intent(getMContext(), MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            startActivityForResult(intent, 112);
                        });
                    } else
                        FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(getMContext(), "错误", error);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 112) {
            if (isInputValid()) userLitigateCalcCommit();
        }
    }
}
