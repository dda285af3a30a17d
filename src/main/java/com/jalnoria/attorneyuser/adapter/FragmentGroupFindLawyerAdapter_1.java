/*
 * Binds LawyerBean items into item_fragment_find_law_info_1 rows. covert passes getHeadimg() and
 * ivHeadImg to RoundImageUtil.setRoundImage, writes name, address in parentheses and office, shows
 * up to three profession names in the tv_pression_1 to tv_pression_3 slots, and picks the status
 * text and text colors from getOnline. Each shown view gets a value on every call, so a recycled
 * row displays nothing left from the previous item. FragmentGroupFindLawyerAdapter_1_ViewBinding
 * assigns the view fields that covert reads.
 */
package com.jalnoria.attorneyuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.LawyerBean;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

import java.text.MessageFormat;

public class FragmentGroupFindLawyerAdapter_1 extends BaseRecyclerAdapter<LawyerBean> {

    @BindView(R.id.head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_firm)
    TextView tvFirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_pression_1)
    TextView tvPression1;
    @BindView(R.id.tv_pression_2)
    TextView tvPression2;
    @BindView(R.id.tv_pression_3)
    TextView tvPression3;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_find_law_info_1;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, LawyerBean data, int position) {
        // The last argument is the dp_6 dimension as whole pixels: getDimension returns a float in
        // pixels and the int cast truncates it, so 15.75 becomes 15.
        RoundImageUtil.setRoundImage(mContext, data.getHeadimg(), ivHeadImg, R.drawable.place_holder, (int) mContext.getResources().getDimension(R.dimen.dp_6));
        tvName.setText(data.getUsername());
        // A null or empty address clears tv_area; otherwise MessageFormat wraps it in parentheses,
        // so an address X shows as (X).
        if(TextUtils.isEmpty(data.getAddress()) || data.getAddress() == null) {
            tvArea.setText("");
        } else {
            tvArea.setText(MessageFormat.format("({0})", data.getAddress()));
        }
        // With no office the firm text is cleared, so a recycled row keeps no stale firm.
        if(!TextUtils.isEmpty(data.getOffice()) && data.getOffice()!= null){
            tvFirm.setText(data.getOffice());
        } else {
            tvFirm.setText("");
        }
        // All three tags start INVISIBLE, which keeps their space in the layout; when the
        // profession list is null or empty they stay hidden and keep whatever text they had.
        tvPression1.setVisibility(View.INVISIBLE);
        tvPression2.setVisibility(View.INVISIBLE);
        tvPression3.setVisibility(View.INVISIBLE);
        if(data.getProfession() != null && !data.getProfession().isEmpty()){
            // Each branch fills the used slots from the list in order and blanks and hides the
            // rest: a list of two shows the first two names and sets slot 3 to "" and INVISIBLE. A
            // list longer than three shows only its first three names.
            if(data.getProfession().size() == 1){
                tvPression1.setText(data.getProfession().get(0).getName());
                tvPression2.setText("");
                tvPression3.setText("");
                tvPression1.setVisibility(View.VISIBLE);
                tvPression2.setVisibility(View.INVISIBLE);
                tvPression3.setVisibility(View.INVISIBLE);
            } else if(data.getProfession().size() == 2){
                tvPression1.setText(data.getProfession().get(0).getName());
                tvPression2.setText(data.getProfession().get(1).getName());
                tvPression3.setText("");
                tvPression1.setVisibility(View.VISIBLE);
                tvPression2.setVisibility(View.VISIBLE);
                tvPression3.setVisibility(View.INVISIBLE);
            } else if(data.getProfession().size() > 2){
                tvPression1.setText(data.getProfession().get(0).getName());
                tvPression2.setText(data.getProfession().get(1).getName());
                tvPression3.setText(data.getProfession().get(2).getName());
                tvPression1.setVisibility(View.VISIBLE);
                tvPression2.setVisibility(View.VISIBLE);
                tvPression3.setVisibility(View.VISIBLE);
            }
        }
        // Only an online value of exactly 1 takes the first status text with black name, firm and
        // area; any other value, such as 0 or 2, takes the second text with infoTextColor. Colors
        // are set in both branches so a reused row cannot keep the other state's color; tvStatus
        // itself is never recolored.
        if(data.getOnline() == 1){
            tvStatus.setText("在线中");
            tvFirm.setTextColor(mContext.getResources().getColor(R.color.black_color));
            tvName.setTextColor(mContext.getResources().getColor(R.color.black_color));
            tvArea.setTextColor(mContext.getResources().getColor(R.color.black_color));
        } else {
            tvStatus.setText("不在线");
            tvFirm.setTextColor(mContext.getResources().getColor(R.color.infoTextColor));
            tvName.setTextColor(mContext.getResources().getColor(R.color.infoTextColor));
            tvArea.setTextColor(mContext.getResources().getColor(R.color.infoTextColor));
        }
    }
}
