/*
 * Fills each lawyer-need row from a MyDocumentsBean: category, tag, price and creation time go
 * into text views, then the status shows at most one of the commit and cancel rows. Both buttons
 * call the inherited doClickListener with the row position. The @BindView fields are filled by
 * MyLawyerNeedAdapter_ViewBinding and must be bound before covert runs.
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

public class MyLawyerNeedAdapter extends BaseRecyclerAdapter<MyDocumentsBean> {
    /**
     * covert writes into all eight of these fields on every bind and does no null check on them.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_btn_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.tv_btn_cancle)
    TextView tvCancle;
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_lawyer_need_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyDocumentsBean data, final int position) {
    tvType.setText(data.getCategory());
    tvProgress.setText(data.getTag());
    tvAmount.setText(data.getPrice());
    tvTime.setText(data.getCreatedAt());
        // Each of the two branches shows one row and hides the other, as a recycled view may show
        // either.
        if (data.getStatus() == 2){
            llCommit.setVisibility(View.VISIBLE);
            llCancle.setVisibility(View.GONE);
        }else if (data.getStatus()==1){
            llCommit.setVisibility(View.GONE);
            llCancle.setVisibility(View.VISIBLE);
        }
        else {
            // Any other status, such as 0 or 3, hides both rows.
            llCommit.setVisibility(View.GONE);
            llCancle.setVisibility(View.GONE);
        }
        // Both listeners send the same position, so the argument alone does not tell commit from
        // cancel; with status 2 only commit is visible, and with status 1 only cancel.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(position);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(position);
            }
        });
    }
}
