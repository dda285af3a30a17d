/*
 * Collects the first step of a lawyer booking. The user picks a legal field from a popup list and
 * enters a name, phone number and description. On commit the inputs are validated and passed as
 * extras to LawyerNeedActivity_2, which is started for a result. The field list is fetched from
 * the server on the first tap of the type row and cached for later taps. The chosen field's number
 * is kept for sending while its name is shown, and this screen also finishes when step two returns
 * RESULT_OK.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.PriceBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseClassificationBean;
import com.jalnoria.attorneyuser.bean.response.ResponsePriceBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseDataUtils;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.pickers.PopUitls;

import java.util.List;

public class LawyerNeedActivity_1 extends BaseAppCompatActivity {

    @BindView(R.id.iv_bg_top) ImageView m_ivBgTop;
    @BindView(R.id.tv_documents_type) TextView m_tvDocumentsType;
    @BindView(R.id.et_name) EditText m_etName;
    @BindView(R.id.et_phone) EditText m_etPhone;
    @BindView(R.id.et_text) EditText m_etText;

    /**
     * Request code that ties the result from LawyerNeedActivity_2 back to this screen;
     * onActivityResult compares against it.
     */
    private int INTENT_FOR_FINISHED_RESULT = 1;
    /**
     * m_strCategory starts as an empty string, which isInputValid reads as "no field chosen". The
     * other three stay null until validation assigns them.
     */
    private String m_strCategory = "", m_strName,m_strPhone, m_strText;
    /***获取的可选择的法律领域列表*/
    private List<PriceBean> m_arrPriceBean;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawyer_need_1;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "预约律师", true);
    }

    @Override
    protected void initData() {
        m_ivBgTop.setBackground(getResources().getDrawable(R.mipmap.bg_agreement));
    }

    /**
     * Butter Knife routes both clicks here, and the view id decides between submitting and opening
     * the field picker.
     */
    @OnClick({R.id.tv_commit, R.id.ll_documents_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (isInputValid()) {
                    Intent intent = new Intent(LawyerNeedActivity_1.this, LawyerNeedActivity_2.class);
                    intent.putExtra("strCategory", m_strCategory);
                    intent.putExtra("strName", m_strName);
                    intent.putExtra("strPhone", m_strPhone);
                    intent.putExtra("strText", m_strText);
                    // Started for a result so that a completed second step closes this screen as
                    // well; see onActivityResult.
                    startActivityForResult(intent, INTENT_FOR_FINISHED_RESULT);
                }
                break;
            case R.id.ll_documents_type:
                requestMenuTypeData();
                break;
        }
    }
    /**
     * Requires m_arrPriceBean to be loaded. The popup hands back the chosen PriceBean, whose name
     * is shown and whose num becomes the category sent on commit.
     */
    private void showSelect() {

        PopUitls.showPopSelect(LawyerNeedActivity_1.this,m_arrPriceBean, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object object) {
                PriceBean bean = (PriceBean) object;
                m_tvDocumentsType.setText(bean.getName());
                m_strCategory = bean.getNum();
            }
        });
    }

    /**
    * 請求菜單數據
    * **/
    protected void requestMenuTypeData(){
        // A non-empty cached list is reused without a network call. A null or empty list triggers
        // a fresh request on every tap.
        if (m_arrPriceBean!=null&&m_arrPriceBean.size()>0){
            showSelect();
        }else {
              ApiStores.getProfessionLists(new HttpCallback<ResponseBaseBean>() {
                  @Override
                  public void OnSuccess(ResponseBaseBean data) {
                    if (data.getStatus() == 1){
                       ResponseClassificationBean bean = new ResponseDataUtils<ResponseClassificationBean>()
                               .getListData(data.getData(),ResponseClassificationBean.class);
                       // Only the children of the first top-level classification become the
                       // choices. The list is stored before showSelect reads it.
                       m_arrPriceBean = bean.getData().get(0).getChild();
                       showSelect();
                    }else {
                        FailureDataUtils.showServerReturnErrorMessageFragment(LawyerNeedActivity_1.this, data);
                    }
                  }

                  @Override
                  public void OnFailure(String message) {
                        AlertUtils.MessageAlertShow(LawyerNeedActivity_1.this, "错误", message);
                  }

                  @Override
                  public void OnRequestStart() {
                        // The wait dialog is shown when the request starts and dismissed in
                        // OnRequestFinish.
                        waitDialog.show();
                  }

                  @Override
                  public void OnRequestFinish() {
                        waitDialog.dismiss();
                  }
              });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed, because RESULT_OK alone could belong to another request. A step
        // two left with back returns RESULT_CANCELED and keeps this screen open for edits.
        if (resultCode == RESULT_OK && requestCode == INTENT_FOR_FINISHED_RESULT) {
            finish();
        }
    }

    /**
     * Checks in screen order and stops at the first failure, showing a toast and, for text fields,
     * moving focus to that input. Trimmed values are written to the fields as it goes, so after a
     * failure only the fields checked so far are current.
     */
    private boolean isInputValid() {
        if ("".equals(m_strCategory)) {
            Utils.showToast(this, "请选择法律领域");
            return false;
        }

        m_strName = m_etName.getText().toString().trim();
        if (m_strName.isEmpty()) {
            Utils.showToast(this, "请输入联系姓名");
            m_etName.requestFocus();
            return false;
        }
        if (!RegexUtil.checkRealName(m_strName)) {
            Utils.showToast(this, "姓名格式有误");
            m_etName.requestFocus();
            return false;
        }

        m_strPhone = m_etPhone.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            Utils.showToast(this, "请输入联系电话");
            m_etPhone.requestFocus();
            return false;
        }
        // The length check runs before the pattern so a short number gets its own message. For
        // example, a 7-digit entry fails here, while an 11-digit entry must still pass
        // RegexUtil.checkMobile.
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

        // The description is required as well; whitespace alone is trimmed to empty and rejected.
        m_strText = m_etText.getText().toString().trim();
        if (m_strText.isEmpty()) {
            Utils.showToast(this, "请在输入框描述您的其他需求");
            m_etText.requestFocus();
            return false;
        }

        return true;
    }

}
