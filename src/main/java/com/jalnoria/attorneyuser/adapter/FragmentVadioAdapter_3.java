/*
 * Binds each academy entry's icon, title and text into the item_fragment_vadio_3 row. The icon
 * goes through setImageResource, so getIcon must return a drawable resource id, not an address.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.FragmentVadioBean_3;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The academy's entries; a tap hands the entry's position to the DoClickListener. */
public class FragmentVadioAdapter_3 extends BaseRecyclerAdapter<FragmentVadioBean_3> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_vadio_3;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, FragmentVadioBean_3 data, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.iv_img)).setImageResource(data.getIcon());
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(data.getText());
        // The listener sits on itemView rather than on one child, so a touch anywhere in the row
        // counts, and the index it reports comes from this bind.
        holder.itemView.setOnClickListener(v -> doClickListener.DoClick(position));
    }
}
