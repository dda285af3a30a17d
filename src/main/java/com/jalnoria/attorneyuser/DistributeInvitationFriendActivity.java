/*
 * Lists the friends the user has invited, one page at a time, under a header showing how many have
 * been loaded. The list machinery comes from BaseListActivity. This class supplies the adapter,
 * the header and divider setup in initLayoutManager, and requestData. requestData fetches page
 * mCurrentPage through proxyFriendList, decrypts and parses it, and hands the rows to
 * executeOnLoadDataSuccess. A non-1 status or a request failure goes to executeOnLoadDataError,
 * and OnRequestFinish calls executeOnLoadFinish.
 */
package com.jalnoria.attorneyuser;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.DistributeInvitationFriendsAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseDistributeInvitationFriednBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

public class DistributeInvitationFriendActivity extends BaseListActivity {

    /**
     * getListAdapter returns this same instance, and the header count is read from it, so both see
     * the rows loaded so far.
     */
    private DistributeInvitationFriendsAdapter m_myAdapter = new DistributeInvitationFriendsAdapter();
    private TextView m_tvCount;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "我邀请的好友", true);
    }

    @Override
    protected void initLayoutManager() {
        // Inflated against mRecyclerView with attachToRoot false, so the header gets the list's
        // layout params but is only added through addHeaderView.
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
        // Row clicks are accepted but do nothing.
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
        ApiStores.proxyFriendList(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean object) {
                if (object.getStatus() == 1) {
                    ResponseDistributeInvitationFriednBean responseDistributeInvitationFriednBean = new Gson().fromJson(Decrypt.getInstance().decrypt(object.getData()), ResponseDistributeInvitationFriednBean.class);
                    executeOnLoadDataSuccess(responseDistributeInvitationFriednBean.getData(), false);
                    // The header count is the number of friends loaded so far, over all pages.
                    m_tvCount.setText(String.valueOf(m_myAdapter.getListData().size()));
                } else {
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeInvitationFriendActivity.this, object);
                }
            }

            @Override
            public void OnFailure(String error_msg) {
                // A request failure ends the load without a message. The status branch above
                // additionally shows the server's error.
                executeOnLoadDataError(null);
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
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }
}
