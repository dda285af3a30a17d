/*
 * Shows a paged list of the user's documents, built on BaseListActivity's load, refresh and
 * load-more flow. requestData fetches the page numbered mCurrentPage, decrypts the data payload,
 * parses it with Gson and passes the list to the base class. An item's action button asks for
 * confirmation and then either confirms receipt, when status is 2, or cancels the order, when
 * status is 1; after a successful call, either action reloads the list. Tapping the row itself
 * opens DocumentsDetailsActivity with the document's id in the "wzid" extra.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.MyDocumentsAdapter;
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

/**
 * 我的文书
 */
public class MyDocumentsActivity extends BaseListActivity {

    /**
     * This one adapter is returned to the base list and is also read by both click handlers, so
     * each position they get indexes the data it holds.
     */
    private MyDocumentsAdapter m_adapterCollection = new MyDocumentsAdapter();

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "审文书", true);
    }


    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLoadMoreEnabled(true);
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(final Object data) {
                List<MyDocumentsBean> listData = m_adapterCollection.getListData();
                // The adapter passes the clicked row's position as the callback argument, so the
                // cast to Integer assumes that contract.
                Integer position = (Integer) data;
                final String orderId = listData.get(position).getId();
                // Status and id are read before the dialog opens and captured as finals, so the
                // action uses the values seen at click time even if the list reloads meanwhile.
                final int iStatus = m_adapterCollection.getListData().get(position).getStatus();
                // The boolean tells the dialog whether this is the status-2 case; that is the same
                // test used below to choose the request.
                Utils.showCommitDialog(MyDocumentsActivity.this, iStatus == 2, new OnTaskSuccessComplete() {
                    @Override
                    public void onSuccess(Object result) {
                        // For example, a row with status 2 confirms receipt and a row with status
                        // 1 cancels; any other status does nothing once the dialog is confirmed.
                        if (iStatus == 2) {//确认收货
                            callHttpForCommit(orderId);
                        } else if (iStatus == 1) {//取消订单
                            userInstrumentCancle(orderId);
                        }
                    }
                });
            }
        });

        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyDocumentsActivity.this, DocumentsDetailsActivity.class);//查看详情
                String id = m_adapterCollection.getListData().get(position).getId();
                intent.putExtra("wzid", id);
                startActivity(intent);
            }
        });
    }

    /**
     * 确认收货
     */
    private void callHttpForCommit(String wzid) {
        // The wait dialog is shown when the request starts and dismissed when it finishes,
        // whatever the outcome.
        ApiStores.userInstrumentConfirm(wzid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                // A status of 1 in the response means success. Only then is the list refreshed;
                // any other status shows the server's message instead.
                if (data.getStatus() == 1) {
                    Utils.showToast(MyDocumentsActivity.this, "操作成功");
                    onRefreshView();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyDocumentsActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(MyDocumentsActivity.this, "错误", error);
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
     * 取消订单
     */
    private void userInstrumentCancle(String wzid) {
        // Uses the same callback pattern as callHttpForCommit, but sends the request to the cancel
        // endpoint.
        ApiStores.serviceCancelOrder(wzid, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    Utils.showToast(MyDocumentsActivity.this, "操作成功");
                    onRefreshView();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyDocumentsActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(MyDocumentsActivity.this, "错误", error);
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


    @Override
    protected void requestData() {
        // mCurrentPage is kept by the base class, so this method serves both the first load and
        // later load-more pages.
        ApiStores.userInstrumentList(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    Gson gson = new Gson();
                    // The data field arrives encrypted, so it is decrypted to a JSON string before
                    // Gson maps it to ResponseMyDocumentsBean.
                    ResponseMyDocumentsBean listBean = gson.fromJson(Decrypt.getInstance().decrypt(data.getData()), ResponseMyDocumentsBean.class);
                    executeOnLoadDataSuccess(listBean.getData(), false);
                } else {
                    // The list is marked as failed before the server's error message is shown.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyDocumentsActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                // A transport failure only marks the load as failed; unlike the two actions, it
                // shows no alert.
                executeOnLoadDataError(null);
            }


            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
                // Runs after success and after failure, so the base class can always end its
                // loading state.
                executeOnLoadFinish();
            }
        });

    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_documents_list;
    }
}
