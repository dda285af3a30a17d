/*
 * Shows the contracts the user has bought, a page at a time, and opens a contract's details on
 * tap. requestData asks the server for the page in mCurrentPage, decrypts the reply and passes its
 * list to the base class's load handling.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.DocumentListDetailsAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.ContractBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseContractBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

/** My contracts: the templates the user bought, each opening its details. */
public class ContractActivity extends BaseListActivity {
    private final DocumentListDetailsAdapter m_adapter = new DocumentListDetailsAdapter();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我的合同", true);
    }

    @Override
    protected void initLayoutManager() {
        // Positions index m_adapter's list, and the row's id travels to ContractDetailsActivity_1
        // under the key uuid.
        mRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            ContractBean data = m_adapter.getListData().get(position);
            Intent intent = new Intent(this, ContractDetailsActivity_1.class);
            intent.putExtra("uuid", data.getId());
            startActivity(intent);
        });
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapter;
    }

    @Override
    protected void requestData() {
        ApiStores.userBatchBought(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    ResponseContractBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(data.getData()), ResponseContractBean.class);
                    executeOnLoadDataSuccess(bean.getLists(), false, 0, "您还没有购买合同");
                } else {
                    // A status other than 1 reports a load error with no text and then shows the
                    // server's error message. A transport failure only reports the error with no
                    // text.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(ContractActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
                // executeOnLoadFinish runs after every request, however it ended.
                executeOnLoadFinish();
            }
        });
    }
}
