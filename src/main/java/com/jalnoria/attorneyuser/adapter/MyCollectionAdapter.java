/*
 * Fills each row of a LawyerBean list from item_my_collection_info. covert loads the head image
 * through RoundImageUtil with a placeholder, writes the username, area and office, shows up to
 * four profession tags and draws a five-star grade. Each view is reset on every bind so a recycled
 * row keeps nothing from its previous item: tags are hidden first, and empty area, empty office
 * and an unknown grade have explicit fallbacks. covert relies on the bound fields pointing at the
 * row being filled, as MyCollectionAdapter_ViewBinding sets them.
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

public class MyCollectionAdapter extends BaseRecyclerAdapter<LawyerBean> {


    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_collection_info;
    }

    @BindView(R.id.head_img)
    ImageView ivHeadImg;
    @BindView(R.id.head_img_type)
    ImageView ivHeadImgType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_firm)
    TextView tvFirm;
    @BindView(R.id.tv_pression_1)
    TextView tvPression1;
    @BindView(R.id.tv_pression_2)
    TextView tvPression2;
    @BindView(R.id.tv_pression_3)
    TextView tvPression3;
    @BindView(R.id.tv_pression_4)
    TextView tvPression4;
    @BindView(R.id.star1)
    ImageView ivStar1;
    @BindView(R.id.star2)
    ImageView ivStar2;
    @BindView(R.id.star3)
    ImageView ivStar3;
    @BindView(R.id.star4)
    ImageView ivStar4;
    @BindView(R.id.star5)
    ImageView ivStar5;
    @BindView(R.id.tv_start_count)
    TextView tvStartCount;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, LawyerBean info, int position) {
        RoundImageUtil.setRoundImage(mContext,info.getHeadimg(),ivHeadImg, R.drawable.place_holder,3);
        tvName.setText(info.getUsername());
        // An empty area is cleared, so a recycled row keeps no area of its previous item.
        if(!TextUtils.isEmpty(info.getAddress()) && info.getAddress() != null){
            // TextUtils.isEmpty already counts null as empty, so both null and "" reach the else.
            // Example: address Hill Road is shown as (Hill Road).
            tvArea.setText(MessageFormat.format("({0})",info.getAddress()));
        }else{
            tvArea.setText("");
        }

        // This uses the same null-or-empty test as the area, and a missing office shows "--"
        // rather than a blank.
        if(!TextUtils.isEmpty(info.getOffice()) && info.getOffice() != null){
            tvFirm.setText(info.getOffice());
        }else{
            tvFirm.setText("--");
        }

        // All four tags are hidden before the loop, so an item with fewer professions shows no
        // tags left over from a recycled row.
        tvPression1.setVisibility(View.GONE);
        tvPression2.setVisibility(View.GONE);
        tvPression3.setVisibility(View.GONE);
        tvPression4.setVisibility(View.GONE);
        if(info.getProfession() != null && !info.getProfession().isEmpty()){
            // Only indexes 0 to 3 match a branch, so a fifth or later profession is skipped.
            // Example: two professions fill and show tvPression1 and tvPression2 while tags 3 and
            // 4 stay hidden. A null or empty list leaves all four hidden.
            for (int i = 0; i < info.getProfession().size(); i++) {
                if(i == 0){
                    tvPression1.setText(info.getProfession().get(i).getName());
                    tvPression1.setVisibility(View.VISIBLE);
                }else if(i == 1){
                    tvPression2.setText(info.getProfession().get(i).getName());
                    tvPression2.setVisibility(View.VISIBLE);
                }else if(i == 2){
                    tvPression3.setText(info.getProfession().get(i).getName());
                    tvPression3.setVisibility(View.VISIBLE);
                }else if(i == 3){
                    tvPression4.setText(info.getProfession().get(i).getName());
                    tvPression4.setVisibility(View.VISIBLE);
                }
            }
        }

        // getGrade() is compared as a string and must not be null. Each branch sets all five star
        // backgrounds: grade "n" marks the first n stars star_s and the rest star_n, and prints n
        // followed by ".0". For example, "3" gives three star_s, two star_n and "3.0".
        if (info.getGrade().equals("1") ){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("1.0");
        }else if (info.getGrade().equals("2")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("2.0");
        }else if (info.getGrade().equals("3")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("3.0");
        }else if (info.getGrade().equals("4")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("4.0");
        }else if (info.getGrade().equals("5")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            tvStartCount.setText("5.0");
        }else {
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("0");
        }
    }
}
