/*
 * Shows one arbitration case's details and lets the user cancel it. getData reads the "strId"
 * extra, fetches userLitigateDetail, decrypts the reply and fills the bound text views. initData
 * appends a tappable agreement link to m_tvText. Tapping tv_commit cancels through
 * userLitigateCancel and, on success, finishes with RESULT_OK so the list screen reloads. init
 * sets the status bar colour before the base class init runs.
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
import butterknife.OnClick;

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

/**
 * 我的仲裁详情
 */

public class MyArbitrageDetailsActivity_1 extends BaseHttpCompatActivity{
    /**
     * ButterKnife assigns these fields through generated binding code, so they cannot be private.
     */
    @BindView(R.id.tv_name) TextView m_tvName;
    @BindView(R.id.tv_type1) TextView m_tvType1;
    @BindView(R.id.tv_type2) TextView m_tvType2;
    @BindView(R.id.tv_company) TextView m_tvCompany;

    @BindView(R.id.tv_address) TextView m_tvAddress;
    @BindView(R.id.tv_amount) TextView m_tvAmount;
    @BindView(R.id.tv_amount1) TextView m_tvAmount1;
    @BindView(R.id.tv_amount2) TextView m_tvAmount2;

    @BindView(R.id.tv_phone) TextView m_tvPhone;
    @BindView(R.id.tv_email) TextView m_tvEmail;
    @BindView(R.id.tv_text1) TextView m_tvText1;

    @BindView(R.id.tv_text) TextView m_tvText;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawsuit_details_1;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this,"打官司", true, R.mipmap.back_b);
    }

    @Override
    protected void initData() {


        SpannableStringBuilder builder = new SpannableStringBuilder();
        final SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("服务和授权协议");

        // The empty updateDrawState drops the default link colour and underline; the colour comes
        // from the ForegroundColorSpan added below.
        builder2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(MyArbitrageDetailsActivity_1.this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", "http://p1.legal-app.example/frontend.php/app/page?action=protocol");
                startActivity(intent);
            }
        }, 0, builder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 0, builder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending a SpannableStringBuilder keeps its spans, so only the agreement words become
        // clickable and coloured.
        builder.append("3.点击预约即表示您同意本 ").append(builder2);
        // Without LinkMovementMethod, the ClickableSpan gets no touch events and the link does
        // nothing.
        m_tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // append rather than setText, so any text already in the view stays in front of this line.
        m_tvText.append(builder);
    }

    @Override
    protected void getData() {
        // Reads the id that MyArbitrageActivity put under "strId".
        String strId = getIntent().getStringExtra("strId");
        ApiStores.userLitigateDetail(strId, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean pResponse) {
                if (pResponse.getStatus() == 1) {
                    // Passes true only on status 1. Another status or a network failure passes
                    // false, so the base class can show either content or an error state.
                    executeOnLoadDataSuccess(true);
                    MyLawsuitDetailsBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(pResponse.getData()), MyLawsuitDetailsBean.class);
                    m_tvName.setText(bean.getLawyer().getRealname());
                    m_tvCompany.setText(bean.getLawyer().getOffice());
                    m_tvType1.setText(bean.getStep());
                    m_tvType2.setText(bean.getCategory());
                    m_tvAmount.setText(bean.getPrice());
                    m_tvAddress.setText(bean.getDistrict());
                    m_tvAmount1.setText(bean.getCalcPrice());
                    m_tvPhone.setText(bean.getTel());
                    m_tvText1.setText(bean.getRemark());
                    // Always shows a fixed placeholder text instead of a bean field.
                    m_tvAmount2.setText("暂无");
                    m_tvEmail.setText(bean.getEmail());
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyArbitrageDetailsActivity_1.this, pResponse);
                }
            }

            @Override
            public void OnFailure(String pError) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(MyArbitrageDetailsActivity_1.this, "错误", pError);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }


    @OnClick({R.id.tv_commit})
    public void onViewClick(View view) {
        // Only tv_commit is bound by @OnClick, so the switch has this one case.
        switch (view.getId()) {
            case R.id.tv_commit:
                callForCommit();
                break;
        }
    }

    /**
     * 取消咨询
     */
    private void callForCommit(){
        // Reads the id again from the intent, since the activity keeps no field for it.
        String strId = getIntent().getStringExtra("strId");
        ApiStores.userLitigateCancel(strId, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean pResponse) {
                if (pResponse.getStatus() == 1) {
                    Utils.showToast(MyArbitrageDetailsActivity_1.this,"操作成功");
                    // RESULT_OK makes MyArbitrageActivity.onActivityResult reload its list before
                    // this screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyArbitrageDetailsActivity_1.this, pResponse);
                }
            }

            @Override
            public void OnFailure(String pError) {
                AlertUtils.MessageAlertShow(MyArbitrageDetailsActivity_1.this, "错误", pError);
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
    protected void init() {
        // setStatusBarColor exists from Lollipop on and takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.white_color));
        }
        // The window flags are applied before the base class init runs.
        super.init();
    }
}
