/*
 * Shows the summary text of each LawyerAdditionalsBean in a row inflated from
 * item_lawyer_details_case_info_1. getContentView returns that one layout for every view type, and
 * covert writes info.getSummary() into the tv_text view bound to tvText.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.LawyerAdditionalsBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

public class LawyserDetailsCaseAdapter_1 extends BaseRecyclerAdapter<LawyerAdditionalsBean> {

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_lawyer_details_case_info_1;
    }

    @BindView(R.id.tv_text)
    TextView tvText;
    @Override
    protected void covert(BaseRecyclerViewHolder holder, LawyerAdditionalsBean info, int position) {

        tvText.setText(info.getSummary());
    }
}
