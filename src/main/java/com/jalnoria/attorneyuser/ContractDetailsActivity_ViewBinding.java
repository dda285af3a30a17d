/*
 * Binds three TextViews of ContractDetailsActivity by id and routes clicks on the tv_right view to
 * its onViewClick. Each view is looked up in the constructor and stored in the target's fields;
 * unbind nulls them, removes the listener and throws if called twice.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContractDetailsActivity_ViewBinding<T extends ContractDetailsActivity> implements Unbinder {
  protected T target;

  private View viewRight;

  @UiThread
  public ContractDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_tvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'm_tvBtnLeft'", TextView.class);
    // The view is found once and used both for the m_tvBtnRight field and for the click binding.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'm_tvBtnRight' and method 'onViewClick'");
    target.m_tvBtnRight = Utils.castView(view, R.id.tv_right, "field 'm_tvBtnRight'", TextView.class);
    viewRight = view;
    // Clicks go through a debouncing listener, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.m_tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'm_tvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvBtnLeft = null;
    target.m_tvBtnRight = null;
    target.m_tvFree = null;

    // Removing the listener releases the captured target reference held by the anonymous click
    // handler.
    viewRight.setOnClickListener(null);
    viewRight = null;

    this.target = null;
  }
}
