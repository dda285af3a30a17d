/*
 * Pages through images in a ViewPager, with one zoomable PhotoView per path. Glide loads either a
 * web URL or a local file into each view. instantiateItem inflates, loads and adds each page, and
 * destroyItem removes it. Taps are forwarded to an optional listener. Because getItemPosition
 * returns POSITION_NONE, every page is rebuilt when the data changes.
 */
package com.jalnoria.attorneyuser.utils.photopapger;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalnoria.attorneyuser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list with the caller's list by reference. Later changes
     * the caller makes to that list appear after notifyDataSetChanged.
     */
    private List<String> paths=new ArrayList<>();


    /**
     * Can stay null; the tap handler checks for that before forwarding.
     */
    public PhotoViewClickListener listener;
    /**
     * 暴露此方法给调用者，供其实现图片单击效果
     *
     * @param listener
     */
    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    public interface PhotoViewClickListener {
        /**
         * 该方法是根据PhotoView单击效果写的
         *
         * @param view
         * @param x
         * @param y
         */
        public void OnPhotoTapListener(View view, float x, float y);
    }

    public PhotoPagerAdapter(Context context, List<String> paths) {
        this.mContext = context;
        this.paths = paths;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself, because instantiateItem returns that view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.item_preview, container, false);
        final PhotoView imageView = itemView.findViewById(R.id.iv_pager);
        final String path=paths.get(position);
        // Any path starting with "http", which includes https, is parsed as a URI. Anything else
        // is treated as a file, e.g. "/sdcard/a.jpg" becomes a file URI.
        Uri uri = path.startsWith("http") ? Uri.parse(path)
                : Uri.fromFile(new File(path));
        Glide.with(mContext).load(uri).into(imageView);
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener is read at tap time, so one set after pages exist still receives
                // taps.
                if (null == listener) {
                    return;
                }
                listener.OnPhotoTapListener(view, x, y);
            }

            // Taps outside the image do nothing.
            public void onOutsidePhotoTap() {
            }
        });
        // The page has to be added to the container before it is returned, or the ViewPager would
        // have nothing to show.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //刷新数据
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and re-create
        // all pages, so an edited path list is shown.
        return POSITION_NONE;
    }

}
