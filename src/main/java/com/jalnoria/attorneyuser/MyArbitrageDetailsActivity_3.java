/*
 * Shows the same litigation record as the payable screen, fetched by the "strId" extra, decrypted
 * and parsed into MyLawsuitDetailsBean. This screen has no commit action and registers no
 * receiver. It shows the lawyer's mobile number where the payable screen shows the quote price.
 * init colors the status bar before super.init runs. initData adds the agreement sentence with a
 * tappable link, and getData fills the twelve bound TextViews when the server status is 1.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.MyLawsuitDetailsBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

public class MyArbitrageDetailsActivity_3 extends BaseHttpCompatActivity {
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_company)
    TextView m_tvCompany;
    @BindView(R.id.tv_type1)
    TextView m_tvType1;
    @BindView(R.id.tv_type2)
    TextView m_tvType2;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    @BindView(R.id.tv_address)
    TextView m_tvAddress;
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;
    @BindView(R.id.tv_phone)
    TextView m_tvPhone;
    @BindView(R.id.tv_text1)
    TextView m_tvText1;
    @BindView(R.id.tv_text)
    TextView m_tvText;
    /**
     * This field is bound to tv_lawyer_tel and filled from the nested lawyer object.
     */
    @BindView(R.id.tv_lawyer_tel)
    TextView m_tvLawyerTel;
    @BindView(R.id.tv_email)
    TextView m_tvEmail;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawsuit_details_3;
    }

    @Override
    protected void initView() {
        // Only the title is set up here. No broadcast receiver is registered because this screen
        // has no payment flow.
        Utils.initCommonTitle(this, "打官司", true, R.mipmap.back_b);
    }

    @Override
    protected void initData() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableStringBuilder serviceAgreement = new SpannableStringBuilder();
        serviceAgreement.append("服务和授权协议");
        // A tap opens WebViewActivity on the agreement page with an empty title.
        serviceAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(
                        MyArbitrageDetailsActivity_3.this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", "http://p1.app.example/frontend.php/app/page?action=protocol");
                startActivity(intent);
            }

            // The empty override stops the default underline and link color, so only the
            // ForegroundColorSpan below colors the text.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }, 0, serviceAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover indices 0 to the length of the agreement text. EXCLUSIVE_EXCLUSIVE
        // keeps them from spreading over text inserted at either edge.
        serviceAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 0, serviceAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("3.点击预约即表示您同意本 ").append(serviceAgreement);

        // The ClickableSpan gets touch events only after a LinkMovementMethod is installed on the
        // TextView.
        m_tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds the sentence after any text already in tv_text instead of replacing it.
        m_tvText.append(spannableStringBuilder);
    }

    @Override
    protected void getData() {
        ApiStores.userLitigateDetail(getIntent().getStringExtra("strId"), new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                // Status 1 means success. Any other status passes the bean to FailureDataUtils to
                // show the server's error.
                if (bean.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);

                    // The payload is encrypted and must be decrypted before Gson can parse it.
                    String strData = Decrypt.getInstance().decrypt(bean.getData());

                    MyLawsuitDetailsBean dataBean = new Gson().fromJson(strData, MyLawsuitDetailsBean.class);

                    m_tvName.setText(dataBean.getLawyer().getRealname());
                    m_tvCompany.setText(dataBean.getLawyer().getOffice());
                    m_tvType1.setText(dataBean.getStep());
                    m_tvType2.setText(dataBean.getCategory());
                    m_tvAmount.setText(dataBean.getPrice());
                    m_tvAddress.setText(dataBean.getDistrict());
                    m_tvAmount1.setText(dataBean.getCalcPrice());
                    m_tvPhone.setText(dataBean.getTel());
                    m_tvText1.setText(dataBean.getRemark());
                    // The mobile number comes from the lawyer object, while the phone above is
                    // read from the top level of the bean.
                    m_tvLawyerTel.setText(dataBean.getLawyer().getMobile());
                    m_tvEmail.setText(dataBean.getEmail());
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyArbitrageDetailsActivity_3.this, bean);
                }
            }

            @Override
            public void OnFailure(String error_msg) {
                // A network or transport failure shows its message in an alert dialog.
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(MyArbitrageDetailsActivity_3.this, "错误", error_msg);
            }

            // Neither request hook shows a wait dialog on this screen.
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    @Override
    protected void init() {
        // setStatusBarColor needs API 21 or later, and the system-bar-background flag must be set
        // for the color to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white_color));
        }

        super.init();
    }
}
