package com.jalnoria.attorneyuser.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnoria.attorneyuser.R;

/** Loads a picture from its address into an ImageView, cropped round or with rounded corners. */
public class RoundImageUtil {
    /** A round picture, such as a head picture. */
    public static void setRoundImage(Context context, String url, ImageView imageView) {
        // The picture is cropped to a centred circle. The placeholder shows until it loads.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.place_holder))
                .into(imageView);
    }

    /** @param radius corner radius in pixels */
    public static void setRoundImage(Context context, String url, ImageView imageView, int radius) {
        setRoundImage(context, url, imageView, R.drawable.place_holder, radius);
    }

    public static void setRoundImage(Context context, String url, ImageView imageView, int placeholder, int radius) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1))).placeholder(placeholder))
                .into(imageView);
    }
}
