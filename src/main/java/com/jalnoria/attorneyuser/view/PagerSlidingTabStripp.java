/*
 * Builds a horizontally scrolling row of text tabs from a ViewPager adapter's page titles and
 * keeps the row in step with the pager. Tapping a tab sets the pager's page. A page change
 * recolours the tabs, scrolls the chosen tab into view and redraws the underline. Call
 * setViewPager only after the pager has its adapter, and again if the page count changes, because
 * tabs are created only there. onDraw reads the pager's current item on every draw, so the
 * underline always follows the current page.
 */
package com.jalnoria.attorneyuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;

/** The tabs of a ViewPager, one a page title; a tap shows that page, and a line marks the page shown. */
public class PagerSlidingTabStripp extends HorizontalScrollView {
    private final LinearLayout m_llTabs;
    private final Paint m_paintUnderline = new Paint();
    /**
     * Underline thickness in pixels; it defaults to 2.
     */
    private int m_iUnderlineHeight = 2;
    private ViewPager m_pager;

    public PagerSlidingTabStripp(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs stretch across the whole width when together
        // they are narrower than the strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; without this, the underline would never be painted.
        setWillNotDraw(false);
        m_llTabs = new LinearLayout(context);
        addView(m_llTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        m_paintUnderline.setColor(getResources().getColor(R.color.mainColor));
    }

    public void setUnderlineHeight(int height) {
        m_iUnderlineHeight = height;
        invalidate();
    }

    public void setUnderlineColorResource(int colorRes) {
        m_paintUnderline.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        m_pager = pager;
        // Old tabs are removed so that a second call does not duplicate them. The page-change
        // listener below is added again on every call, however.
        m_llTabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 12 dp converted to pixels, for example 36 px at a density of 3.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // A weight of 1 with WRAP_CONTENT width lets the tabs share any leftover width on top
            // of their text width.
            m_llTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours and underlines the page already showing, because onPageSelected fires only on
        // later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < m_llTabs.getChildCount(); i++) {
            ((TextView) m_llTabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.mainColor : R.color.black_color));
        }
        // getChildAt returns null for a position with no tab, for example when the pager has no
        // pages, so the scroll is skipped.
        View tab = m_llTabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = m_pager == null ? null : m_llTabs.getChildAt(m_pager.getCurrentItem());
        if (tab != null) {
            // The underline runs along the strip's bottom edge, as wide as the current tab, with
            // height m_iUnderlineHeight.
            canvas.drawRect(tab.getLeft(), getHeight() - m_iUnderlineHeight, tab.getRight(), getHeight(), m_paintUnderline);
        }
    }
}
