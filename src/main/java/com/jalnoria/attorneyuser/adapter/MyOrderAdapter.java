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
    TextView ivName;
    @BindView(R.id.tv_text)
    TextView ivText;
    @BindView(R.id.tv_time)
    TextView ivTime;
    @BindView(R.id.tv_type)
    TextView ivType;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_order;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyOrderBean data, int position) {
        RoundImageUtil.setRoundImage(mContext, data.getHeadimg(), ivIcon, R.drawable.place_holder, 3);
        ivName.setText(data.getUsername());
        ivText.setText(data.getCategory());
        ivTime.setText(data.getCreatedAt());
        ivType.setText(data.getKindName());
    }
}
