/*
 * Fills a BannerPager with one ImageView per banner, loading each banner's image with Glide, then
 * starts the pager turning. Each page's click hands its BannerBean to the callback, which
 * UtilsHallBanner wraps to report the position instead.
 */
package com.jalnoria.attorneyuser.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.base.BannerBean;
import com.joker.pager.BannerPager;

import java.util.List;

/** Shows the banners' pictures in a BannerPager; a tap hands that banner to the callback. */
public class UtilsBanner {
    public static void bannerHalls(Context context, BannerPager bannerPager, List<BannerBean> arrBanner,
                                   OnTaskSuccessComplete onClick) {
        bannerPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The list is read live on each call, so changing it needs notifyDataSetChanged on
                // the adapter.
                return arrBanner.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // when it is that view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(arrBanner.get(position).getImg()).placeholder(R.drawable.place_holder).into(image);
                image.setOnClickListener(v -> onClick.onSuccess(arrBanner.get(position)));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that destroyItem receives, so the container does not keep pages
                // the pager has let go.
                container.removeView((View) object);
            }
        });
        bannerPager.startTurning();
    }
}
