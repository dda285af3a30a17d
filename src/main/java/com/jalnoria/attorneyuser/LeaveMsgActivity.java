/*
 * A message form with one text box. The message is sent through the single-text overload of
 * ApiStores.leaveMessage, and the screen closes once the server accepts it.
 */
package com.jalnoria.attorneyuser;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

/**
 * Description：留言页面
 */
public class LeaveMsgActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_leave)
    EditText m_etLeave;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_leave_msg;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "留言");
    }

    @OnClick(R.id.btn_commit)
    public void onViewClick(View v) {
        String strText = m_etLeave.getText().toString().trim();
        // Whitespace-only input counts as empty after the trim and is not sent.
        if (strText.isEmpty()) {
            Utils.showToast(this, "请输入留言内容");
            return;
        }
        // The wait dialog is shown at request start and dismissed at finish, whatever the outcome.
        ApiStores.leaveMessage(strText, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() == 1) {
                    Utils.showToast(LeaveMsgActivity.this, dataBean.getResult());
                    // The screen closes only on success. On a server error or a network failure it
                    // stays open, so the typed text is kept for another try.
                    finish();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(LeaveMsgActivity.this, dataBean);
                }
            }

            @Override
            public void OnFailure(String msg) {
                AlertUtils.MessageAlertShow(LeaveMsgActivity.this, "错误", msg);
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
