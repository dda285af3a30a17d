/*
 * Binds each law book row to the item_video_3 layout: Glide loads the cover from the bean's image
 * address into iv_img, and the name and price fill the two text views beside it.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.VideoBean_3;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The law books: cover, name and price. */
public class VideoAdapter_3 extends BaseRecyclerAdapter<VideoBean_3> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_video_3;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, VideoBean_3 data, int position) {
        // Glide shows place_holder until the cover arrives. The price is shown after a "¥" sign,
        // so a price of 35 reads "¥35".
        Glide.with(mContext).load(data.getImg()).placeholder(R.drawable.place_holder)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_img));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getProduct_name());
        ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("¥" + data.getPrice());
    }
}
