/*
 * A form that collects a legal field, contact name, phone and description, but does not submit
 * them itself: it passes them, with the host activity's "strLawId" extra, to LawyerNeedActivity_2
 * for result. When that screen returns RESULT_OK, the host activity is closed. The legal-field
 * picker works as in FragmentLawsuit_3: the profession list is fetched once, the first entry's
 * children are cached, and a pick sets the label and m_strCategory. isInputValid must pass before
 * launching, because it is what copies the trimmed input into the m_str fields sent as extras.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseFragment;
import com.jalnoria.attorneyuser.bean.base.PriceBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseClassificationBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseDataUtils;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.pickers.PopUitls;

import java.util.List;

public class FragmentLawsuit_4 extends BaseFragment {

    @BindView(R.id.iv_bg_top)
    ImageView m_ivBgTop;
    @BindView(R.id.tv_documents_type)
    TextView m_tvDocumentsType;
    @BindView(R.id.et_name)
    EditText m_etName;
    @BindView(R.id.et_phone)
    EditText m_etPhone;
    @BindView(R.id.et_text)
    EditText m_etText;

    /**
     * Picker options, null until fetched; a non-empty list skips any further requests.
     */
    private List<PriceBean> m_arrPriceBean;

    /**
     * The empty string means no field has been picked, and isInputValid tests for exactly that.
     */
    private String m_strCategory = "";//类型
    private String m_strName;//姓名
    private String m_strPhone;//电话
    private String m_strText;//描述

    @Override
    protected void initData() {
        m_ivBgTop.setBackground(getResources().getDrawable(R.mipmap.bg_agreement));
    }

    /**
     * 立即委托
     */
    private int INTENT_FOR_FINISHED_RESULT = 1;

    @OnClick({R.id.ll_documents_type, R.id.tv_commit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            //选择法律领域
            case R.id.ll_documents_type:
                requestMenuTypeData();
                break;
            case R.id.tv_commit:
                // The extras below read the m_str fields, which only this validation call fills.
                if (isInputValid()) {
                    Intent intent = new Intent(getMContext(), LawyerNeedActivity_2.class);
                    intent.putExtra("strLawId", getActivity().getIntent().getStringExtra("strLawId"));
                    intent.putExtra("strCategory", m_strCategory);
                    intent.putExtra("strName", m_strName);
                    intent.putExtra("strPhone", m_strPhone);
                    intent.putExtra("strText", m_strText);
                    startActivityForResult(intent, INTENT_FOR_FINISHED_RESULT);
                }
                break;
        }
    }

    private void showSelect() {
        // The chosen PriceBean's name goes to the label and its num to the category passed on.
        PopUitls.showPopSelect(getActivity(), m_arrPriceBean, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object o) {
                PriceBean bean = (PriceBean) o;
                m_tvDocumentsType.setText(bean.getName());
                m_strCategory = bean.getNum();
            }
        });
    }

    protected void requestMenuTypeData() {
        // A cached non-empty list opens the picker at once; a null or empty one triggers the
        // fetch.
        if (m_arrPriceBean != null && m_arrPriceBean.size() > 0){
            showSelect();
            return;
        }

        ApiStores.getProfessionLists(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }

            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    ResponseClassificationBean beanMenuType = new ResponseDataUtils<ResponseClassificationBean>()
                            .getListData(bean.getData(), ResponseClassificationBean.class);
                    // Only the first top-level entry's children are offered.
                    m_arrPriceBean = beanMenuType.getData().get(0).getChild();
                    showSelect();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
                }
            }

            // A network failure shows an alert, as in FragmentLawsuit_3.
            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(getMContext(), "错误", error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves the form open for editing.
        if (resultCode == Activity.RESULT_OK && requestCode == INTENT_FOR_FINISHED_RESULT) {
            getActivity().finish();
        }
    }

    /**
     * Checks run in the order field, name, phone, description, with no email or address step; the
     * first failure shows a toast, focuses its input and returns false.
     */
    private boolean isInputValid() {
        if ("".equals(m_strCategory)) {
            Utils.showToast(getMContext(), "请选择法律领域");
            return false;
        }
        m_strName = m_etName.getText().toString().trim();
        if (m_strName.isEmpty()) {
            Utils.showToast(getMContext(), "请输入联系姓名");
            m_etName.requestFocus();
            return false;
        } else if (!RegexUtil.checkRealName(m_strName)) {
            Utils.showToast(getMContext(), "姓名格式有误");
            m_etName.requestFocus();
            return false;
        }
        m_strPhone = m_etPhone.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            Utils.showToast(getMContext(), "请输入联系电话");
            m_etPhone.requestFocus();
            return false;
        } else if (m_strPhone.length() < 11) {
            Utils.showToast(getMContext(), "手机号码需要11位长度");
            m_etPhone.requestFocus();
            return false;
        } else if (!RegexUtil.checkMobile(m_strPhone)) {
            Utils.showToast(getMContext(), "请输入正确的联系电话");
            m_etPhone.requestFocus();
            return false;
        }
        m_strText = m_etText.getText().toString().trim();
        if (m_strText.isEmpty()) {
            Utils.showToast(getMContext(), "请在输入框描述您的其他需求");
            m_etText.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected int setLayoutResourceId() {
        // The base class inflates the layout from this id.
        return R.layout.fragment_lawsuit_4;
    }
}
