/*
 * Loads the user's top-up records in one request, with loading more turned off, and lists them
 * through one RechargeDetailsAdapter. A tap on a row flips that row's select flag and recomputes
 * the total shown in m_tvAmount from the whole list. The commit button walks the same list again
 * to collect the picked rows and hands them to InvoiceTypeActivity. The adapter's list is the only
 * selection state, so the shown total and what commit sends are both derived from the same flags.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.RechargeDetailsAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.RechargeDetailsBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseRechargeDetailsBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开发票: the top-ups not yet invoiced, each picked or not by a tap; the next step takes the
 * picked ones' ids ("strId", joined by commas) and their total ("iAmount") to the invoice type.
 */
public class RechargeDetailsSelectActivity extends BaseListActivity {
    /**
     * Built once with the constructor flag true and returned by getListAdapter, so the rows the
     * base list fills are the ones both click handlers read.
     */
    private RechargeDetailsAdapter m_myAdapter = new RechargeDetailsAdapter(true);
    private TextView m_tvAmount;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_recharge_details_select;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "开发票", true);
        m_tvAmount = findViewById(R.id.tv_amount);
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            // Sums only picked rows: with picked ids 7 and 9 and amounts 100 and 50, strId becomes
            // "7,9" and iAmount 150.
            int iAmount = 0;
            for (RechargeDetailsBean bean : m_myAdapter.getListData()) {
                if (bean.isSelect()) {
                    ids.add(bean.getId());
                    iAmount += bean.getAmount();
                }
            }
            // With nothing picked, a toast asks for a record and no screen opens.
            if (ids.isEmpty()) {
                Utils.showToast(this, "请选择要开发票的充值记录");
                return;
            }
            Intent intent = new Intent(this, InvoiceTypeActivity.class);
            intent.putExtra("strId", TextUtils.join(",", ids));
            intent.putExtra("iAmount", iAmount);
            startActivity(intent);
        });
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            RechargeDetailsBean bean = m_myAdapter.getListData().get(position);
            bean.setSelect(!bean.isSelect());
            m_myAdapter.notifyDataSetChanged();
            // Recounted from scratch on each tap rather than adjusted by the toggled row, so the
            // shown total always matches the flags in the list.
            int iAmount = 0;
            for (RechargeDetailsBean each : m_myAdapter.getListData()) {
                iAmount += each.isSelect() ? each.getAmount() : 0;
            }
            m_tvAmount.setText(String.valueOf(iAmount));
        });
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_myAdapter;
    }

    @Override
    protected void requestData() {
        ApiStores.userRechargeList("1", new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                // Status 1 is treated as success: the data field is decrypted, then parsed by Gson
                // into the response bean whose list fills the adapter, with the picture and
                // message this screen gives for having no invoiceable records.
                if (data.getStatus() == 1) {
                    ResponseRechargeDetailsBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(data.getData()), ResponseRechargeDetailsBean.class);
                    executeOnLoadDataSuccess(bean.getData(), true, R.mipmap.icon_emp, "您暂时没有可开发票的充值记录");
                    // Resets the shown total after each successful load, before any tap on the new
                    // rows.
                    m_tvAmount.setText("0");
                } else {
                    // Any other status ends the load as an error and shows the server's message
                    // through FailureDataUtils.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(RechargeDetailsSelectActivity.this, data);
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
                executeOnLoadFinish();
            }
        });
    }
}
