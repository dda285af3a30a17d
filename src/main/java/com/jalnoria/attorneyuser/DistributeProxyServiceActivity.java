/*
 * Lists the user's proxy providers page by page under a count header, and opens a settings screen
 * for a row when the adapter reports a click. It follows DistributeInvitationFriendActivity, using
 * the same header layout and response bean, but requests pages through proxyFollowList. A click
 * arrives as a DistriButeItemClickBean. Its type picks DistributeDivideSetActivity or
 * DistributeVoucherSetActivity, and its position picks the row whose lid is passed on.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.DistributeProxyServiceAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.DistriButeItemClickBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseDistributeInvitationFriednBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

public class DistributeProxyServiceActivity extends BaseListActivity {

    /**
     * 设置代理分成
     */
    public static final int PROXY_SERVICE_SET_DISTRIBUTE = 0;
    /**
     * 代金券设置
     */
    public static final int PROXY_SERVICE_DISTRIBUTE_VOUCHER = 1;

    /**
     * Holds the loaded rows; the click handler indexes into its list data using the position in
     * the click bean.
     */
    private DistributeProxyServiceAdapter m_myAdapter = new DistributeProxyServiceAdapter();
    private TextView m_tvCount;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我的代理服务商", true);
    }

    @Override
    protected void initLayoutManager() {
        View viewHead = LayoutInflater.from(this).inflate(R.layout.distribute_head_invitation_firends, mRecyclerView, false);
        m_tvCount = (TextView) viewHead.findViewById(R.id.tv_count);
        mRecyclerViewAdapter.addHeaderView(viewHead);
        //允许加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.one)
                .setColorResource(R.color.app_backgrount_color)
                .build();
        mRecyclerView.addItemDecoration(divider);
        // Clicks come from the adapter's DoClickListener rather than the recycler's item listener,
        // and they carry a type and a position instead of a view.
        m_myAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                DistriButeItemClickBean distriButeItemClickBean = (DistriButeItemClickBean) object;
                // Type 0 opens the share-percentage screen and type 1 opens the voucher screen;
                // any other value does nothing.
                switch (distriButeItemClickBean.getType()) {
                    case PROXY_SERVICE_SET_DISTRIBUTE:
                        Intent intentProxyServiceDistribute = new Intent(DistributeProxyServiceActivity.this, DistributeDivideSetActivity.class);
                        // DistributeDivideSetActivity.initData reads this under the same "lid" key
                        // and uses it for both its load and its commit.
                        intentProxyServiceDistribute.putExtra("lid", m_myAdapter.getListData().get(distriButeItemClickBean.getPosition()).getLid());
                        startActivity(intentProxyServiceDistribute);
                        break;
                    case PROXY_SERVICE_DISTRIBUTE_VOUCHER:
                        Intent intentProxyServiceVoucher = new Intent(DistributeProxyServiceActivity.this, DistributeVoucherSetActivity.class);
                        intentProxyServiceVoucher.putExtra("lid", m_myAdapter.getListData().get(distriButeItemClickBean.getPosition()).getLid());
                        // Every voucher screen opened from this list gets isHaveId set to false.
                        intentProxyServiceVoucher.putExtra("isHaveId", false);
                        startActivity(intentProxyServiceVoucher);
                        break;
                }
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_myAdapter;
    }

    @Override
    protected void requestData() {
        ApiStores.proxyFollowList(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean object) {
                if (object.getStatus() == 1) {
                    ResponseDistributeInvitationFriednBean responseDistributeInvitationFriednBean = new Gson().fromJson(Decrypt.getInstance().decrypt(object.getData()), ResponseDistributeInvitationFriednBean.class);
                    executeOnLoadDataSuccess(responseDistributeInvitationFriednBean.getData(), false);
                    // The header count is the number of providers loaded so far, over all pages.
                    m_tvCount.setText(String.valueOf(m_myAdapter.getListData().size()));
                } else {
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeProxyServiceActivity.this, object);
                }
            }

            @Override
            public void OnFailure(String error_msg) {
                // A request failure ends the load without a message, while the status branch above
                // also shows the server's error.
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {
                // Loading is ended from the finish callback, separately from the success and error
                // handling above.
                executeOnLoadFinish();
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }
}
