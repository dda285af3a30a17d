/*
 * Shows one lawsuit record, chosen by the "strId" intent extra, and lets the user send a
 * userLitigateCancel request for it from tv_commit. The base activity calls the hooks:
 * setLayoutResourceId gives the layout, initView sets the title bar, initData builds the agreement
 * sentence with a tappable link, and getData loads the record, decrypts it and fills the bound
 * text views. Both requests read the same "strId" extra. After a successful cancel the activity
 * returns RESULT_OK and closes.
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

public class LawsuitDetailsActivity_1 extends BaseHttpCompatActivity {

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

    @BindView(R.id.tv_amount2)
    TextView m_tvAmount2;

    @Override
    protected int setLayoutResourceId() {
        // Every id that LawsuitDetailsActivity_1_ViewBinding looks up must exist in this layout.
        return R.layout.activity_lawsuit_details_1;
    }

    @Override
    protected void initView() {

        Utils.initCommonTitle(this, "打官司", true, R.mipmap.back_b);
    }

    @Override
    protected void initData() {

        // stringBuilder holds the whole sentence. stringBuilder1 holds only the link text, so its
        // spans can be set over its own full range before it is appended.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();

        stringBuilder1.append("服务和授权协议");
        // The spans cover 0 to the link text's length, which is 7 characters here. Appending
        // copies the spans, so behind the 14-character prefix they cover positions 14 to 21 of the
        // sentence. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the link.
        stringBuilder1.setSpan(new ClickableSpan() {
            //创建超链接
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page in WebViewActivity with an empty title.
                Intent intent = new Intent(LawsuitDetailsActivity_1.this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", "http://www.service.example/frontend.php/app/page?action=protocol");
                startActivity(intent);
            }

            // Leaving the paint unchanged drops the default underline and link colour, so only the
            // ForegroundColorSpan below sets the colour.
            @Override
            public void updateDrawState(TextPaint ds) {
                //不使用默认的链接样式（无下划线）
            }
        }, 0, stringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 0, stringBuilder1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //改变协议文字的颜色


        stringBuilder.append("3.点击预约即表示您同意本 ").append(stringBuilder1);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        m_tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // append keeps any text the layout already put in m_tvText and adds the sentence after it.
        m_tvText.append(stringBuilder);
    }

    @Override
    protected void getData() {
        // Status 1 means success: the data field is decrypted to JSON and parsed with Gson into
        // MyLawsuitDetailsBean. Any other status, and any transport failure, reports a failed load
        // to the base class and shows the error.
        ApiStores.userLitigateDetail(getIntent().getStringExtra("strId"), new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean response) {
                if (response.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    String strData = Decrypt.getInstance().decrypt(response.getData());
                    MyLawsuitDetailsBean data = new Gson().fromJson(strData, MyLawsuitDetailsBean.class);

                    // Name and office come from the lawyer object nested in the bean. The other
                    // fields come from the record itself.
                    m_tvName.setText(data.getLawyer().getRealname());
                    m_tvCompany.setText(data.getLawyer().getOffice());
                    m_tvType1.setText(data.getStep());
                    m_tvType2.setText(data.getCategory());
                    m_tvAmount.setText(data.getPrice());
                    m_tvAddress.setText(data.getDistrict());
                    m_tvAmount1.setText(data.getCalcPrice());
                    m_tvPhone.setText(data.getTel());
                    m_tvText1.setText(data.getRemark());
                    // This screen shows fixed text here instead of a value from the record.
                    m_tvAmount2.setText("暂无");
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawsuitDetailsActivity_1.this, response);
                }
            }

            // Left empty, so the detail load shows no waitDialog, unlike the cancel request below.
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(LawsuitDetailsActivity_1.this, "错误", error);
            }
        });

    }

    @OnClick({R.id.tv_commit})
    public void onViewClick(View v) {
        // The binding attaches this handler only to tv_commit, so clicks reach here only from that
        // view.
        switch (v.getId()) {
            case R.id.tv_commit:
                callForCommit();
                break;
            default:
                break;
        }
    }


    private void callForCommit() {
        // Sends the cancel for the same "strId" record. waitDialog is shown when the request
        // starts and dismissed when it finishes.
        ApiStores.userLitigateCancel(getIntent().getStringExtra("strId"), new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean response) {
                if (response.getStatus() == 1) {
                    Utils.showToast(LawsuitDetailsActivity_1.this, "操作成功");
                    // setResult must come before finish for the caller to receive RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawsuitDetailsActivity_1.this, response);
                }
            }

            @Override
            public void OnRequestStart() {
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(LawsuitDetailsActivity_1.this, "错误", error);
            }
        });
    }

    @Override
    protected void init() {
        // setStatusBarColor exists only from Lollipop on, and it takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. The window is set up before the base init runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white_color));
        }
        super.init();
    }
}
