/*
 * Shows each preview page as one image loaded with Glide.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.ContractDetailsPahtBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The pages of a template's preview. */
public class ContractDetailsAdapter_1 extends BaseRecyclerAdapter<ContractDetailsPahtBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_contract_details;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ContractDetailsPahtBean data, int position) {
        // The row's root view is itself the ImageView, so the layout's root must be one; the
        // placeholder shows until the page path has loaded.
        Glide.with(mContext).load(data.getPath()).placeholder(R.drawable.place_holder).into((ImageView) holder.itemView);
    }
}
