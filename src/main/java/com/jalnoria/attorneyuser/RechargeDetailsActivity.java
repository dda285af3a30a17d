/*
 * Lists the user's recharge records on a list screen built on BaseListActivity. requestData asks
 * for the records, decrypts and parses the reply, and passes the list to executeOnLoadDataSuccess
 * together with an empty-state icon and message. The activity's own tv_history is shown only when
 * that list is empty. initLayoutManager turns off load-more and adds a footer whose own history
 * link opens invoice history, and the title's right action opens the invoice screen.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.RechargeDetailsAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseRechargeDetailsBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

/**
 * 充值明细
 */
public class RechargeDetailsActivity extends BaseListActivity {
    /**
     * Created with the activity and returned by getListAdapter, so the base list works with this
     * one instance.
     */
    private RechargeDetailsAdapter m_myAdapter = new RechargeDetailsAdapter();

    //尾部
    @BindView(R.id.tv_history)
    TextView m_tvHistory;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_recharge_details;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "充值明细", true, "开发票");
    }

    /**
     * The inflated layout is added as a footer. It holds a second tv_history, separate from the
     * bound m_tvHistory, and has its own click listener.
     */
    @Override
    protected void initLayoutManager() {
        //尾部布局----------------------------
        View footerView = LayoutInflater.from(this).inflate(R.layout.head_recharge_details, mRecyclerView, false);
        //控件初始化
        TextView tvHistory = footerView.findViewById(R.id.tv_history);
        //关闭加载更多
        mRecyclerView.setLoadMoreEnabled(false);
        //添加尾部
        mRecyclerViewAdapter.addFooterView(footerView);
        // Both this footer link and the bound m_tvHistory lead to InvoiceHistoryActivity, so a
        // change of destination has to be made in both places.
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RechargeDetailsActivity.this, InvoiceHistoryActivity.class);
                startActivity(intent);
            }
        });
        //设置点击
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
        // The first argument is "0" on every call. Because load-more is off, this single request
        // fills the whole list.
        ApiStores.userRechargeList("0", new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    ResponseRechargeDetailsBean responseRechargeDetailsBean = new Gson().fromJson(Decrypt.getInstance().decrypt(data.getData()), ResponseRechargeDetailsBean.class);
                    // The icon and message are the empty-state content, passed along with the
                    // parsed list.
                    executeOnLoadDataSuccess(responseRechargeDetailsBean.getData(), false, R.mipmap.icon_emp, "您暂时没有充值记录");

                    //如果没有数据，就进行尾部显示
                    if(responseRechargeDetailsBean.getData().size() == 0){
                        // An empty list shows the activity's history link, and one or more records
                        // hide it; for example, a size of 3 gives GONE.
                        m_tvHistory.setVisibility(View.VISIBLE);
                    }else{
                        m_tvHistory.setVisibility(View.GONE);
                    }
                } else {
                    // A status other than 1 and a transport failure both call
                    // executeOnLoadDataError with null; only the status case also shows the
                    // server's message.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(RechargeDetailsActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String msg) {
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {
                // Loading is ended here, in the finish callback, rather than in the success or
                // failure branches.
                executeOnLoadFinish();
            }
        });
    }


    /**
     * Handles the bound history view and the title's right action; the footer's history view has
     * its own listener, set in initLayoutManager.
     */
    @OnClick({R.id.tv_history, R.id.tv_title_right})
    public void onViewClick(View view){
        switch (view.getId()) {
            //发票历史
            case R.id.tv_history:
                Intent intent = new Intent(RechargeDetailsActivity.this, InvoiceHistoryActivity.class);
                startActivity(intent);
                break;
            //开发票
            case R.id.tv_title_right:
                Intent intent2 = new Intent(RechargeDetailsActivity.this, RechargeDetailsSelectActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
