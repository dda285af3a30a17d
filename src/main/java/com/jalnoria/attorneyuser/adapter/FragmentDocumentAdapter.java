/*
 * Renders each contract category as a title over a nested three-column grid of its child kinds,
 * filled by a FragmentDocumentTypeAdapter.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.ContractTypeBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The categories, each with a grid of its kinds; a kind's tap hands its id to the DoClickListener. */
public class FragmentDocumentAdapter extends BaseRecyclerAdapter<ContractTypeBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_document_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ContractTypeBean data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        RecyclerView rvTypes = holder.itemView.findViewById(R.id.recycler_view);
        // A new GridLayoutManager and FragmentDocumentTypeAdapter are made on every bind, so a
        // recycled row drops the grid of the category it showed before.
        rvTypes.setLayoutManager(new GridLayoutManager(mContext, 3));
        FragmentDocumentTypeAdapter typeAdapter = new FragmentDocumentTypeAdapter();
        typeAdapter.setDataList(data.getChilds());
        // This adapter's own listener is passed down, so taps in the inner grid reach the same
        // receiver as the outer list.
        typeAdapter.onDoClickListener(doClickListener);
        rvTypes.setAdapter(typeAdapter);
    }
}
