/*
 * Fills each order row from a MyOrderBean. The head image goes through RoundImageUtil with a
 * place_holder drawable, and the name, category, creation time and kind name go into four text
 * views. All five views are adapter fields marked @BindView, not views looked up from the holder.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.MyOrderBean;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The user's orders: the lawyer's picture and name, the case type, the time and the kind of order. */
public class MyOrderAdapter extends BaseRecyclerAdapter<MyOrderBean> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_order;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyOrderBean data, int position) {
        // The value 3 is handed to RoundImageUtil unchanged, together with the head image address
        // and the place_holder drawable.
        RoundImageUtil.setRoundImage(mContext, data.getHeadimg(), ivIcon, R.drawable.place_holder, 3);
        tvName.setText(data.getUsername());
        // The row's tv_text shows the bean's category, while the kind of order comes from
        // getKindName and goes into tv_type.
        tvText.setText(data.getCategory());
        tvTime.setText(data.getCreatedAt());
        tvType.setText(data.getKindName());
    }
}
