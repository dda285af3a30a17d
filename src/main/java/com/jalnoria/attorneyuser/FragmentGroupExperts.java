/*
 * A consultation form. Six topic TextViews act as a single-choice group, and the text of the one
 * tapped becomes the topic. The OK button checks the topic, name, phone and content in that order,
 * then sends all four through ApiStores.leaveMessage while the inherited wait dialog covers the
 * request. On a success status the server's result text is toasted and only the content box is
 * cleared, so the topic, name and phone stay filled in for another question.
 */
package com.jalnoria.attorneyuser;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.attorneyuser.base.BaseFragment;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

/**
 * 专家咨询: pick one of six topics, leave a name, phone and the question; the platform's experts call back.
 */
public class FragmentGroupExperts extends BaseFragment {
    @BindView(R.id.name_edt) EditText m_etName;
    @BindView(R.id.phone_edt) EditText m_etTel;
    @BindView(R.id.content_edt) EditText m_etContent;
    @BindView(R.id.text1) TextView m_tvBtn1;
    @BindView(R.id.text2) TextView m_tvBtn2;
    @BindView(R.id.text3) TextView m_tvBtn3;
    @BindView(R.id.text4) TextView m_tvBtn4;
    @BindView(R.id.text5) TextView m_tvBtn5;
    @BindView(R.id.text6) TextView m_tvBtn6;
    /**
     * Empty means no topic has been picked, and commit refuses to send until one is. A successful
     * send does not reset it.
     */
    private String m_strTopic = "";

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_group_experts;
    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.btn_ok})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            commit();
            return;
        }
        // Marks only the tapped view as selected and clears the other five, so at most one topic
        // looks chosen. For example, tapping text3 selects it, deselects text1, text2, text4,
        // text5 and text6, and stores text3's visible label as the topic.
        for (TextView tv : new TextView[]{m_tvBtn1, m_tvBtn2, m_tvBtn3, m_tvBtn4, m_tvBtn5, m_tvBtn6}) {
            tv.setSelected(tv == v);
        }
        m_strTopic = ((TextView) v).getText().toString();
    }

    private void commit() {
        String strName = m_etName.getText().toString().trim();
        String strPhone = m_etTel.getText().toString().trim();
        String strContent = m_etContent.getText().toString().trim();
        // Only the first failing check shows its toast, and nothing is sent until all four pass.
        // The phone must satisfy RegexUtil.checkMobile, so being non-empty is not enough.
        if (m_strTopic.isEmpty()) {
            Utils.showToast(getMContext(), "请选择咨询类型");
        } else if (strName.isEmpty()) {
            Utils.showToast(getMContext(), "请输入联系姓名");
        } else if (!RegexUtil.checkMobile(strPhone)) {
            Utils.showToast(getMContext(), "请输入正确的联系电话");
        } else if (strContent.isEmpty()) {
            Utils.showToast(getMContext(), "请输入咨询内容");
        } else {
            ApiStores.leaveMessage(strContent, m_strTopic, strName, strPhone, new HttpCallback<ResponseBaseBean>() {
                @Override
                public void OnSuccess(ResponseBaseBean dataBean) {
                    // Status 1 is success. Any other status hands the whole bean to
                    // FailureDataUtils, which shows the server's error.
                    if (dataBean.getStatus() == 1) {
                        Utils.showToast(getMContext(), dataBean.getResult());
                        m_etContent.setText("");
                    } else {
                        FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), dataBean);
                    }
                }

                @Override
                public void OnFailure(String msg) {
                    AlertUtils.MessageAlertShow(getMContext(), "错误", msg);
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
    }
}
