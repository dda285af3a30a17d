/*
 * Connects the activity's fields to views in the inflated layout and sends clicks on the notify
 * text and the back title to onViewClick. unbind reverses this by clearing the fields and
 * listeners, and it can be called only once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotifyLawyerFindActivity_ViewBinding<T extends NotifyLawyerFindActivity> implements Unbinder {
  protected T target;

  private View tvNotifyView;

  private View tvTitleBackView;

  @UiThread
  public NotifyLawyerFindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_notify, "field 'm_tvNotify' and method 'onViewClick'");
    target.m_tvNotify = Utils.castView(view, R.id.tv_notify, "field 'm_tvNotify'", TextView.class);
    tvNotifyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'm_tvLeft' and method 'onViewClick'");
    target.m_tvLeft = Utils.castView(view, R.id.tv_title_back, "field 'm_tvLeft'", TextView.class);
    tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.m_ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'm_ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvNotify = null;
    target.m_tvLeft = null;
    target.m_ivPic = null;

    tvNotifyView.setOnClickListener(null);
    tvNotifyView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;

    this.target = null;
  }
}
