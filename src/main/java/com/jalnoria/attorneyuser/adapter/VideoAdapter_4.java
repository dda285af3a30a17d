/*
 * Binds each lecture manuscript row to the item_video_4 layout, putting the entry's title in
 * tv_title and its creation date in tv_time.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.response.ResponseVadeoBean_4;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The lecture manuscripts: title and date. */
public class VideoAdapter_4 extends BaseRecyclerAdapter<ResponseVadeoBean_4.Lists> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_video_4;
    }

    /**
     * Both strings are set exactly as the bean holds them. The date is not formatted here, so the
     * row shows createdAt in whatever form it arrived.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, ResponseVadeoBean_4.Lists data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(data.getCreatedAt());
    }
}
