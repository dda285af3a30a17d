/*
 * Collects an arbitration case form (case type and party radio choices, an amount, a picked city,
 * phone, optional email and a description), then prices and submits it through ApiStores. Tapping
 * the amount row checks only the amount and city, then shows the server-calculated price. Tapping
 * commit checks every field and prices the case again; only after the user confirms that price is
 * the form sent and the host activity closed. Radio listeners and the address picker write into
 * the fragment's string fields, and the validators refresh the rest from the views before each
 * request. A 律币不足 reply opens the wallet with request code 112, and a RESULT_OK return from there
 * reruns the commit path.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

/**
 * 仲裁计算表
 */
public class FragmentLawsuit_5 extends BaseFragment {
    @BindView(R.id.tv_text)
    TextView m_tvText;
    @BindView(R.id.rg_select)
    RadioGroup m_rgSelect;
    @BindView(R.id.rb_select_1)
    RadioButton m_rbSelect1;
    @BindView(R.id.rb_select_2)
    RadioButton m_rbSelect2;
    @BindView(R.id.rg_select1)
    RadioGroup m_rgSelectPer1;
    @BindView(R.id.rb_select1)
    RadioButton m_rbSelectPer1;
    @BindView(R.id.rb_select2)
    RadioButton m_rbSelectPer2;
    @BindView(R.id.rb_select3)
    RadioButton m_rbSelectPer3;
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
    /**
     * Filled by isInputValid or isInputValidAmount just before a request. m_strAddress is the
     * picker-built text shown in m_tvAddress, not a join of the three separate part fields below.
     */
    private String m_strInputAmount, m_strAddress, m_strPhone, m_strText;
    /**
     * Set by the address picker and empty until a place is picked; m_strCounty stays empty when
     * the picker returns no county.
     */
    private String m_strProvince = "", m_strCity = "", m_strCounty = "";
    /**
     * The defaults equal the values the first button of each group sets, so a request made before
     * any radio change sends apply and dest.
     */
    private String m_strType1 = "apply", m_strType2 = "dest";
    /**
     * Starts as an empty string rather than null because callForCommit always passes it on, and
     * isInputValid accepts an empty email.
     */
    private String m_strEmail = "";

    /**
     * Builds the agreement line with its tappable link and wires both radio groups to update the
     * type fields used in every request.
     */
    @Override
    protected void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder agreement = new SpannableStringBuilder();
        agreement.append("服务和授权协议");
        // The click span opens WebViewActivity with an empty title and the agreement page address
        // as extras.
        agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent webView = new Intent(getMContext(), WebViewActivity.class);
                webView.putExtra("title", "");
                webView.putExtra("webViewUrl", "http://app.example/frontend.php/app/page?action=protocol");
                startActivity(webView);
            }

            // The empty body replaces ClickableSpan's default drawing, which underlines the text
            // and paints it in the link color, so only the ForegroundColorSpan below styles these
            // words.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        }, 0, agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

//        设置字体颜色不需要限制在ClickableSpan()中
        agreement.setSpan(new ForegroundColorSpan(getMContext().getResources().getColor(R.color.mainColor)), 0, agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The numbered prefix carries no spans, so only the appended agreement words react to taps
        // and take the main color.
        builder.append("3.点击预约即表示您同意本 ").append(agreement);
        // Without LinkMovementMethod a TextView does not pass touches to a ClickableSpan, and the
        // agreement link would never open.
        m_tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds the line after any text the view already holds instead of replacing it.
        m_tvText.append(builder);

        // checkedId is compared with each button's id; an id that matches neither button leaves
        // m_strType1 unchanged.
        m_rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == m_rbSelect1.getId()) {
                    m_strType1 = "apply";
                } else if (checkedId == m_rbSelect2.getId()) {
                    m_strType1 = "exec";
                }
            }
        });
        // Three-way mapping for the party choice; as above, an unmatched id keeps the previous
        // m_strType2.
        m_rgSelectPer1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == m_rbSelectPer1.getId()) {
                    m_strType2 = "dest";
                } else if (checkedId == m_rbSelectPer2.getId()) {
                    m_strType2 = "from";
                } else if (checkedId == m_rbSelectPer3.getId()) {
                    m_strType2 = "other";
                }
            }
        });
    }

    /**
     * Routes the three bound clicks. Each branch validates before any network call, so an
     * incomplete form only produces a toast and focus change.
     */
    @OnClick({R.id.tv_commit, R.id.ll_address, R.id.ll_amount})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.ll_address: {
                // The picker keeps both the province and county columns visible. Each pick updates
                // m_tvAddress, which the validators later read back as the address, and also the
                // three part fields.
                AddressPickTask task = new AddressPickTask(getActivity());
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // A null county means a two-level pick. For example, province A and city B
                        // display as AB, and m_strCounty becomes an empty string.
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
            }
            break;
            case R.id.ll_amount: {
                // Pricing needs only the amount and city, which are the only form inputs
                // userLitigateCalc sends besides the two radio types.
                if (isInputValidAmount()) {
                    userLitigateCalc();
                }
            }
            break;
            case R.id.tv_commit: {
                // Commit needs every field because the eventual submit sends them all, and it
                // prices again first instead of submitting directly.
                if (isInputValid()) {
                    userLitigateCalcCommit();
                }
            }
            break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, toasting and focusing that
     * field. On success the m_str fields hold the trimmed values that callForCommit sends.
     */
    private boolean isInputValid() {
        m_strInputAmount = m_etInputAmount.getText().toString().trim();
        // An empty amount and a zero amount get the same toast; for example, 0.00 parses to 0.0
        // and is rejected, while 12.5 passes.
        if (m_strInputAmount.isEmpty()) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            // Any amount is read as a number, so only an input of zero is rejected here, whatever
            // its length or decimals.
            return false;
        } else if (Double.parseDouble(m_strInputAmount) == 0) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            return false;
        }
        m_strAddress = m_tvAddress.getText().toString().trim();
        // The address has no edit field to focus, so only the toast shows; the text stays empty
        // until the picker has run once.
        if (m_strAddress.isEmpty()) {
            Utils.showToast(getMContext(), "请选择案件所在城市");
            return false;
        }
        m_strPhone = m_etPhone.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            Utils.showToast(getMContext(), "请输入联系电话");
            m_etPhone.requestFocus();
            return false;
        } else if (!RegexUtil.checkMobile(m_strPhone)) {
            Utils.showToast(getMContext(), "请输入正确的联系电话");
            m_etPhone.requestFocus();
            return false;
        }
        m_strEmail = m_etEmail.getText().toString().trim();
        // Email is optional: an empty value skips the format check and is sent as an empty string.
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
     * Pricing-only variant with the same amount and address rules as isInputValid but no phone,
     * email or description checks, so a price can be shown before those are filled.
     */
    private boolean isInputValidAmount() {
        m_strInputAmount = m_etInputAmount.getText().toString().trim();
        if (m_strInputAmount.isEmpty()) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            // Same zero check as isInputValid.
            return false;
        } else if (Double.parseDouble(m_strInputAmount) == 0) {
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
     * Sends the full form. It is reached only from the price confirmation in
     * userLitigateCalcCommit, after isInputValid has refreshed every field.
     */
    private void callForCommit() {
        // The law id comes from the host activity's intent; getStringExtra returns null when that
        // extra is absent, and the value is passed on as is.
        String strLawId = getActivity().getIntent().getStringExtra("strLawId");
        // The argument order must match ApiStores.userLitigate, with the fixed arbitrage string
        // placed between the description and the email.
        ApiStores.userLitigate(strLawId, m_strType1,
                m_strType2,
                m_strInputAmount,
                m_strAddress,
                m_strPhone,
                m_strText,
                "arbitrage",
                m_strEmail,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean model) {
                        // Status 1 counts as success; finishing the host activity closes this
                        // fragment along with it.
                        if (model.getStatus() == 1) {
                            Utils.showToast(getMContext(), "操作成功");
                            getActivity().finish();
                        } else {
                            // A 律币不足 result shows a dialog whose callback starts MyWalletActivity
                            // with code 112, the code onActivityResult checks to retry. Any other
                            // result goes to the shared server-error display.
                            if (model.getResult().equals("律币不足")) {
                                Utils.showDialog(getActivity(), R.layout.center_dialog_layout, dialog -> {
                                    Intent myWallet = new Intent(getMContext(), MyWalletActivity.class);
                                    myWallet.putExtra("forResult", 112);
                                    startActivityForResult(myWallet, 112);
                                });
                            } else {
                                FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), model);
                            }
                        }
                    }

                    // Request failures arrive as a message string and are only shown in an alert,
                    // with no retry.
                    @Override
                    public void OnFailure(String errorMassage) {
                        //失败处理
                        AlertUtils.MessageAlertShow(getMContext(), "错误", errorMassage);
                    }

                    // The waitDialog from BaseFragment is shown while the request runs and is
                    // dismissed in OnRequestFinish.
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
     * Prices the case without submitting, using the two radio types plus the amount and address
     * that isInputValidAmount just refreshed.
     */
    private void userLitigateCalc() {
        ApiStores.userLitigateCalc(m_strType1,
                m_strType2,
                m_strInputAmount,
                m_strAddress,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean model) {
                        if (model.getStatus() == 1) {
                            // The data field arrives encrypted. It is decrypted, parsed by Gson
                            // into GetAmountBean, and its calculated price text is shown in
                            // m_tvAmount.
                            GetAmountBean getAmountBean = new Gson().fromJson(Decrypt.getInstance().decrypt(model.getData()), GetAmountBean.class);
                            m_tvAmount.setText(getAmountBean.getCalcPrice());
                        } else {
                            // Same shortage handling as callForCommit, but a RESULT_OK return from
                            // the wallet runs the full commit path, not this price-only call.
                            if (model.getResult().equals("律币不足")) {
                                Utils.showDialog(getActivity(), R.layout.center_dialog_layout, dialog -> {
                                    Intent myWallet = new Intent(getMContext(), MyWalletActivity.class);
                                    myWallet.putExtra("forResult", 112);
                                    startActivityForResult(myWallet, 112);
                                });
                            } else {
                                FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), model);
                            }
                        }
                    }

                    @Override
                    public void OnFailure(String errorMassage) {
                        //失败处理
                        AlertUtils.MessageAlertShow(getMContext(), "错误", errorMassage);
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
     * Sends the same pricing request as userLitigateCalc, but on success it also asks the user to
     * confirm the price. Submission is reachable only through that confirmation, so every submit
     * is preceded by a fresh price.
     */
    private void userLitigateCalcCommit() {
        ApiStores.userLitigateCalc(m_strType1,
                m_strType2,
                m_strInputAmount,
                m_strAddress,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean model) {
                        if (model.getStatus() == 1) {
                            GetAmountBean getAmountBean = new Gson().fromJson(Decrypt.getInstance().decrypt(model.getData()), GetAmountBean.class);
                            m_tvAmount.setText(getAmountBean.getCalcPrice());

                            // callForCommit runs only from this OnTaskSuccessComplete callback,
                            // with the price just received shown in the dialog.
                            Utils.showCommitDialogAmount(getMContext(), getAmountBean.getCalcPrice(), new OnTaskSuccessComplete() {
                                @Override
                                public void onSuccess(Object object) {
                                    FragmentLawsuit_5.this.callForCommit();
                                }
                            });
                        } else {
                            if (model.getResult().equals("律币不足"))

                            {
                                Utils.showDialog(getActivity(), R.layout.center_dialog_layout,
                                        dialog -> {
                                            Intent myWallet = new Intent(getMContext(),
                                                    MyWalletActivity.class);
                                            myWallet.putExtra("forResult", 112);
                                            startActivityForResult(myWallet, 112);
                                        });
                            } else

                            {
                                FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), model);
                            }
                        }
                    }

                    @Override
                    public void OnFailure(String errorMassage) {
                        //失败处理
                        AlertUtils.MessageAlertShow(getMContext(), "错误", errorMassage);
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
     * Only a RESULT_OK return carrying 112, the code the wallet is started with, reruns validation
     * and the priced commit. Any other result leaves the form untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 112) {
                // Validation runs again so the m_str fields are refreshed from the views before
                // the new pricing request.
                if (isInputValid()) {
                    userLitigateCalcCommit();
                }
            }
        }
    }

    /**
     * Returns this fragment's layout; every id bound by the view binder must exist in it, since
     * each lookup there is required.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_lawsuit_5;
    }
}
