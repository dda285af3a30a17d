/*
 * Lists the user's orders through BaseListActivity's paging. requestData fetches page mCurrentPage
 * with userOrderList, parses the payload into ResponseMyOrderBean and passes its list to the base
 * class. The base class is told of success or error on each path, and of the finish on every
 * request.
 */
package com.jalnoria.attorneyuser;

import com.jalnoria.attorneyuser.adapter.MyOrderAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseMyOrderBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

/** 我的订单: the user's orders of every kind, a page at a time. */
public class MyOrderActivity extends BaseListActivity {
    private final MyOrderAdapter m_adapter = new MyOrderAdapter();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我的订单", true);
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapter;
    }

    @Override
    protected void initLayoutManager() {
        // Enables loading further pages, so requestData is called again for later values of
        // mCurrentPage.
        mRecyclerView.setLoadMoreEnabled(true);
    }

    @Override
    protected void requestData() {
        ApiStores.userOrderList(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    // The payload is parsed by ResponseDataUtils into the order bean, and its
                    // getData() list feeds m_adapter. The text is what the list shows when the
                    // user has no orders.
                    ResponseMyOrderBean bean = new ResponseDataUtils<ResponseMyOrderBean>().getListData(data.getData(), ResponseMyOrderBean.class);
                    executeOnLoadDataSuccess(bean.getData(), false, 0, "您还没有订单");
                } else {
                    // A status other than 1 marks the load as failed and also shows the server's
                    // message. A network failure only marks it as failed, with no dialog.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyOrderActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataError(null);
            }

            // Empty on purpose: list loads show no wait dialog, and OnRequestFinish closes the
            // load.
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
