/*
 * Fills each row of a MyLawsuitBean list from item_my_arbitrage_info. covert copies the real name,
 * office, tag, creation time and price into the bound text views, then uses the item's status to
 * choose which amount and action containers show. Each of the three action buttons reports the row
 * position through the inherited doClickListener. covert relies on the @BindView fields already
 * pointing at the views of the row being filled, as MyArbitrageAdapter_ViewBinding sets them.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.MyLawsuitBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

public class MyArbitrageAdapter extends BaseRecyclerAdapter<MyLawsuitBean> {
    /**
     * 交易状态 0取消订单,1待审核,2待付款,3待提交,4完成
     */
    public static final int ORDER_STATUS_0 = 0;
    public static final int ORDER_STATUS_1 = 1;
    public static final int ORDER_STATUS_2 = 2;
    public static final int ORDER_STATUS_3= 3;
    public static final int ORDER_STATUS_4 = 4;


    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_arbitrage_info;
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.ll_btn_pay)
    LinearLayout llPay;

    @BindView(R.id.tv_btn_commit)
    TextView tvCommit;
    @BindView(R.id.tv_btn_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_btn_pay)
    TextView tvPay;
    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyLawsuitBean info, int position) {

        tvName.setText(info.getRealname());
        tvType.setText(info.getOffice());
        tvProgress.setText(info.getTag());
        tvTime.setText(info.getCreatedAt());
        tvAmount.setText(info.getPrice());
        // Status 0 hides everything here. The else-if chain below then falls through to its final
        // else for 0 and hides all five again, so the result is the same.
        if (info.getStatus() == 0){
            llAmount.setVisibility(View.GONE);
            llAll.setVisibility(View.GONE);
            llCancle.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }
        // Every branch sets all five containers, so a recycled row keeps no visibility from its
        // previous item. Status 2 shows llAmount, llAll and llPay, and status 3 swaps llPay for
        // llCommit. Status 1 shows llAll and llCancle without the amount, and status 4 shows
        // amount and llAll with no action.
        if (info.getStatus() == 1){
            llAmount.setVisibility(View.GONE);
            llAll.setVisibility(View.VISIBLE);
            llCancle.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }else if (info.getStatus() == 2){
            llAmount.setVisibility(View.VISIBLE);
            llAll.setVisibility(View.VISIBLE);
            llCancle.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
        }else if (info.getStatus() == 3){
            llAmount.setVisibility(View.VISIBLE);
            llAll.setVisibility(View.VISIBLE);
            llCancle.setVisibility(View.GONE);
            llCommit.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
        }else if (info.getStatus() == 4){
            llAmount.setVisibility(View.VISIBLE);
            llAll.setVisibility(View.VISIBLE);
            llCancle.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }else {
            llAmount.setVisibility(View.GONE);
            llAll.setVisibility(View.GONE);
            llCancle.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }
        // All three listeners make the same call, so DoClick receives only the position and not
        // which button was tapped. At most one of llCancle, llCommit and llPay is visible for any
        // status, so the item's status at that position is what tells the actions apart.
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
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(position);
            }
        });
    }
}
