/*
 * Fills each lawsuit row from a MyLawsuitBean: five bean values go into text views, then the
 * status code decides which of the amount, whole-action, cancel, commit and pay rows are shown.
 * All three action buttons report back through the inherited doClickListener with the row position
 * only. The layout comes from getContentView, and covert writes straight into the @BindView
 * fields, so they must be bound before it runs.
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

public class MyLawsuitAdapter extends BaseRecyclerAdapter<MyLawsuitBean> {
    /**
     * Each of these fields is filled by MyLawsuitAdapter_ViewBinding from the ID in its annotation
     * and set back to null on unbind.
     */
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
    @BindView(R.id.tv_btn_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_btn_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_btn_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_btn_pay)
    TextView tvPay;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_lawsuit_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, final MyLawsuitBean data, final int position) {
    tvName.setText(data.getRealname());
    tvType.setText(data.getOffice());
    tvProgress.setText(data.getTag());
    tvTime.setText(data.getCreatedAt());
    // The amount text is set for every status, but the code below makes its row visible only for
    // statuses 2, 3 and 4.
    tvAmount.setText(data.getPrice());
      // Status 0 hides every row. This if is not chained to the one below, so a 0 also reaches the
      // final else, which applies the same all-hidden state.
      if (data.getStatus()==0){
          llAmount.setVisibility(View.GONE);
          llAll.setVisibility(View.GONE);
          llCancle.setVisibility(View.GONE);
          llCommit.setVisibility(View.GONE);
          llPay.setVisibility(View.GONE);

      }if (data.getStatus()==1){
          llAmount.setVisibility(View.GONE);
          llAll.setVisibility(View.VISIBLE);
          llCancle.setVisibility(View.VISIBLE);
          llCommit.setVisibility(View.GONE);
          llPay.setVisibility(View.GONE);

      }else if (data.getStatus()==2){
          // Status 2 shows the amount with the pay row, and status 3 below shows the amount with
          // the commit row instead.
          llAmount.setVisibility(View.VISIBLE);
          llAll.setVisibility(View.VISIBLE);
          llCancle.setVisibility(View.GONE);
          llCommit.setVisibility(View.GONE);
          llPay.setVisibility(View.VISIBLE);
      }else if (data.getStatus()==3){
          llAmount.setVisibility(View.VISIBLE);
          llAll.setVisibility(View.VISIBLE);
          llCancle.setVisibility(View.GONE);
          llCommit.setVisibility(View.VISIBLE);
          llPay.setVisibility(View.GONE);
      }
      else if (data.getStatus()==4){
          // Status 4 shows the amount and the whole-action row but no action button.
          llAmount.setVisibility(View.VISIBLE);
          llAll.setVisibility(View.VISIBLE);
          llCancle.setVisibility(View.GONE);
          llCommit.setVisibility(View.GONE);
          llPay.setVisibility(View.GONE);
      }
      else{
          // Any code outside 0 to 4 hides all five rows.
          llAmount.setVisibility(View.GONE);
          llAll.setVisibility(View.GONE);
          llCancle.setVisibility(View.GONE);
          llCommit.setVisibility(View.GONE);
          llPay.setVisibility(View.GONE);
      }
    // position is captured when the row is bound, and the listener is replaced on each bind so it
    // always carries the current position. The callback gets only that position, not which of the
    // commit, cancel or pay buttons was tapped.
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
    /**
     * These constants hold the same codes, 0 through 4, that covert compares the bean status
     * against.
     */
    public static final int ORDER_STATUS_0 = 0;
    public static final int ORDER_STATUS_3 = 3;
    public static final int ORDER_STATUS_4 = 4;
    public static final int ORDER_STATUS_2 = 2;
    public static final int ORDER_STATUS_1 = 1;

}
