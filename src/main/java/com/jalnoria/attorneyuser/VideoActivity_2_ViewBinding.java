/*
 * Attaches VideoActivity_2's annotated view fields to views found by id in a source view, and
 * routes clicks on both more rows to onViewClick. The constructor must run before the activity
 * touches those fields. unbind reverses every assignment and listener, and it may run only once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joker.pager.BannerPager;

public class VideoActivity_2_ViewBinding<T extends VideoActivity_2> implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Both more rows are kept so unbind can remove the click listeners it installed.
     */
    private View view2131296764;
    private View view2131296765;

    @UiThread
    public VideoActivity_2_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, throws immediately with a message naming the
        // field.
        target.m_bpBanner = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'm_bpBanner'",
                BannerPager.class);
        target.m_recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'm_recyclerView2'",
                RecyclerView.class);
        target.m_recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'm_recyclerView3'",
                RecyclerView.class);
        target.m_recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view_4, "field 'm_recyclerView4'",
                RecyclerView.class);
        target.m_tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'm_tvText2'",
                TextView.class);
        target.m_tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'm_tvText3'",
                TextView.class);
        target.m_tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'm_tvText4'",
                TextView.class);
        target.m_llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'm_llItem2'",
                LinearLayout.class);
        target.m_llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'm_llItem3'",
                LinearLayout.class);
        target.m_llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item_4, "field 'm_llItem4'",
                LinearLayout.class);
        // The row is looked up once, then cast for the field and also given the click listener.
        // The description names both field and method, for error messages.
        View view = Utils.findRequiredView(source, R.id.ll_more3, "field 'm_llMore3' and method 'onViewClick'");
        target.m_llMore3 = Utils.castView(view, R.id.ll_more3, "field 'm_llMore3'", LinearLayout.class);
        view2131296764 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more4, "field 'm_llMore4' and method 'onViewClick'");
        target.m_llMore4 = Utils.castView(view, R.id.ll_more4, "field 'm_llMore4'", LinearLayout.class);
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.m_bpBanner = null;
        target.m_recyclerView2 = null;
        target.m_recyclerView3 = null;
        target.m_recyclerView4 = null;
        target.m_tvText2 = null;
        target.m_tvText3 = null;
        target.m_tvText4 = null;
        target.m_llItem2 = null;
        target.m_llItem3 = null;
        target.m_llItem4 = null;
        target.m_llMore3 = null;
        target.m_llMore4 = null;

        // Listeners are detached so the views no longer reference the activity through the
        // anonymous listeners.
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;

        this.target = null;
    }
}
