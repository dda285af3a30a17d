/*
 * Binds LawyerBean items into item_fragment_find_law_info_2 rows. covert passes getHeadimg() and
 * ivHeadImg to RoundImageUtil.setRoundImage, writes name, address in parentheses and office, shows
 * the partisan tag only when one is set, lays out up to four profession names, and turns the grade
 * string into five star backgrounds plus a score label. Compared with
 * FragmentGroupFindLawyerAdapter_1, unused profession slots are GONE rather than INVISIBLE and a
 * missing office shows "--" instead of nothing. The view fields read here are the ones marked with
 * @BindView.
 */
package com.jalnoria.attorneyuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.LawyerBean;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

import java.text.MessageFormat;

public class FragmentGroupFindLawyerAdapter_2 extends BaseRecyclerAdapter<LawyerBean> {

    @BindView(R.id.head_img)
    ImageView ivHeadImg;
    @BindView(R.id.head_img_type)
    ImageView ivHeadImgType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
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
    @BindView(R.id.tv_pression_4)
    TextView tvPression4;
    /**
     * ivStar1 to ivStar5 take star_s in order, one per whole grade point, and star_n for the rest.
     */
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
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_find_law_info_2;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, LawyerBean data, int position) {
        // The last argument is the literal 3 here, where FragmentGroupFindLawyerAdapter_1 passes
        // the dp_6 dimension in pixels.
        RoundImageUtil.setRoundImage(mContext, data.getHeadimg(), ivHeadImg, R.drawable.place_holder, 3);
        tvName.setText(data.getUsername());
        if(TextUtils.isEmpty(data.getAddress()) || data.getAddress() == null) {
            tvArea.setText("");
        } else {
            tvArea.setText(MessageFormat.format("({0})", data.getAddress()));
        }
        // A null or empty office shows "--" rather than leaving tv_firm blank, and the text is set
        // on every call so a recycled row never keeps the previous firm.
        if(!TextUtils.isEmpty(data.getOffice()) && data.getOffice()!= null){
            tvFirm.setText(data.getOffice());
        } else {
            tvFirm.setText("--");
        }
        // A null or empty partisan hides llType with INVISIBLE, keeping its space; tvType is only
        // written when the tag is shown, so a hidden tag may still hold an older value that nobody
        // sees.
        if("".equals(data.getPartisan()) || data.getPartisan() == null){
            llType.setVisibility(View.INVISIBLE);
        } else {
            llType.setVisibility(View.VISIBLE);
            tvType.setText(data.getPartisan());
        }

        // All four tags start GONE, which frees their space in the layout; the branches below then
        // show only as many slots as there are professions.
        tvPression1.setVisibility(View.GONE);
        tvPression2.setVisibility(View.GONE);
        tvPression3.setVisibility(View.GONE);
        tvPression4.setVisibility(View.GONE);
        // Slots fill from the list in order, and the unused ones are blanked and stay GONE: a list
        // of three shows three names and hides slot 4, while a list of six shows only its first
        // four names.
        if (data.getProfession() != null && !data.getProfession().isEmpty()) {
            if (data.getProfession().size() == 1) {
                tvPression1.setText(data.getProfession().get(0).getName());
                tvPression2.setText("");
                tvPression3.setText("");
                tvPression4.setText("");
                tvPression1.setVisibility(View.VISIBLE);
                tvPression2.setVisibility(View.GONE);
                tvPression3.setVisibility(View.GONE);
                tvPression4.setVisibility(View.GONE);
            } else if (data.getProfession().size() == 2) {
                tvPression1.setText(data.getProfession().get(0).getName());
                tvPression2.setText(data.getProfession().get(1).getName());
                tvPression3.setText("");
                tvPression4.setText("");
                tvPression1.setVisibility(View.VISIBLE);
                tvPression2.setVisibility(View.VISIBLE);
                tvPression3.setVisibility(View.GONE);
                tvPression4.setVisibility(View.GONE);
            } else if (data.getProfession().size() == 3) {
                tvPression1.setText(data.getProfession().get(0).getName());
                tvPression2.setText(data.getProfession().get(1).getName());
                tvPression3.setText(data.getProfession().get(2).getName());
                tvPression4.setText("");
                tvPression1.setVisibility(View.VISIBLE);
                tvPression2.setVisibility(View.VISIBLE);
                tvPression3.setVisibility(View.VISIBLE);
                tvPression4.setVisibility(View.GONE);
            } else if (data.getProfession().size() >= 4) {
                tvPression1.setText(data.getProfession().get(0).getName());
                tvPression2.setText(data.getProfession().get(1).getName());
                tvPression3.setText(data.getProfession().get(2).getName());
                tvPression4.setText(data.getProfession().get(3).getName());
                tvPression1.setVisibility(View.VISIBLE);
                tvPression2.setVisibility(View.VISIBLE);
                tvPression3.setVisibility(View.VISIBLE);
                tvPression4.setVisibility(View.VISIBLE);
            }
        } else {
            // With a null or empty list all four tags stay GONE, repeating the reset done above.
            tvPression1.setVisibility(View.GONE);
            tvPression2.setVisibility(View.GONE);
            tvPression3.setVisibility(View.GONE);
            tvPression4.setVisibility(View.GONE);
        }
        // getGrade() must not return null, since equals is called on it directly. Only the exact
        // strings "1" to "5" light stars: grade "3" sets star_s on stars 1 to 3, star_n on stars 4
        // and 5, and the label "3.0". Each branch sets all five backgrounds so a recycled row
        // keeps no stars from the previous item.
        if(data.getGrade().equals("1")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("1.0");
        } else if(data.getGrade().equals("2")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("2.0");
        } else if(data.getGrade().equals("3")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("3.0");
        }else if(data.getGrade().equals("4")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("4.0");
        }else if(data.getGrade().equals("5")){
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_s));
            tvStartCount.setText("5.0");
        } else {
            // Any other grade, such as "0" or "4.5", leaves every star at star_n and sets the
            // label to "0", with no decimal part unlike the "1.0" to "5.0" labels.
            ivStar1.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar2.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar3.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar4.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            ivStar5.setBackground(mContext.getResources().getDrawable(R.mipmap.star_n));
            tvStartCount.setText("0");
        }
    }
}
