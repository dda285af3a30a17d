/*
 * Collects a lawsuit assessment request: a case type and a party role from two radio groups, an
 * amount, a picked region, a phone number and a description. Tapping the amount row checks the
 * amount and region, then asks the server for a quoted price and shows it in m_tvAmount. Tapping
 * commit checks every field, fetches the quote again and shows it in a confirm dialog; the case is
 * submitted through callForCommit only when the user confirms. The m_str fields are shared state:
 * the radio listeners and validators write them and the request methods read them, so a validator
 * must run before each request. If the server reports an insufficient balance, the wallet screen
 * opens, and a RESULT_OK return from it restarts the commit path.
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
 * 注释：诉讼类型评估
 */

public class FragmentLawsuit_2 extends BaseFragment {

    @BindView(R.id.tv_text)
    TextView m_tvText;

    //案件类型:first(一审), again(二审诉讼), three(再审), exec(执行)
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

    //当事人类型:from(原告),dest(被告),other(其他)
    @BindView(R.id.rg_select1)
    RadioGroup m_rgSelectPer1;
    @BindView(R.id.rb_select1)
    RadioButton m_rbSelectPer1;
    @BindView(R.id.rb_select2)
    RadioButton m_rbSelectPer2;
    @BindView(R.id.rb_select3)
    RadioButton m_rbSelectPer3;

    @BindView(R.id.et_input_amount)
    EditText m_etInputAmount; //输入标的金额，单位(元)
    @BindView(R.id.tv_address)
    TextView m_tvAddress; //案件所在地址
    @BindView(R.id.et_phone)
    EditText m_etPhone; //联系电话
    @BindView(R.id.et_text)
    EditText m_etText; //描述事情的经过及诉求

    @BindView(R.id.tv_amount)
    TextView m_tvAmount;

    /**
     * Region names from the most recent address pick, written in onAddressPicked. They start
     * empty, and the county is set to empty rather than null when the picker returns no county.
     */
    private String m_strProvince = "";
    private String m_strCity = "";
    private String m_strCounty = "";

    /**
     * Codes sent for the case type and the party role. They start as "first" and "from" and are
     * sent unchanged if the user never changes either radio group.
     */
    private String m_strType1 = "first";
    private String m_strType2 = "from";
    /**
     * Trimmed snapshots of the inputs, written only by isInputValid and isInputValidAmount and
     * read by the request methods. They start as null until a validator has run.
     */
    private String m_strInputAmount;
    private String m_strAddress;
    private String m_strPhone;
    private String m_strText;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_lawsuit_2;
    }

    /**
     * Builds the agreement notice with its tappable link and wires the two radio groups to their
     * code fields.
     */
    @Override
    protected void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("服务和授权协议");
        // The empty updateDrawState replaces ClickableSpan's default link styling. The colour
        // therefore comes only from the ForegroundColorSpan below, and no link underline or link
        // colour is applied.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent =new Intent(getMContext(), WebViewActivity.class);
                intent.putExtra("title","");
                intent.putExtra("webViewUrl", "http://protocol.example/frontend.php/app/page?action=protocol");
                startActivity(intent);
            }
        };
        // Both spans cover the whole phrase, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // them from growing when text is inserted at either edge.
        spannableStringBuilder.setSpan(clickableSpan,0,spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getMContext().getResources().getColor(R.color.mainColor)),0,spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("3.点击预约即表示您同意本 ").append(spannableStringBuilder);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it the
        // span's onClick never fires.
        m_tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // The notice is appended after whatever text the view already holds rather than replacing
        // it.
        m_tvText.append(builder);

        // Maps the checked button to its case type code. An id that matches none of the four
        // buttons leaves the previous code in place.
        m_rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == m_rbSelect1.getId()) {
                    m_strType1 = "first";
                } else if (checkedId == m_rbSelect2.getId()) {
                    m_strType1 = "again";
                } else if (checkedId == m_rbSelect3.getId()) {
                    m_strType1 = "three";
                } else if (checkedId == m_rbSelect4.getId()) {
                    m_strType1 = "exec";
                }
            }
        });

        // Same mapping for the party role. An id outside the three buttons keeps the last code.
        m_rgSelectPer1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == m_rbSelectPer1.getId()) {
                    m_strType2 = "from";
                } else if (checkedId == m_rbSelectPer2.getId()) {
                    m_strType2 = "dest";
                } else if (checkedId == m_rbSelectPer3.getId()) {
                    m_strType2 = "other";
                }
            }
        });
    }

    /**
     * A single handler serves three click targets, told apart by view id.
     */
    @OnClick({R.id.tv_commit, R.id.ll_address, R.id.ll_amount})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Commit does not submit directly. It first fetches a fresh quote, and submission
                // happens only after the user accepts that quote in the dialog.
                if (isInputValid()) {
                    userLitigateCalcCommit();
                }
                break;
            case R.id.ll_address:
                // A new picker task is created on every tap. Its callback writes both the visible
                // label and the three region name fields.
                AddressPickTask task = new AddressPickTask(getActivity());
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {

                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // With no county, the label is just the province and city names joined.
                        // For example, "A" and "B" give "AB", and m_strCounty becomes "".
                        if (county == null) {
                            m_tvAddress.setText(MessageFormat.format("{0}{1}",
                                    province.getAreaName(), city.getAreaName()));
                        } else {
                            m_tvAddress.setText(MessageFormat.format("{0}{1}{2}",
                                    province.getAreaName(), city.getAreaName(), county.getAreaName()));
                        }
                        m_strProvince = province.getAreaName();
                        m_strCity = city.getAreaName();
                        m_strCounty = county == null ? "" : county.getAreaName();
                    }
                });
                task.execute("上海","上海","浦东");
                break;
            case R.id.ll_amount:
                // The amount row needs only the amount and the region, because the quote request
                // sends neither the phone number nor the description.
                if (isInputValidAmount()) {
                    userLitigateCalc();
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing a toast and
     * focusing that field. The address label gets no focus because it is filled by the picker.
     * Each check stores its trimmed text as it passes, so a true result means all four snapshots
     * are current.
     */
    private boolean isInputValid() {
        m_strInputAmount = m_etInputAmount.getText().toString().trim();
        if (m_strInputAmount.isEmpty()) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            return false;
        }
        // The amount must parse to a non-zero number before the address is checked, so "0" is
        // rejected with the same prompt as an empty field.
        if (Double.parseDouble(m_strInputAmount) == 0) {
            Utils.showToast(getMContext(), "请输入金额");
            m_etInputAmount.requestFocus();
            return false;
        }

        // The address is judged by the label's text, not by the region name fields, so any
        // non-empty label passes.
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
        // Emptiness is checked before the format, so an empty phone field gets its own message and
        // never reaches RegexUtil.
        if (!RegexUtil.checkMobile(m_strPhone)) {
            Utils.showToast(getMContext(), "请输入正确的联系电话");
            m_etPhone.requestFocus();
            return false;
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
     * Runs the same amount and address checks as isInputValid, with the same messages. It leaves
     * m_strPhone and m_strText untouched.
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
     * Sends the full case. It is called only from the confirm dialog in userLitigateCalcCommit,
     * which itself runs only after isInputValid has returned true.
     */
    private void callForCommit() {
        // The case id is read from the hosting Activity's intent extra "strLawId"; if that extra
        // is absent, null is passed along.
        String strId = getActivity().getIntent().getStringExtra("strLawId");

        ApiStores.userLitigate(strId,
                m_strType1,
                m_strType2,
                m_strInputAmount,
                m_strAddress,
                m_strPhone,
                m_strText,
                "litigate",
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean result) {
                        // Status 1 means the case was accepted: a toast is shown and the hosting
                        // Activity closes.
                        if (result.getStatus() == 1) {
                            Utils.showToast(getMContext(),"操作成功");
                            getActivity().finish();
                        } else {
                            // A failure whose result text equals this fixed message offers a
                            // dialog that opens MyWalletActivity with request code 112, which
                            // onActivityResult later handles. Any other failure goes to the shared
                            // server error display.
                            if (result.getResult().equals("律币不足")) {
                                Utils.showDialog(getActivity(), R.layout.center_dialog_layout, v -> {
                                    Intent intent = new Intent(getMContext(), MyWalletActivity.class);
                                    intent.putExtra("forResult", 112);
                                    startActivityForResult(intent, 112);
                                });
                            } else {
                                FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), result);
                            }
                        }
                    }

                    @Override
                    public void OnFailure(String e) {
                        AlertUtils.MessageAlertShow(getMContext(), "错误", e);
                    }

                    // waitDialog comes from BaseFragment. It is shown when the request starts and
                    // dismissed when it finishes, for success and failure alike.
                    @Override
                    public void OnRequestStart() {
                        waitDialog.show();
                    }

                    @Override
                    public void OnRequestFinish() {
                        waitDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Quote only. It sends type, role, amount and address, then shows the returned price without
     * submitting anything.
     */
    private void userLitigateCalc() {
        ApiStores.userLitigateCalc(
                m_strType1,
                m_strType2,
                m_strInputAmount,
                m_strAddress,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getStatus() == 1) {
                            // The data field arrives encrypted, so it is decrypted before Gson
                            // parses it into GetAmountBean, whose calcPrice is displayed.
                            GetAmountBean getAmountBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), GetAmountBean.class);
                            m_tvAmount.setText(getAmountBean.getCalcPrice());
                        } else {
                            if (responseBaseBean.getResult().equals("律币不足")) {
                                Utils.showDialog(getActivity(), R.layout.center_dialog_layout, v -> {
                                    Intent intent = new Intent(getMContext(), MyWalletActivity.class);
                                    intent.putExtra("forResult", 112);
                                    startActivityForResult(intent, 112);
                                });
                            } else {
                                FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean);
                            }
                        }
                    }

                    @Override
                    public void OnFailure(String s) {
                        AlertUtils.MessageAlertShow(getMContext(), "错误", s);
                    }

                    @Override
                    public void OnRequestStart() {
                        waitDialog.show();
                    }

                    @Override
                    public void OnRequestFinish() {
                        waitDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Sends the same quote request as userLitigateCalc. On success it also opens a confirm dialog
     * with the price, and that dialog's success callback runs callForCommit, so every submission
     * follows a fresh quote.
     */
    private void userLitigateCalcCommit() {
        ApiStores.userLitigateCalc(
                m_strType1,
                m_strType2,
                m_strInputAmount,
                m_strAddress,
                new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean responseBaseBean) {
                        if (responseBaseBean.getStatus() == 1) {
                            GetAmountBean getAmountBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), GetAmountBean.class);
                            m_tvAmount.setText(getAmountBean.getCalcPrice());
                            // The user sees the same price that was just written to m_tvAmount.
                            // Declining the dialog leaves the case unsent.
                            Utils.showCommitDialogAmount(getMContext(), getAmountBean.getCalcPrice(), new OnTaskSuccessComplete() {
                                @Override
                                public void onSuccess(Object object) {
                                    callForCommit();
                                }
                            });
                        } else {
                            if (responseBaseBean.getResult().equals("律币不足")) {
                                Utils.showDialog(getActivity(), R.layout.center_dialog_layout, v -> {
                                    Intent intent = new Intent(getMContext(), MyWalletActivity.class);
                                    intent.putExtra("forResult", 112);
                                    startActivityForResult(intent, 112);
                                });
                            } else {
                                FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean);
                            }
                        }
                    }

                    @Override
                    public void OnFailure(String s) {
                        AlertUtils.MessageAlertShow(getMContext(), "错误", s);
                    }

                    @Override
                    public void OnRequestStart() {
                        waitDialog.show();
                    }

                    @Override
                    public void OnRequestFinish() {
                        waitDialog.dismiss();
                    }
                }
        );
    }

    /**
     * A RESULT_OK return with request code 112, from the wallet screen opened above, re-checks the
     * inputs and restarts the quote, confirm and commit sequence. Any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 112) {
                if (isInputValid()) {
                    userLitigateCalcCommit();
                }
            }
        }
    }
}
