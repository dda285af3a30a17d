/*
 * Lets a user send a lawyer's letter. It loads the user's VIP status, offers document types from a
 * price list that is fetched once and cached, checks the typed contact details, asks for
 * confirmation and posts the request. The methods share state through fields: the popup sets
 * m_strCategory, isInputValid copies the trimmed inputs into the m_str fields, and
 * callHttpForCommit sends those fields, so validation must run before every submission. On an
 * insufficient-balance reply the wallet screen opens for a result, and an OK return resubmits
 * after validating again.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.PriceBean;
import com.jalnoria.attorneyuser.bean.base.VipInfoBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseClassificationBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseDataUtils;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.pickers.PopUitls;

import java.util.List;

/**
 * 发律师函
 * */
public class LawyerLetterActivity extends BaseHttpCompatActivity {

    @BindView(R.id.iv_bg_top)
    ImageView m_ivBgTop;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;

    @BindView(R.id.tv_documents_type)
    TextView m_tvDocumentsType;

    @BindView(R.id.et_name)
    EditText m_etName;
    @BindView(R.id.et_phone)
    EditText m_etPhone;
    @BindView(R.id.et_email)
    EditText m_etEmail;
    @BindView(R.id.et_text1)
    EditText m_etText1;
    @BindView(R.id.et_text2)
    EditText m_etText2;


    /**
     * Starts empty and stays so until a type is picked in the popup; isInputValid rejects the
     * empty value, so no request goes out without a category.
     */
    private String m_strCategory = "";
    /**
     * These are filled by isInputValid from the trimmed EditText contents, so they hold the values
     * from the last validation, not live input.
     */
    private String m_strName;
    private String m_strPhone;
    private String m_strEmail;
    private String m_strText1;
    private String m_strText2;

    /**
     * Holds the price options from the first classification's child list, kept after a successful
     * fetch so later taps open the popup without a request.
     */
    private List<PriceBean> m_beanPrice;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "发律师函",true);
    }

    @Override
    protected void initData() {
        m_ivBgTop.setBackground(getResources().getDrawable(R.mipmap.bg_agreement));
    }

    @OnClick({R.id.tv_commit, R.id.ll_documents_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_documents_type:
                getProfessionLists();
                break;
            case R.id.tv_commit:
            {
                if(isInputValid()){
                    // Only the dialog's success callback sends the request, and the validation
                    // just above has already filled the fields it sends.
                    Utils.showCommitDialog(this, new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object object) {
                            callHttpForCommit();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void getData() {
        // Only a VIP with a positive letter allowance changes the price display; a non-VIP or a
        // used-up allowance leaves the layout's defaults in place.
        ApiStores.userVipInfo(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1){
                    executeOnLoadDataSuccess(true);
                    //解密
                    String result = Decrypt.getInstance().decrypt(bean.getData());
                    // Gson maps the plain text onto VipInfoBean, whose isVip and getLetterTotal
                    // values decide the display below.
                    Gson gson = new Gson();
                    VipInfoBean info = gson.fromJson(result, VipInfoBean.class);
                    if (info.isVip() && info.getLetterTotal() > 0){//VIP
                        m_tvAmount.setText("VIP本次免费");
                        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and
                        // crosses out m_tvAmount1's text, which is then made visible beside the
                        // free label.
                        m_tvAmount1.getPaint().setFlags(m_tvAmount1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        m_tvAmount1.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A non-success status still ends the loading state, with false, before the
                    // server's message is shown.
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerLetterActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(LawyerLetterActivity.this, "错误", error);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    /**获取文书类型价格列表*/
    private void getProfessionLists() {
        // A cached non-empty list skips the request; if the server returns an empty list, the next
        // tap fetches again.
        if(m_beanPrice != null && m_beanPrice.size() > 0){
            showPopSelect();
        }else{
            ApiStores.getProfessionLists(new HttpCallback<ResponseBaseBean>() {
                @Override
                public void OnSuccess(ResponseBaseBean bean) {
                    if(bean.getStatus() == 1){
                        ResponseDataUtils<ResponseClassificationBean> utils = new ResponseDataUtils<>();
                        ResponseClassificationBean classificationBean = utils.getListData(bean.getData(),ResponseClassificationBean.class);
                        // Only the first classification's children become the selectable types;
                        // any other entries in the response are ignored.
                        m_beanPrice = classificationBean.getData().get(0).getChild();

                        showPopSelect();
                    }else{
                        FailureDataUtils.showServerReturnErrorMessageFragment(LawyerLetterActivity.this,bean);
                    }
                }

                @Override
                public void OnFailure(String error) {
                    AlertUtils.MessageAlertShow(LawyerLetterActivity.this,"错误",error);
                }

                @Override
                public void OnRequestStart() {
                    LawyerLetterActivity.this.waitDialog.show();
                }

                @Override
                public void OnRequestFinish() {
                    LawyerLetterActivity.this.waitDialog.dismiss();
                }
            });
        }
    }

    /**价格选择*/
    private void showPopSelect(){
        PopUitls.showPopSelect(LawyerLetterActivity.this, m_beanPrice, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object object) {
                PriceBean priceBean = (PriceBean) object;
                m_tvDocumentsType.setText(priceBean.getName());
                // The selected item's num, not its displayed name, becomes the category sent with
                // the request.
                m_strCategory = priceBean.getNum();
            }
        });
    }

    private void callHttpForCommit() {
        // Sends the values captured by the last isInputValid call, in the order category, name,
        // phone, text1, text2, email, so email goes last though it is validated before the two
        // texts.
        ApiStores.userLetter(m_strCategory, m_strName, m_strPhone, m_strText1, m_strText2, m_strEmail, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1){
                    Utils.showToast(LawyerLetterActivity.this, "操作成功");
                    finish();
                }else if (bean.getResult().equals("律币不足")) {
                    Utils.showDialog(LawyerLetterActivity.this, R.layout.center_dialog_layout, object -> {
                        Intent intent = new Intent(LawyerLetterActivity.this, MyWalletActivity.class);
                        intent.putExtra("forResult", 112);
                        startActivityForResult(intent, 112);
                    });
                } else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerLetterActivity.this, bean);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(LawyerLetterActivity.this, "错误", error);
            }

            @Override
            public void OnRequestStart() {
                LawyerLetterActivity.this.waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                LawyerLetterActivity.this.waitDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK return from the wallet request resubmits; isInputValid runs again so the
        // request uses the current input, and the confirmation dialog is not shown a second time.
        if(resultCode == RESULT_OK && requestCode == 112){
            if (isInputValid()){
                callHttpForCommit();
            }
        }
    }

    /**
     * Checks run in form order and stop at the first failure, which shows a toast, focuses the
     * offending field where there is one and returns false; the category check has no field to
     * focus.
     */
    private boolean isInputValid(){
        if("".equals(m_strCategory)){
            Utils.showToast(this,"请选择文书类型");
            return false;
        }

        // Trimming makes input of only spaces count as empty, e.g. "   " becomes "" and triggers
        // the prompt below.
        m_strName = m_etName.getText().toString().trim();
        if (m_strName.isEmpty()) {
            Utils.showToast(this, "请输入联系姓名");
            m_etName.requestFocus();
            return false;
        }

        if (!RegexUtil.checkRealName(m_strName)) {
            Utils.showToast(this,"姓名格式有误");
            m_etName.requestFocus();
            return false;
        }

        m_strPhone = m_etPhone.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            Utils.showToast(this,  "请输入联系电话");
            m_etPhone.requestFocus();
            return false;
        }

        // This length check only catches short numbers: a ten-digit entry stops here, while a
        // twelve-digit one passes on to checkMobile.
        if (m_strPhone.length() < 11) {
            Utils.showToast(this, "手机号码需要11位长度");
            m_etPhone.requestFocus();
            return false;
        }

        if (!RegexUtil.checkMobile(m_strPhone)) {
            Utils.showToast(this, "请输入正确的联系电话");
            m_etPhone.requestFocus();
            return false;
        }

        m_strEmail = m_etEmail.getText().toString().trim();
        if (m_strEmail.isEmpty()) {
            Utils.showToast(this, "请输入邮箱地址");
            m_etEmail.requestFocus();
            return false;
        }

        if (!RegexUtil.checkEmail(m_strEmail)) {
            Utils.showToast(this, "请输入正确的邮箱地址");
            m_etEmail.requestFocus();
            return false;
        }

        m_strText1 = m_etText1.getText().toString().trim();
        if (m_strText1.isEmpty()) {
            Utils.showToast(this, "请在输入框描述您的服务需求");
            m_etText1.requestFocus();
            return false;
        }

        m_strText2 = m_etText2.getText().toString().trim();
        if (m_strText2.isEmpty()) {
            Utils.showToast(this, "请输入律师函邮寄地址");
            m_etText2.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawyer_letter;
    }
}
