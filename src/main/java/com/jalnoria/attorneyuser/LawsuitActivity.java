/*
 * Hosts six fragment pages in a ViewPager with a sliding tab strip, each page titled from
 * m_textArray. The starting page comes from an int extra keyed by INTENT_TYPE. The title bar is
 * set to the current page's name at start and again on every page change. When a page reports a
 * call type through the CallForType callback, the activity returns it to its caller as the
 * "strCallType" extra with RESULT_OK and closes.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.jalnoria.attorneyuser.adapter.MyFrPagerAdapter;
import com.jalnoria.attorneyuser.base.FragmentActivityBase;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.view.PagerSlidingTabStripp;

public class LawsuitActivity extends FragmentActivityBase implements FragmentLawsuit_1.CallForType {


    public static final String INTENT_TYPE = "";

    /**
     * Titles and fragments are matched by index, so both arrays must keep the same length and
     * order.
     */
    private String[] m_textArray = {"在线预约", "打官司", "发律师函", "预约律师", "劳动仲裁", "刑事辩护"};
    /**
     * The fragment instances are created along with the activity and handed to the adapter once in
     * setUpView.
     */
    private Fragment[] m_fragmentArray = {new FragmentLawsuit_1(), new FragmentLawsuit_2(), new FragmentLawsuit_3(), new FragmentLawsuit_4(), new FragmentLawsuit_5(), new FragmentLawsuit_6()};

    @Override
    protected int setLayoutResourceId() {

        return R.layout.activity_lawsuit;
    }

    @Override
    protected void setUpView() {
        PagerSlidingTabStripp tabs = findViewById(R.id.tabs);
        final ViewPager pager = findViewById(R.id.pager);

        // getDimension returns pixels, and the cast truncates any fraction.
        tabs.setUnderlineHeight((int) getResources().getDimension(R.dimen.dp_4));
        tabs.setUnderlineColorResource(R.color.white_color);

        MyFrPagerAdapter adapter = new MyFrPagerAdapter(getSupportFragmentManager(), m_textArray, m_fragmentArray);

        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        // The extra defaults to 0, the first page. It must lie between 0 and 5, because the next
        // line uses it as an index into m_textArray.
        pager.setCurrentItem(getIntent().getIntExtra(INTENT_TYPE, 0));
        Utils.initCommonTitle(this, m_textArray[getIntent().getIntExtra(INTENT_TYPE, 0)], true, R.mipmap.back_b);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with swipes and tab taps.
                Utils.initCommonTitle(LawsuitActivity.this, m_textArray[position], true, R.mipmap.back_b);
            }
        });
    }

    @Override
    public void sendContent(String strCallType) {
        Intent intent   =   new Intent();
        intent.putExtra("strCallType", strCallType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void init() {
        // Tint the status bar white on devices that allow it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The window needs this flag before setStatusBarColor takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white_color));
        }
        super.init();
    }
}
