/*
 * Binds a FragmentGroup's views to its fields and routes the popup image's clicks to its handler,
 * then undoes that binding. The constructor looks up each required view by id inside source and
 * stores it on the target. It then sets a debounced click listener on the popup image that
 * forwards to target.onViewClick. unbind nulls those fields, detaches the listener and drops the
 * target, and it may run only once per binding.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.attorneyuser.view.PagerSlidingTabStrip;

public class FragmentGroup_ViewBinding<T extends FragmentGroup> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  private View imgPopupView;

  @UiThread
    public FragmentGroup_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch fails here at bind time.
    target.m_pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'm_pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.m_viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'm_viewPager'", ViewPager.class);
    target.m_tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tvTitle'", TextView.class);
    target.m_ivRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'm_ivRight'", ImageView.class);
    target.m_rlPop = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'm_rlPop'", RelativeLayout.class);
    target.m_rvPopup = Utils.findRequiredViewAsType(source, R.id.popup_recycler, "field 'm_rvPopup'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_popup, "method 'onViewClick'");
    imgPopupView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_pagerSlidingTabStrip = null;
    target.m_viewPager = null;
    target.m_tvTitle = null;
    target.m_ivRight = null;
    target.m_rlPop = null;
    target.m_rvPopup = null;

    // Detaching the listener releases the anonymous class, which still references target.
    imgPopupView.setOnClickListener(null);
    imgPopupView = null;

    this.target = null;
  }
}
