/*
 * Shows the user's invoice history in the shared list screen provided by BaseListActivity. The
 * base class calls requestData to load items, takes the adapter from getListAdapter, and gets
 * list-specific setup from initLayoutManager. requestData fetches the list, decrypts and parses
 * the payload, and hands the items to the base class together with the icon and text for an empty
 * history; on a bad status or a transport failure it reports a load error instead.
 */
package com.jalnoria.attorneyuser;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.InvoiceHistroyAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseInvoiceHistoryBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

public class InvoiceHistoryActivity extends BaseListActivity {
    /**
     * Created when the field is initialised, so getListAdapter returns the same instance on every
     * call.
     */
    private InvoiceHistroyAdapter m_myAdapter = new InvoiceHistroyAdapter();

    @Override
    protected void initView() {
        //设置标题
        Utils.initCommonTitle(this,"开票历史",true);
    }

    @Override
    protected void initLayoutManager() {
        // Turns on load-more for the list; the item click listener is left with an empty body.
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_myAdapter;
    }

    @Override
    protected void requestData() {
        ApiStores.userInvoiceList(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    // The payload is decrypted before Gson parses it into
                    // ResponseInvoiceHistoryBean, and its data list becomes the page content.
                    ResponseInvoiceHistoryBean invoiceBean = new Gson().fromJson(Decrypt.getInstance()
                            .decrypt(data.getData()), ResponseInvoiceHistoryBean.class);
                    executeOnLoadDataSuccess(invoiceBean.getData(), false, R.mipmap.icon_emp, "您暂时没有开票记录");
                } else {
                    // Any status other than 1 puts the list into its error state and then shows
                    // the server's message.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(InvoiceHistoryActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                // A transport failure only sets the error state; no message is shown here.
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestFinish() {
                // Completion of the load is reported from this callback, not from the success or
                // failure branches.
                executeOnLoadFinish();
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }
}
