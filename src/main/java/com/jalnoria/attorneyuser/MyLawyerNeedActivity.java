/*
 * Shows the user's lawyer booking orders as a paged list, with each page fetched by requestData
 * and handed to BaseListActivity through its load callbacks. A row's action button opens a commit
 * dialog that only knows whether the row's status is 2. After the user agrees, status 2 confirms
 * the booking and status 1 cancels the order. Tapping a row opens LawyerNeedDetailsActivity with
 * the row id under "wzid". Each successful confirm or cancel reloads the list.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.MyLawyerNeedAdapter;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.MyDocumentsBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseMyDocumentsBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.List;

/* 我的预约律师列表 */
public class MyLawyerNeedActivity extends BaseListActivity {
    /**
     * One adapter instance is shared by getListAdapter and both listeners set up in
     * initLayoutManager.
     */
    private MyLawyerNeedAdapter m_adapterCollection = new MyLawyerNeedAdapter();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_documents_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "预约律师",true);
    }


    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        // Lets the list fetch more pages; each fetch sends mCurrentPage in requestData.
        mRecyclerView.setLoadMoreEnabled(true);

        //给订单的取消和确认赋予监听事件
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object payload) {
                List<MyDocumentsBean> listData = m_adapterCollection.getListData();

                // The adapter's payload is the row position as an Integer, used to index the
                // current list data.
                Integer position = (Integer) payload;
                final String id = listData.get(position).getId();
                // Captured as finals so the dialog callback acts on the id and status seen when
                // the row was tapped, even if the list reloads.
                final int iStatus = m_adapterCollection.getListData().get(position).getStatus();
                // Only a true or false for status 2 is passed, so statuses 1 and 3 share a dialog
                // variant.
                Utils.showCommitDialog(MyLawyerNeedActivity.this, iStatus == 2, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object data) {
                        // Status 2 confirms and status 1 cancels; any other status gets a dialog
                        // with no action behind it.
                        if (iStatus == 2) {
                            callHttpForCommit(id);
                        } else if (iStatus == 1) {
                            userReserveCancle(id);
                        }
                    }
                });
            }
        });
        //给每一项添加点击进入详情的监听
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(MyLawyerNeedActivity.this, LawyerNeedDetailsActivity.class);
                intent.putExtra("wzid", m_adapterCollection.getListData().get(position).getId());
                // Started without a result, so returning from the details screen does not reload
                // the list.
                startActivity(intent);
            }
        });
    }

    /**确认*/
    private void callHttpForCommit(String id) {
        // Sends the booking confirm; the wait dialog covers the call, and server status 1 counts
        // as success.
        ApiStores.userReserveConfirm(id, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseData) {
                if(responseData.getStatus() == 1){
                    Utils.showToast(MyLawyerNeedActivity.this, "操作成功");
                    onRefreshView();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyLawyerNeedActivity.this, responseData);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                AlertUtils.MessageAlertShow(MyLawyerNeedActivity.this,"错误",errorMsg);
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

    /**取消*/
    private void userReserveCancle(String id) {
        // Cancelling uses the same serviceCancelOrder endpoint as the lawyer letter list, with the
        // same wait dialog and status 1 check.
        ApiStores.serviceCancelOrder(id, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseData) {
                if(responseData.getStatus() == 1){
                    Utils.showToast(MyLawyerNeedActivity.this, "操作成功");
                    onRefreshView();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyLawyerNeedActivity.this, responseData);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                AlertUtils.MessageAlertShow(MyLawyerNeedActivity.this,"错误",errorMsg);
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

    /**
     * 请求网络获取数据
     */
    @Override
    protected void requestData(){
        ApiStores.userReserveList(mCurrentPage,new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseData) {
                if(responseData.getStatus() == 1){
                    // The list payload arrives encrypted; it is decrypted and then parsed by Gson
                    // into ResponseMyDocumentsBean before its data reaches the base list.
                    ResponseMyDocumentsBean responseBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseData.getData()), ResponseMyDocumentsBean.class);
                    executeOnLoadDataSuccess(responseBean.getData(),false);
                }else{
                    // A server-side error marks the load as failed and shows the server message; a
                    // network failure below only marks the load as failed.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyLawyerNeedActivity.this, responseData);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestStart() {
            }

            // Runs after both success and failure, so the list's loading state is always closed
            // here rather than in OnRequestStart.
            @Override
            public void OnRequestFinish() {
                executeOnLoadFinish();
            }
        });
    }
}
