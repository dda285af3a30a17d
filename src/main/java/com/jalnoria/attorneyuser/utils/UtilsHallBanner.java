package com.jalnoria.attorneyuser.utils;

import android.content.Context;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.base.BannerBean;
import com.joker.pager.BannerPager;

import java.util.List;

/** The home page's banners; a tap hands the banner's position to the callback. */
public class UtilsHallBanner {
    public static void bannerHall(Context context, BannerPager bannerPager, List<BannerBean> arrBanner,
                                  OnTaskSuccessComplete onClick) {
        // indexOf gives the first entry equal to the banner, or -1 if the list no longer holds it.
        UtilsBanner.bannerHalls(context, bannerPager, arrBanner, banner -> onClick.onSuccess(arrBanner.indexOf(banner)));
    }
}
