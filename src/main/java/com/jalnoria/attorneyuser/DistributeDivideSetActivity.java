/*
 * Lets the user set the share percentage for one proxy, which is identified by the "lid" intent
 * extra. getData loads that proxy's current figures and shows the user's own share in the tips
 * text as the upper limit. It also stores that limit in m_iMaxCount and pre-fills the field with
 * the proxy's current value. The commit button checks the typed whole number against that limit
 * and posts it with the lid through proxySetPrice. The screen closes when the server answers with
 * status 1.
 */
package com.jalnoria.attorneyuser;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.MyDistributionBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import java.text.MessageFormat;

public class DistributeDivideSetActivity extends BaseHttpCompatActivity {

    @BindView(R.id.et_set)
    EditText m_etSet;
    @BindView(R.id.tv_tips)
    TextView m_tvTips;
    /**
     * Upper bound for the entered percentage, parsed from getSubCommission in getData. It stays 0
     * until that load succeeds, so every nonzero entry is refused as out of range before then.
     */
    private int m_iMaxCount;
    /**
     * Proxy key taken from the "lid" extra; it is sent with both the load request and the commit
     * request.
     */
    private String m_strLid;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "设置代理价格", true);
        Utils.setOnTouchEditTextOutSideHideIM(this);
    }

    @Override
    protected void initData() {
        // DistributeProxyServiceActivity puts the selected row's lid under this key.
        m_strLid = getIntent().getStringExtra("lid");
    }

    @OnClick({R.id.btn_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://提交
                // Blank or whitespace-only input stops here with a prompt, before parseInt ever
                // sees it.
                if (m_etSet.getText().toString().trim().isEmpty()) {
                    Utils.showToast(this, "请输入分成比例");
                    m_etSet.requestFocus();
                    break;
                }
                int iSet = Integer.parseInt(m_etSet.getText().toString().trim());
                // Zero and anything above m_iMaxCount are refused. For example, with a limit of
                // 30, an entry of 30 is sent and 31 is refused.
                if (iSet == 0) {
                    Utils.showToast(this, "分成比例不能为0");
                    m_etSet.requestFocus();
                } else if (iSet > m_iMaxCount) {
                    Utils.showToast(this, "分成比例超出范围");
                    m_etSet.requestFocus();
                } else {
                    callHttpCommit(iSet);
                }
                break;
        }
    }

    private void callHttpCommit(int iSet) {
        ApiStores.proxySetPrice(iSet, m_strLid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean object) {
                // Status 1 is the only success. Any other status shows the server's message and
                // leaves the screen open for another try.
                if (object.getStatus() == 1) {
                    Utils.showToast(DistributeDivideSetActivity.this, "操作成功");
                    finish();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeDivideSetActivity.this, object);
                }
            }

            @Override
            public void OnFailure(String error_msg) {
                AlertUtils.MessageAlertShow(DistributeDivideSetActivity.this, "错误", error_msg);
            }

            @Override
            public void OnRequestStart() {
                // The inherited wait dialog covers the submit and is dismissed in OnRequestFinish.
                waitDialog.show();
            }

            @Override
            public void OnRequestFinish() {
                waitDialog.dismiss();
            }
        });
    }

    @Override
    protected void getData() {
        ApiStores.proxyHomepage(m_strLid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean object) {
                if (object.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    // The data field arrives encrypted and is decrypted before Gson maps it to
                    // MyDistributionBean.
                    MyDistributionBean myDistributionBean = new Gson().fromJson(Decrypt.getInstance().decrypt(object.getData()), MyDistributionBean.class);
                    // Both placeholders take getSubCommission, so a value of 30 reads as 30% and
                    // as the range 0-30.
                    m_tvTips.setText(MessageFormat.format("您当前的代理分成为{0}%,请输入0-{1}之间的数值", myDistributionBean.getSubCommission(), myDistributionBean.getSubCommission()));
                    // The limit is parsed from the same string that the tips text shows.
                    m_iMaxCount = Integer.parseInt(myDistributionBean.getSubCommission());
                    // Pre-fills the field with the proxy's current share, so committing without
                    // edits sends that same value again.
                    m_etSet.setText(myDistributionBean.getDestCommission());
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeDivideSetActivity.this, object);
                }
            }

            @Override
            public void OnFailure(String error_msg) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(DistributeDivideSetActivity.this, "错误", error_msg);
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_distribute_divide_set;
    }
}
