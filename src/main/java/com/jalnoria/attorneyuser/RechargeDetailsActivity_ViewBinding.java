/*
 * Binds RechargeDetailsActivity with Butter Knife. tv_history becomes the m_tvHistory field and,
 * like tv_title_right, forwards debounced clicks to target.onViewClick. Both clicked views are
 * stored so that unbind can remove their listeners and then clear the field and the target; a
 * second unbind throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeDetailsActivity_ViewBinding<T extends RechargeDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131297283;

  private View view2131297410;

  @UiThread
  public RechargeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This binds the tv_history found under source; the footer's copy gets its listener in
    // RechargeDetailsActivity instead.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'm_tvHistory' and method 'onViewClick'");
    target.m_tvHistory = Utils.castView(view, R.id.tv_history, "field 'm_tvHistory'", TextView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClick'");
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking target for null stops a second unbind from touching views that were already
    // released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvHistory = null;

    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;

    this.target = null;
  }
}
