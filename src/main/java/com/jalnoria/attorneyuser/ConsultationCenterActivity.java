/*
 * Lists the user's consultations page by page and, when a row asks to start or continue one, opens
 * the chat for it. requestData pulls the page in mCurrentPage, decrypts it and hands the rows to
 * the list base class. startOrContinueConsulting looks the row up in m_adapter and picks one of
 * three paths by its status and end time. Both chat paths end in startChat, which fetches the
 * other side's chat profile before ChatActivity opens.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.ConsultationCenterAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.ConsultationCenterBean;
import com.jalnoria.attorneyuser.bean.base.NotifyLawyerBean;
import com.jalnoria.attorneyuser.bean.base.UserInfoBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseConsultationCenterBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.CallHttpHxUserInfoUtil;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.dialog.IStartOrContinueConsulting;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

/**
 * 咨询中心: the user's consultations; one a lawyer has taken is started, one started is continued, in the chat.
 */
public class ConsultationCenterActivity extends BaseListActivity implements IStartOrContinueConsulting {
    /**
     * Built with this activity, which implements IStartOrContinueConsulting. The positions passed
     * to startOrContinueConsulting index this adapter's list data.
     */
    private ConsultationCenterAdapter m_adapter = new ConsultationCenterAdapter(this);

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_documents_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "咨询中心");
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapter;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLoadMoreEnabled(true);
    }

    @Override
    protected void requestData() {
        ApiStores.userConsultList(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean dataBean) {
                if (dataBean.getStatus() == 1) {
                    ResponseConsultationCenterBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(dataBean.getData()), ResponseConsultationCenterBean.class);
                    executeOnLoadDataSuccess(bean.getData(), false);
                } else {
                    // A status other than 1 reports the server's result text as the load error,
                    // and a transport failure reports its message. executeOnLoadFinish runs after
                    // either.
                    executeOnLoadDataError(dataBean.getResult());
                }
            }

            @Override
            public void OnFailure(String msg) {
                executeOnLoadDataError(msg);
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
                executeOnLoadFinish();
            }
        });
    }

    @Override
    public void startOrContinueConsulting(int position) {
        ConsultationCenterBean bean = m_adapter.getListData().get(position);
        // Status 1 first tells the server to start the consultation. It then opens the chat with
        // the lawyer id from the reply and the time string "1800".
        if (bean.getStatus() == 1) {
            ApiStores.askStartConsult(bean.getWzid(), new HttpCallback<ResponseBaseBean>() {
                @Override
                public void OnSuccess(ResponseBaseBean dataBean) {
                    if (dataBean.getStatus() == 1) {
                        NotifyLawyerBean lawyer = new Gson().fromJson(Decrypt.getInstance().decrypt(dataBean.getData()), NotifyLawyerBean.class);
                        startChat(bean, lawyer.getId(), "1800");
                    } else {
                        // The wait dialog is dismissed only on these error paths. On success it
                        // stays up, and startChat hands the same dialog to the profile lookup.
                        waitDialog.dismiss();
                        FailureDataUtils.showServerReturnErrorMessageFragment(ConsultationCenterActivity.this, dataBean);
                    }
                }

                @Override
                public void OnFailure(String msg) {
                    waitDialog.dismiss();
                    AlertUtils.MessageAlertShow(ConsultationCenterActivity.this, "错误", msg);
                }

                @Override
                public void OnRequestStart() {
                    waitDialog.show();
                }

                @Override
                public void OnRequestFinish() {
                }
            });
        } else if (bean.getStatus() == 2 && !"0".equals(bean.getEnd_time())) {
            startChat(bean, null, bean.getEnd_time());
        } else {
            Utils.showToast(this, bean.getStatus() == 2 ? "咨询已结束" : "等待律师接单");
        }
    }

    private void startChat(ConsultationCenterBean bean, String strLawId, String strTime) {
        // Looks up the chat profile for the row's hxName. Any result that is not a UserInfoBean
        // leaves the chat unopened.
        CallHttpHxUserInfoUtil.callHttpGetHXUserInfo(this, waitDialog, bean.getHxName(), (object) -> {
            if (!(object instanceof UserInfoBean))
                return;
            UserInfoBean userInfo = (UserInfoBean) object;
            // The avatar is stored globally before the chat screen starts. The intent itself
            // carries the hx name, chat type 1, the time, the nickname, the lawyer id and the
            // wzid.
            GlobalVariables.setHxOtherIcon(userInfo.getHead());
            Intent intent = new Intent(ConsultationCenterActivity.this, ChatActivity.class);
            intent.putExtra("userId", bean.getHxName());
            intent.putExtra("chatType", 1);
            intent.putExtra("chatTYpeChatTime", strTime);
            intent.putExtra("chatUserInfoTitle", userInfo.getNickname());
            intent.putExtra("law_id", strLawId);
            intent.putExtra("wzid", bean.getWzid());
            startActivity(intent);
        });
    }
}
