/*
 * Shows a read-only detail page for one lawyer's-letter order. getData sends the id passed in the
 * launching Intent under "wzid" to the server. On a success status it decrypts the returned data,
 * parses it with Gson into a details bean and copies its fields into the bound text views. A
 * lawyer block appears only when the bean names a lawyer, and the numeric status is turned into a
 * label. A failure status and a failed request both report executeOnLoadDataSuccess(false) and
 * show an error.
 */
package com.jalnoria.attorneyuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.LawyerLetterDetailsBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

public class LawyerLetterDetailsActivity extends BaseHttpCompatActivity {

    @BindView(R.id.tv_status) TextView m_tvStatus;
    @BindView(R.id.tv_documents_type) TextView m_tvDocumentsType;
    @BindView(R.id.tv_name) TextView m_tvName;
    @BindView(R.id.tv_phone) TextView m_tvPhone;
    @BindView(R.id.tv_text1) TextView m_tvText1;
    @BindView(R.id.tv_text2) TextView m_tvText2;
    @BindView(R.id.tv_amount) TextView m_tvAmount;
    @BindView(R.id.tv_email) TextView m_tvEmail;
    @BindView(R.id.ll_lawyer_details) LinearLayout m_llLawyerDetails;
    @BindView(R.id.iv_lawyer_head) ImageView m_ivLawyerHead;
    @BindView(R.id.tv_lawyer_name) TextView m_tvLawyerName;
    @BindView(R.id.tv_lawyer_phone) TextView m_tvLawyerPhone;
    @BindView(R.id.tv_lawyer_time) TextView m_tvLawyerTime;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_lawyer_letter_details;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "发律师函详情", true);
    }

    @Override
    protected void getData() {
        // If the launching Intent has no "wzid" extra, getStringExtra returns null and that null
        // is what gets sent.
        String id = getIntent().getStringExtra("wzid");
        ApiStores.userLetterDetail(id, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean result) {
                // Status 1 is the only value treated as success; any other value goes to the
                // server-error branch.
                if (result.getStatus() == 1) {
                    // Success is reported as soon as the status check passes, before the payload
                    // is decrypted and parsed.
                    executeOnLoadDataSuccess(true);
                    Gson gson = new Gson();
                    // The data field arrives encrypted. It is decrypted to a JSON string first,
                    // and that string is what Gson maps onto LawyerLetterDetailsBean.
                    String str = Decrypt.getInstance().decrypt(result.getData());
                    LawyerLetterDetailsBean bean = gson.fromJson(str, LawyerLetterDetailsBean.class);

                    // 请求成功
                    m_tvDocumentsType.setText(bean.getCategory());
                    m_tvName.setText(bean.getConsignee());
                    m_tvPhone.setText(bean.getTel());
                    m_tvText1.setText(bean.getSummary());
                    m_tvText2.setText(bean.getRemark());
                    m_tvAmount.setText(bean.getPrice());
                    m_tvEmail.setText(bean.getEmail());

                    // A lawyer counts as assigned only when the real name is neither null nor
                    // empty. For example, a name of "" hides the whole lawyer block even if an
                    // avatar or mobile number is present.
                    if (bean.getLawyer().getRealname() != null && !"".equals(bean.getLawyer().getRealname())){
                        m_llLawyerDetails.setVisibility(View.VISIBLE);
                        RoundImageUtil.setRoundImage(LawyerLetterDetailsActivity.this,
                                bean.getLawyer().getAvatar(), m_ivLawyerHead,1);
                        m_tvLawyerName.setText(bean.getLawyer().getRealname());
                        m_tvLawyerPhone.setText(bean.getLawyer().getMobile());
                        // The time row shows the order's createdAt value, read from the bean
                        // itself rather than from the lawyer object.
                        m_tvLawyerTime.setText(bean.getCreatedAt());
                    } else {
                        m_llLawyerDetails.setVisibility(View.GONE);
                    }

                    // Only statuses 0 to 3 have labels: cancelled, awaiting acceptance, under
                    // review and completed. Any other value leaves the status view with whatever
                    // text it already had.
                    switch (bean.getStatus()) {
                        case 0:
                            // 已取消
                            m_tvStatus.setText("已取消");
                            break;
                        case 1:
                            // 待接单
                            m_tvStatus.setText("待接单");
                            break;
                        case 2:
                            // 审查中
                            m_tvStatus.setText("审查中");
                            break;
                        case 3:
                            // 已完成
                            m_tvStatus.setText("已完成");
                            break;
                    }

                } else {
                    // 请求失败
                    executeOnLoadDataSuccess(false);
                    // For a non-success status, the shared helper shows the server's own error.
                    FailureDataUtils.showServerReturnErrorMessageFragment(LawyerLetterDetailsActivity.this, result);
                }
            }

            // Called when the request itself fails, as opposed to returning a status other than 1.
            // The message from the HTTP layer is shown in an alert.
            @Override
            public void OnFailure(String message) {
                // 接口调用失败
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(LawyerLetterDetailsActivity.this, "错误", message);
            }

            // No wait dialog surrounds this request; both lifecycle hooks are left empty.
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }
}
