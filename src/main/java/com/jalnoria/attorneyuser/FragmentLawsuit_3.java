/*
 * A form for ordering a letter: it collects a document type, contact name, phone, email, a
 * description and a mailing address, and submits them with the hosting activity's "strLawId"
 * extra. On load it fetches the user's VIP info and, for a VIP with letters left, shows a
 * free-of-charge label and strikes through the normal price. Tapping the type row fetches the
 * profession list once, caches it, and opens a picker whose choice fills the label and
 * m_strCategory. Commit runs isInputValid, which also copies the trimmed field text into the m_str
 * fields that callHttpForCommit sends, so validation must come before each submit. An
 * insufficient-balance reply opens the wallet screen, and a RESULT_OK return with request code 112
 * validates again and resubmits.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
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
import com.jalnoria.attorneyuser.base.BaseHttpFragment;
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

public class FragmentLawsuit_3 extends BaseHttpFragment {

    @BindView(R.id.iv_bg_top)
    ImageView m_ivBgTop;
    @BindView(R.id.tv_documents_type)
    TextView m_tvDocumentsType;
    @BindView(R.id.et_name)
    EditText m_etName;
    @BindView(R.id.et_phone)
    EditText m_etPhone;
    @BindView(R.id.et_text1)
    EditText m_etText1;
    @BindView(R.id.et_text2)
    EditText m_etText2;
    @BindView(R.id.et_email)
    EditText m_etEmail;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;

    /**
     * Picker options, null until the first successful fetch; while it holds at least one entry the
     * list is reused instead of fetched again.
     */
    private List<PriceBean> m_beanPrice;
    /**
     * The empty string means no type has been picked yet, which is what isInputValid tests for, so
     * the initial value must stay "". A pick stores PriceBean.getNum here.
     */
    private String m_strCategory = "";//类型
    /**
     * These text fields are written only by isInputValid, so they stay null or stale until a
     * validation pass runs.
     */
    private String m_strName;//姓名
    private String m_strPhone;//电话
    private String m_strText1;//描述
    private String m_strText2;//邮寄地址
    private String m_strEmail;//邮箱

    @Override
    protected void initData() {
        m_ivBgTop.setBackground(getResources().getDrawable(R.mipmap.bg_agreement));
    }

    @Override
    protected void getData() {
        // Status 1 reports success to the base class through executeOnLoadDataSuccess(true) before
        // parsing; any other status, or a network failure, reports false.
        ApiStores.userVipInfo(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (bean.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    // The data payload is decrypted first, then parsed by Gson into a VipInfoBean.
                    VipInfoBean beanVipInfo = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), VipInfoBean.class);
                    // Both conditions are needed: a VIP with a letter total of 0 keeps the normal
                    // price display, and so does a non-VIP with any total.
                    if (beanVipInfo.isVip() && beanVipInfo.getLetterTotal() > 0) {
                        m_tvAmount.setText("VIP本次免费");
                        // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strikethrough while keeping the
                        // paint's other flags.
                        m_tvAmount1.getPaint().setFlags(m_tvAmount1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
                        m_tvAmount1.setVisibility(View.VISIBLE);
                    }
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataSuccess(false);
            }
        });
    }

    @OnClick({R.id.ll_documents_type, R.id.tv_commit})
    public void onViewClick(View v) {
        // Both bound ids arrive here, so the view id selects the action.
        switch (v.getId()) {
            //选择文书类型
            case R.id.ll_documents_type:
                getProfessionLists();
                break;
            case R.id.tv_commit:
                // The confirm dialog opens only after the fields pass validation, and the request
                // is sent only from its onSuccess callback.
                if (isInputValid())
                    Utils.showCommitDialog(getMContext(), new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object o) {
                            callHttpForCommit();
                        }
                    });
                break;
        }
    }

    private void getProfessionLists() {
        // A cached non-empty list opens the picker with no request; a null or empty list is
        // fetched again.
        if (m_beanPrice != null && m_beanPrice.size() > 0){
            showPopSelect();
            return;
        }

        ApiStores.getProfessionLists(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {
                // The wait dialog covers the request and is closed in OnRequestFinish.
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
                    // Only the children of the first top-level entry become the picker options.
                    m_beanPrice = beanMenuType.getData().get(0).getChild();
                    showPopSelect();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(getMContext(), "错误", error);
            }
        });
    }

    private void showPopSelect(){
        // The picker hands back the chosen PriceBean; its name goes to the label and its num
        // becomes the category sent on submit.
        PopUitls.showPopSelect(getActivity(), m_beanPrice, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object o) {
                PriceBean bean = (PriceBean) o;
                m_tvDocumentsType.setText(bean.getName());
                m_strCategory = bean.getNum();
            }
        });
    }

    /**
     * 律所发律师函
     */
    private void callHttpForCommit() {
        // Sends the values captured by the last isInputValid call, plus the "strLawId" extra read
        // from the host activity's intent.
        ApiStores.userLetter(m_strCategory, m_strName, m_strPhone, m_strText1, m_strText2,
                m_strEmail, getActivity().getIntent().getStringExtra("strLawId"), new HttpCallback<ResponseBaseBean>() {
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
                        // Status 1 shows a toast and closes the host activity.
                        if (bean.getStatus() == 1) {
                            Utils.showToast(getMContext(), "操作成功");
                            getActivity().finish();
                        } else if (bean.getResult().equals("律币不足")) {
                            Utils.showDialog(getActivity(), R.layout.center_dialog_layout, v -> {
                                Intent intent = new Intent(getMContext(), MyWalletActivity.class);
                                intent.putExtra("forResult", 112);
                                startActivityForResult(intent, 112);
                            });
                        } else {
                            FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
                        }
                    }

                    @Override
                    public void OnFailure(String error) {
                        AlertUtils.MessageAlertShow(getMContext(), "错误", error);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 112 matches the wallet launch. Validating again refreshes the m_str fields
        // from the inputs, and the resubmit skips the confirm dialog.
        if (resultCode == Activity.RESULT_OK && requestCode == 112) {
            if (isInputValid())
                callHttpForCommit();
        }
    }

    /**
     * Checks run in the order type, name, phone, email, description, address; the first failure
     * shows a toast, focuses its input (the type has no input to focus) and returns false.
     */
    private boolean isInputValid() {
        if ("".equals(m_strCategory)) {
            Utils.showToast(getMContext(), "请选择文书类型");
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
        m_strEmail = m_etEmail.getText().toString().trim();
        if (m_strEmail.isEmpty()) {
            Utils.showToast(getMContext(), "请输入邮箱地址");
            m_etEmail.requestFocus();
            return false;
        } else if (!RegexUtil.checkEmail(m_strEmail)) {
            Utils.showToast(getMContext(), "请输入正确的邮箱地址");
            m_etEmail.requestFocus();
            return false;
        }
        m_strText1 = m_etText1.getText().toString().trim();
        if (m_strText1.isEmpty()) {
            Utils.showToast(getMContext(), "请在输入框描述您的服务需求");
            m_etText1.requestFocus();
            return false;
        }
        m_strText2 = m_etText2.getText().toString().trim();
        if (m_strText2.isEmpty()) {
            Utils.showToast(getMContext(), "请输入律师函邮寄地址");
            m_etText2.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected int setLayoutResourceId() {
        // The base class inflates the layout from this id.
        return R.layout.fragment_lawsuit_3;
    }
}
