package com.jalnoria.attorneyuser.utils.photopapger;

import android.support.v4.view.ViewPager;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;

import java.util.ArrayList;

/**
 * Pages through pictures full screen ("extra_photos": their addresses or paths), starting at
 * "extra_current_item"; a tap on a picture closes it.
 */
public class PhotoPreviewActivity extends BaseAppCompatActivity {

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void initView() {
        ArrayList<String> photos = getIntent().getStringArrayListExtra("extra_photos");
        // A missing extra gives an empty pager instead of handing the adapter a null list.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photos == null ? new ArrayList<String>() : photos);
        adapter.setPhotoViewClickListener((view, x, y) -> finish());
        ViewPager pager = findViewById(R.id.vp_photos);
        pager.setAdapter(adapter);
        // Starts at the first picture by default. ViewPager keeps an index that is out of range
        // within its pages.
        pager.setCurrentItem(getIntent().getIntExtra("extra_current_item", 0));
    }
}
