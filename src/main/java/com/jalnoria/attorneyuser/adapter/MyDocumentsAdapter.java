/*
 * Fills each row of a MyDocumentsBean list from item_my_documents_info. covert writes the
 * category, tag, price and creation time, then uses the status to choose between the commit and
 * cancel containers. Both buttons pass the row position to the inherited doClickListener.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.MyDocumentsBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

public class MyDocumentsAdapter extends BaseRecyclerAdapter<MyDocumentsBean> {
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_documents_info;
    }

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;


    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.tv_btn_commit)
    TextView tvCommit;
    @BindView(R.id.tv_btn_cancle)
    TextView tvCancle;
    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyDocumentsBean info, int position) {
        tvType.setText(info.getCategory());
        tvProgress.setText(info.getTag());
        tvAmount.setText(info.getPrice());
        tvTime.setText(info.getCreatedAt());

        // Status 2 shows only commit and status 1 only cancel; a recycled row hides the other.
        if(info.getStatus() == 2 ){
            llCommit.setVisibility(View.VISIBLE);
            llCancle.setVisibility(View.GONE);
        }else if(info.getStatus() == 1 ){
            llCommit.setVisibility(View.GONE);
            llCancle.setVisibility(View.VISIBLE);
        }else{
            llCommit.setVisibility(View.GONE);
            llCancle.setVisibility(View.GONE);
        }

        // Both listeners make the same DoClick(position) call, so the handler gets no sign of
        // which button was tapped. Only one of the two is visible for status 1 or 2, so the item's
        // status at that position is what tells them apart.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickListener.DoClick(position);
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickListener.DoClick(position);
            }
        });
    }
}
