/*
 * Lists the followed lawyers through BaseListActivity. requestData asks the server for page
 * mCurrentPage and hands the outcome back through executeOnLoadDataSuccess or
 * executeOnLoadDataError, and every request ends with executeOnLoadFinish. onRestart reloads the
 * list whenever the user comes back to this screen.
 */
package com.jalnoria.attorneyuser;

import com.jalnoria.attorneyuser.adapter.MyCollectionAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseFindLawBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

/** 我的关注: the lawyers the user follows; coming back to it, the list is loaded anew. */
public class MyCollectionActivity extends BaseListActivity {
    private final MyCollectionAdapter m_adapterCollection = new MyCollectionAdapter();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我的关注", true);
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        // Turns on loading further pages, each fetched by requestData with the base class's
        // mCurrentPage.
        mRecyclerView.setLoadMoreEnabled(true);
    }

    @Override
    protected void onRestart() {
        // super.onRestart runs first, as the platform requires. onRefreshView then reloads on
        // every return to this screen, but not on its first start.
        super.onRestart();
        onRefreshView();
    }

    @Override
    protected void requestData() {
        ApiStores.userFocusList(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    // getListData parses the payload into the list bean. Its getData() list goes
                    // to the adapter, and the text passed along is the message shown when nothing
                    // is followed.
                    ResponseFindLawBean bean = new ResponseDataUtils<ResponseFindLawBean>().getListData(data.getData(), ResponseFindLawBean.class);
                    executeOnLoadDataSuccess(bean.getData(), false, 0, "您还没有关注律师");
                } else {
                    // The list is marked as failed before the server's message is shown. Both this
                    // branch and OnFailure still reach OnRequestFinish.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(MyCollectionActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataError(null);
            }

            // Left empty, so no wait dialog appears for list loads.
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
