/*
 * Runs a three-page intro shown in a ViewPager, with three dot indicators that follow the current
 * page. The button on the last page records that the intro has been seen and moves on to
 * SplashActivity. The back key uses a two-press exit: the first press shows a toast and starts a
 * 2000 ms window on a Timer, and a second press inside that window closes the screen.
 */
package com.jalnoria.attorneyuser;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_indicator1)
    ImageView ivIndicator1;
    @BindView(R.id.iv_indicator2)
    ImageView ivIndicator2;
    @BindView(R.id.iv_indicator3)
    ImageView ivIndicator3;
    @BindView(R.id.guide_pages)
    ViewPager viewPager;
    //点击返回键时标记
    private Boolean m_bFistKeyBackPressed = false;
    //等待下次点击返回键时标记
    private Boolean m_bIsWaitingNextKeyBack = false;
    //等待再次点击返回键的时长
    private static final int WAIT_NEXT_KEY_BACK_DURATION = 2000;
    //定时时间
    private Timer m_timerWaitingNextKeyBack = new Timer();
    @Override
    protected void initView() {
        LayoutInflater inflater = getLayoutInflater();
        // Pages are inflated without a parent; the pager attaches each one in instantiateItem.
        View pageOne = inflater.inflate(R.layout.activity_guide_page_1, null);
        View pageTwo = inflater.inflate(R.layout.activity_guide_page_2, null);
        View pageThree = inflater.inflate(R.layout.activity_guide_page_3, null);
        List<View> listView = new ArrayList<>();
        listView.add(pageOne);
        listView.add(pageTwo);
        listView.add(pageThree);
        //设置适配器
        viewPager.setAdapter(new GuidePagerAdapter(this, listView));
        //获取按钮
        Button button = pageThree.findViewById(R.id.btn_goto);
        //设置点击事件
        button.setOnClickListener((v) -> {
            // Calls GlobalVariables.setFirstRun(false), starts SplashActivity and finishes, so
            // Back does not return to the intro.
            GlobalVariables.setFirstRun(false);
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        });
        //设置页面变换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setCurSelectedIndicator(position);
            }

            // Sets all three dots to gray and then marks the current one red; position starts at
            // 0, hence the +1, so page index 1 lights ivIndicator2.
            private void setCurSelectedIndicator(int position) {
                ivIndicator1.setImageResource(R.drawable.shape_circle_gray);
                ivIndicator2.setImageResource(R.drawable.shape_circle_gray);
                ivIndicator3.setImageResource(R.drawable.shape_circle_gray);
                switch (position + 1) {
                    case 1:
                        ivIndicator1.setImageResource(R.drawable.shape_circle_red);
                        break;
                    case 2:
                        ivIndicator2.setImageResource(R.drawable.shape_circle_red);
                        break;
                    case 3:
                        ivIndicator3.setImageResource(R.drawable.shape_circle_red);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });


    }

    /**
     * Serves the pre-inflated pages: instantiateItem adds the page at a position to the container
     * and returns that same view as its key, and destroyItem removes it again.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private List<View> m_listView;

        public GuidePagerAdapter(Context context, List<View> listView) {

            this.m_listView = listView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view by position, which matches the view that instantiateItem added for
            // that position.
            container.removeView(m_listView.get(position));
        }

        @Override
        public int getCount() {
            return m_listView.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(m_listView.get(position));
            return m_listView.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so a plain identity
            // check is enough.
            return view == object;
        }

    }
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onDestroy() {
        // The timer's thread and any pending reset task end with the screen.
        m_timerWaitingNextKeyBack.cancel();
        super.onDestroy();
    }

    /**
     * Other keys return false so they go to default handling. With a first press at 0 s and a
     * second at 1.5 s, the activity finishes. If the second press comes at 2.5 s, the timer has
     * already reset both flags at 2 s, so that press shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK != keyCode) return false;

        if (!m_bFistKeyBackPressed) {
            m_bFistKeyBackPressed = true;
            Utils.showToast(GuideActivity.this, "再按一次退出程序");
            // Keeps at most one reset task pending at a time.
            if (!m_bIsWaitingNextKeyBack) {
                m_bIsWaitingNextKeyBack = true;
                // The task runs on the Timer's own background thread after 2000 ms, and it clears
                // both flags together.
                m_timerWaitingNextKeyBack.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        m_bFistKeyBackPressed = false;
                        m_bIsWaitingNextKeyBack = false;
                    }
                }, WAIT_NEXT_KEY_BACK_DURATION);
            }
            return true;
        } else {
            finish();
        }
        // Reached only after finish, and returns false rather than consuming the press.
        return false;
    }
}
