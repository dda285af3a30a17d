/*
 * Fills each invoice-history row from an InvoiceHistoryBean, turning the type code into a label
 * and the amount into text. The five views are fields of the adapter itself, set by
 * InvoiceHistroyAdapter_ViewBinding, and covert writes into whatever those fields hold.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.InvoiceHistoryBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** Lists invoices applied for: title, kind, amount, time and state. */
public class InvoiceHistroyAdapter extends BaseRecyclerAdapter<InvoiceHistoryBean> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_invoice_history;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, InvoiceHistoryBean info, int position) {
        tvName.setText(info.getInvoiceName());
        // Only the exact value "company" shows "企业"; any other type, null included, shows "个人".
        tvType.setText("company".equals(info.getType()) ? "企业" : "个人");
        tvAmount.setText(String.valueOf(info.getAmount()));
        tvTime.setText(info.getCreatedAt());
        tvStatus.setText(info.getStatus());
    }
}
