/*
 * Fills a full-screen popup with a lawyer's profile taken from responseLawyerMainBean.getRes():
 * name, office, rounded avatar, partisan text, up to four profession tags and a star rating. Every
 * view is bound once, in the constructor, so later changes to the bean are not reflected. The
 * backdrop touch, the close icon and the commit button all dismiss the popup. Commit also renders
 * the ll_save_file layout to a bitmap and saves it to the gallery through FileUtil. It then
 * reports true or false to the callback, depending on the save result.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.base.ProfessionBean;
import com.jalnoria.attorneyuser.bean.response.ResponseLawyerMainBean;
import com.jalnoria.attorneyuser.utils.FileUtil;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;

import java.util.List;

public class PopupWindowLawyerDetails extends PopupWindow {

    public static final int RECHARGE_WX = 1;
    public static final int RECHARGE_ZFB = 2;

    @SuppressLint("ClickableViewAccessibility")
    public PopupWindowLawyerDetails(Activity context, ResponseLawyerMainBean responseLawyerMainBean, final OnTaskSuccessComplete onTaskSuccessComplete) {
        super(context);
        final View menuView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.ppw_lawyer_details, null);
        ImageView closeView = menuView.findViewById(R.id.iv_close);
        TextView commitView = menuView.findViewById(R.id.tv_commit);
        LinearLayout llSaveFile = menuView.findViewById(R.id.ll_save_file);

        ImageView iconView = menuView.findViewById(R.id.iv_icon);
        TextView nameView = menuView.findViewById(R.id.tv_name);
        TextView officeView = menuView.findViewById(R.id.tv_office);
        TextView typeView = menuView.findViewById(R.id.tv_type);
        ImageView star1View = menuView.findViewById(R.id.iv_star1);
        ImageView star2View = menuView.findViewById(R.id.iv_star2);
        ImageView star3View = menuView.findViewById(R.id.iv_star3);
        ImageView star4View = menuView.findViewById(R.id.iv_star4);
        ImageView star5View = menuView.findViewById(R.id.iv_star5);
        TextView pression1View = menuView.findViewById(R.id.tv_pression_1);
        TextView pression2View = menuView.findViewById(R.id.tv_pression_2);
        TextView pression3View = menuView.findViewById(R.id.tv_pression_3);
        TextView pression4View = menuView.findViewById(R.id.tv_pression_4);
        TextView startCountView = menuView.findViewById(R.id.tv_start_count);

        nameView.setText(responseLawyerMainBean.getRes().getUsername());
        officeView.setText(responseLawyerMainBean.getRes().getOffice());
        RoundImageUtil.setRoundImage(context, responseLawyerMainBean.getRes().getHeadimg(), iconView, R.drawable.place_holder, 10);
        typeView.setText(responseLawyerMainBean.getRes().getPartisan());

        List<ProfessionBean> professionBeanList = responseLawyerMainBean.getRes().getProfession();
        // A null or empty list skips tag binding, and the four profession views keep the
        // visibility the layout gives them.
        if (professionBeanList != null && !professionBeanList.isEmpty()) {
            // Only indexes 0 to 3 have a view, mapped to pression1View through pression4View, and
            // any later entries are ignored. For a list of two names, the first two tags get text
            // and become visible, and the last two stay as in the layout.
            for (int i = 0; i < responseLawyerMainBean.getRes().getProfession().size(); i++) {
                if (i == 0) {
                    pression1View.setText(responseLawyerMainBean.getRes().getProfession().get(i).getName());
                    pression1View.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    pression2View.setText(responseLawyerMainBean.getRes().getProfession().get(i).getName());
                    pression2View.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    pression3View.setText(responseLawyerMainBean.getRes().getProfession().get(i).getName());
                    pression3View.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    pression4View.setText(responseLawyerMainBean.getRes().getProfession().get(i).getName());
                    pression4View.setVisibility(View.VISIBLE);
                }
            }
        }

        // A grade from 1 to 5 lights that many stars from the left with star_s and dims the rest
        // with star_n. The count text shows the grade with one decimal; for example, grade 3 gives
        // three lit stars and "3.0".
        if (responseLawyerMainBean.getRes().getGrade() == 1) {
            star1View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star2View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star3View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star4View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star5View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            startCountView.setText("1.0");
        } else if (responseLawyerMainBean.getRes().getGrade() == 2) {
            star1View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star2View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star3View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star4View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star5View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            startCountView.setText("2.0");
        } else if (responseLawyerMainBean.getRes().getGrade() == 3) {
            star1View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star2View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star3View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star4View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star5View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            startCountView.setText("3.0");
        } else if (responseLawyerMainBean.getRes().getGrade() == 4) {
            star1View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star2View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star3View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star4View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star5View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            startCountView.setText("4.0");
        } else if (responseLawyerMainBean.getRes().getGrade() == 5) {
            star1View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star2View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star3View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star4View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            star5View.setBackground(context.getResources().getDrawable(R.mipmap.star_s));
            startCountView.setText("5.0");
        } else {
            star1View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star2View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star3View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star4View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            star5View.setBackground(context.getResources().getDrawable(R.mipmap.star_n));
            startCountView.setText("0");
        }

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key input, which lets the back key close it; no callback
        // fires on that close.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击内容区域上方时关闭
                int height = menuView.findViewById(R.id.popu_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the icon reports nothing to the callback.
                dismiss();
            }
        });

        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, and only the ll_save_file view is captured, not
                // the whole popup window.
                dismiss();
                //先把要分享的内容保存在本地
                Bitmap linearLayoutBitmap = FileUtil.getViewBp(llSaveFile);
                int result=FileUtil.saveImageToGallery(context, linearLayoutBitmap);
                // Only a positive save result counts as success; zero or a negative value reports
                // false, so the callback always gets exactly one Boolean.
                if(result>0){
                    onTaskSuccessComplete.onSuccess(true);
                }else{
                    onTaskSuccessComplete.onSuccess(false);
                }

            }
        });
    }

}
