/*
 * Fills each template row of a kind's list with the contract's title and a price label, using the
 * item_document_list_details row layout.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.ContractBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The templates of a kind as VIP members see them: free for members. */
public class DocumentListMemberDetailsAdapter extends BaseRecyclerAdapter<ContractBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_document_list_details;
    }

    /**
     * The price is compared as text: only the exact string "0.00" shows "免费", while "0", "0.0", a
     * null price or any real price all show "会员免费".
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, ContractBean data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("0.00".equals(data.getPrice()) ? "免费" : "会员免费");
    }
}
