/*
 * Shows the user's lawyer letter orders as a paged list, loaded a page at a time by requestData
 * through the BaseListActivity paging callbacks. A row's action button opens a commit dialog, told
 * whether the row's status is 2. Status 2 confirms the letter and status 1 cancels the order.
 * Tapping a row opens LawyerLetterDetailsActivity with the row id under "wzid". Every successful
 * confirm or cancel reloads the list through onRefreshView.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.MyLawyerLetterAdapter;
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

/* 我的律师函列表 */
public class MyLawyerLetterActivity extends BaseListActivity {
    /**
     * Created with the activity so the list, the action listener and the item listener all share
     * one adapter and its data.
     */
    private MyLawyerLetterAdapter m_adapterCollection = new MyLawyerLetterAdapter();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_documents_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "发律师函",true);
    }



    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        // Lets the list request further pages; requestData sends mCurrentPage to the server for
        // each load.
        mRecyclerView.setLoadMoreEnabled(true);

        //给订单的取消和确认赋予监听事件
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object payload) {
                List<MyDocumentsBean> listData = m_adapterCollection.getListData();

                // The adapter sends the tapped row's position as an Integer payload, which indexes
                // the adapter's current list.
                Integer position = (Integer) payload;
                final String id = listData.get(position).getId();
                // Id and status are captured as finals before the dialog opens, so the callback
                // uses the values seen when the row was tapped.
                final int iStatus = m_adapterCollection.getListData().get(position).getStatus();
                // The dialog only learns whether the status is 2, so statuses 1 and 3 get the same
                // dialog variant.
                Utils.showCommitDialog(MyLawyerLetterActivity.this, iStatus == 2, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object data) {
                        // Status 2 confirms and status 1 cancels; any other status gets a dialog
                        // whose success does nothing.
                        if (iStatus == 2) {
                            callHttpForCommit(id);
                        } else if (iStatus == 1) {
                           userInstrumentCancle(id);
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
                intent.setClass(MyLawyerLetterActivity.this, LawyerLetterDetailsActivity.class);
                intent.putExtra("wzid", m_adapterCollection.getListData().get(position).getId());
                // The detail screen is started without a result, so the list does not reload when
                // the user returns from it.
                startActivity(intent);
            }
        });
    }

    /**取消*/
    private void userInstrumentCancle(String id) {
        // The cancel goes through the shared serviceCancelOrder endpoint rather than a
        // letter-specific call. The wait dialog covers the request from start to finish.
        ApiStores.serviceCancelOrder(id, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseData) {
                // Server status 1 means the cancel succeeded, and the list is reloaded; any other
                // status shows the server's error message.
                if(responseData.getStatus() == 1){
                    Utils.showToast(MyLawyerLetterActivity.this, "操作成功");
                    onRefreshView();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyLawyerLetterActivity.this, responseData);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                AlertUtils.MessageAlertShow(MyLawyerLetterActivity.this,"错误",errorMsg);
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

    /**确认*/
    private void callHttpForCommit(String id) {
        // Confirms the letter order with the same wait dialog and status 1 check as the cancel
        // call.
        ApiStores.userLetterConfirm(id, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseData) {
                if(responseData.getStatus() == 1){
                    Utils.showToast(MyLawyerLetterActivity.this, "操作成功");
                    onRefreshView();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyLawyerLetterActivity.this, responseData);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                AlertUtils.MessageAlertShow(MyLawyerLetterActivity.this,"错误",errorMsg);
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
        ApiStores.userLetterList(mCurrentPage,new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseData) {
                if(responseData.getStatus() == 1){
                    // The list payload arrives encrypted; it is decrypted and then parsed by Gson
                    // into ResponseMyDocumentsBean, whose data goes to the base list.
                    ResponseMyDocumentsBean responseBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseData.getData()), ResponseMyDocumentsBean.class);
                    executeOnLoadDataSuccess(responseBean.getData(),false);
                }else{
                    // A server-side error marks the load as failed and shows the message; a
                    // network failure only marks the load as failed, with no message.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyLawyerLetterActivity.this, responseData);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                executeOnLoadDataError(null);
            }

            // Nothing is shown at start; the base list's loading state is closed in
            // OnRequestFinish on both success and failure.
            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
                executeOnLoadFinish();
            }
        });
    }
}
