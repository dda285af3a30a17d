/*
 * Shows the details of one lawsuit booking. It fetches the record for the id passed in the
 * launching intent, decrypts the response payload and parses it as JSON into a
 * MyLawsuitDetailsBean. It then fills the bound text views with the lawyer's name, office and
 * mobile, plus the step, category, prices, district, phone and remark. On a non-success status or
 * a request failure it reports the error and leaves those views unchanged. It also appends a
 * tappable agreement link to the terms text and colors the status bar white before the base class
 * runs its own init.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class LawsuitDetailsActivity_3 extends BaseHttpCompatActivity {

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
    @BindView(R.id.tv_lawyer_tel)
    TextView m_tvLawyerTel;

    @Override
    protected void initView() {
        // Sets up the shared title bar with this screen's title and the back_b icon.
        Utils.initCommonTitle(this, "打官司", true, R.mipmap.back_b);
    }

    @Override
    protected void initData() {
        // agreementLink holds only the linked phrase, so both spans can cover it from 0 to its
        // length; agreementLine puts the numbered sentence in front of it.
        SpannableStringBuilder agreementLine = new SpannableStringBuilder();
        SpannableStringBuilder agreementLink = new SpannableStringBuilder();
        agreementLink.append("服务和授权协议");
        // Tapping the phrase opens WebViewActivity, passing an empty title and the protocol page
        // address as the webViewUrl extra.
        agreementLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LawsuitDetailsActivity_3.this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", "http://p1.example/frontend.php/app/page?action=protocol");
                startActivity(intent);
            }

            // Left empty so ClickableSpan's default link color and underline are not applied; the
            // color comes from the ForegroundColorSpan added next.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        }, 0, agreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending agreementLink into agreementLine carries both spans along, still covering only
        // the phrase.
        agreementLink.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 0, agreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementLine.append("3.点击预约即表示您同意本 ").append(agreementLink);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // the link would show but never open.
        m_tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // Uses append rather than setText, so the sentence is added after whatever text tv_text
        // already holds.
        m_tvText.append(agreementLine);
    }

    @Override
    protected void getData() {
        // The record id comes from the launching intent's "strId" extra; if that extra is absent,
        // null is passed to the request.
        String strId = getIntent().getStringExtra("strId");
        ApiStores.userLitigateDetail(strId, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                // Only status 1 counts as success; any other status shows the server's own message
                // through FailureDataUtils.
                if (bean.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    // The data field is decrypted before Gson maps the resulting JSON onto the
                    // bean; the nested lawyer object supplies the name, office and mobile.
                    String decrypt = Decrypt.getInstance().decrypt(bean.getData());
                    Gson gson = new Gson();
                    MyLawsuitDetailsBean myLawsuitDetailsBean = gson.fromJson(decrypt, MyLawsuitDetailsBean.class);
                    m_tvName.setText(myLawsuitDetailsBean.getLawyer().getRealname());
                    m_tvCompany.setText(myLawsuitDetailsBean.getLawyer().getOffice());
                    m_tvType1.setText(myLawsuitDetailsBean.getStep());
                    m_tvType2.setText(myLawsuitDetailsBean.getCategory());
                    // m_tvAmount shows the price field, while m_tvAmount1 below shows calcPrice.
                    m_tvAmount.setText(myLawsuitDetailsBean.getPrice());
                    m_tvAddress.setText(myLawsuitDetailsBean.getDistrict());
                    m_tvAmount1.setText(myLawsuitDetailsBean.getCalcPrice());
                    m_tvPhone.setText(myLawsuitDetailsBean.getTel());
                    m_tvText1.setText(myLawsuitDetailsBean.getRemark());
                    m_tvLawyerTel.setText(myLawsuitDetailsBean.getLawyer().getMobile());
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawsuitDetailsActivity_3.this, bean);
                }
            }

            @Override
            public void OnFailure(String error) {
                // A request-level failure shows the error string in an alert with a fixed error
                // title.
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(LawsuitDetailsActivity_3.this, "错误", error);
            }

            // No loading indicator is driven from these request start and finish hooks.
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
        /** ----------------------------------------沉浸式导航栏属性开始------------------------------------------------ */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, setStatusBarColor only takes effect when the window draws the
            // system bar backgrounds, so the flag is added first. super.init() runs after the
            // window has been styled.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.white_color));
        }
        /** ----------------------------------------沉浸式导航栏属性结束------------------------------------------------ */
        super.init();
    }

    @Override
    protected int setLayoutResourceId() {
        // The layout must contain every id that the view binding looks up, or binding fails.
        return R.layout.activity_lawsuit_details_3;
    }
}
