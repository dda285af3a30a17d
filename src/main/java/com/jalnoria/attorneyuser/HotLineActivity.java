/*
 * A list screen of service hotlines that loads the whole list in one request and has no paging.
 * The reply's encrypted data is decrypted and parsed as a JSON array of HotLineBean, then handed
 * to the base list. Tapping a row opens a telephone popup for that row's number, anchored at the
 * bottom of the screen.
 */
package com.jalnoria.attorneyuser;

import android.view.Gravity;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.HotLineAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.HotLineBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowTelephone;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.Arrays;

/** Service hotlines from the server; a tap offers to dial the number. */
public class HotLineActivity extends BaseListActivity {
    private final HotLineAdapter m_hotLineAdapter = new HotLineAdapter();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "热线电话", true);
    }

    @Override
    protected void initLayoutManager() {
        // Load-more is off because one response already carries every hotline.
        mRecyclerView.setLoadMoreEnabled(false);
        // The click position i indexes the adapter's own list, so it stays valid only while the
        // adapter shows exactly what was loaded.
        mRecyclerViewAdapter.setOnItemClickListener((view, i) ->
                new PopupWindowTelephone(this, m_hotLineAdapter.getListData().get(i).getPhone())
                        .showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0));
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_hotLineAdapter;
    }

    @Override
    protected void requestData() {
        ApiStores.hotLine(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    // The data field is decrypted first and only then parsed as an array of
                    // HotLineBean.
                    HotLineBean[] hotLines = new Gson().fromJson(
                            Decrypt.getInstance().decrypt(responseBaseBean.getData()), HotLineBean[].class);
                    executeOnLoadDataSuccess(Arrays.asList(hotLines), true);
                } else {
                    // A server-side failure is reported to the list base as an error first, then
                    // the server's message is shown.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(HotLineActivity.this, responseBaseBean);
                }
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnFailure(String strMsg) {
                // A network failure only marks the load as failed and shows no message.
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestFinish() {
                // Runs after success and after failure alike, so the base list always leaves its
                // loading state.
                executeOnLoadFinish();
            }
        });
    }
}
