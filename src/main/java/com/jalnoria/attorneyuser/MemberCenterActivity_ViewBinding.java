/*
 * Connects a MemberCenterActivity's layout to the activity. The constructor looks up three display
 * views, stores them in the activity's fields, then finds three clickable rows and sends their
 * clicks to onViewClick. The rows are kept here so that unbind can detach their listeners. unbind
 * clears the fields, listeners and rows, and a second call throws.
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

public class MemberCenterActivity_ViewBinding<T extends MemberCenterActivity> implements Unbinder {
  protected T target;

  private View llHistoryView;

  private View llRechargeView;

  private View llDetailsView;

  @UiThread
  public MemberCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'm_tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClick'");
    llHistoryView = view;
    // The debouncing listener drops rapid repeat taps, and all three rows share one handler that
    // tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onViewClick'");
    llRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onViewClick'");
    llDetailsView = view;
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
    // target is set to null at the end, so this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivIcon = null;
    target.m_tvName = null;
    target.m_tvIntegral = null;

    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    llDetailsView.setOnClickListener(null);
    llDetailsView = null;

    this.target = null;
  }
}
