/*
 * Fills each top-up row with the coin amount, time and invoiced mark. In selection mode it also
 * shows a pick marker whose image follows the bean's isSelect flag.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.RechargeDetailsBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/**
 * Lists top-ups: coins, time, and whether invoiced; on the invoicing screen (bSelect) each row
 * shows whether it is picked.
 */
public class RechargeDetailsAdapter extends BaseRecyclerAdapter<RechargeDetailsBean> {
    /**
     * Fixed at construction; the no-argument constructor passes false, so the pick marker stays
     * hidden.
     */
    private final boolean m_bSelect;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    public RechargeDetailsAdapter() {
        this(false);
    }

    public RechargeDetailsAdapter(boolean bSelect) {
        m_bSelect = bSelect;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_recharge_details;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, RechargeDetailsBean info, int position) {
        // Amounts always get a leading plus sign; for example, an amount of 50 becomes "+50".
        tvAmount.setText("+" + info.getAmount());
        tvTime.setText(info.getCreatedAt());
        // Only an invoice value of 1 shows "已开票"; any other value sets empty text, which clears
        // text left by an earlier bind.
        tvInvoice.setText(info.getInvoice() == 1 ? "已开票" : "");
        ivSelect.setVisibility(m_bSelect ? View.VISIBLE : View.GONE);
        ivSelect.setBackgroundResource(info.isSelect() ? R.mipmap.invoice_s : R.mipmap.invoice_n);
    }
}
