/*
 * Binds a MyWalletActivity to views found under a root view: it sets the activity's amount text
 * field and sends clicks on the recharge and recharge-details views to the activity's onViewClick.
 * It keeps both click views so unbind can remove their listeners and clear each reference it set.
 * Call unbind at most once per binding, since a second call throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View tvRecharge;

  private View tvRechargeDetails;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a TextView, so the layout and the field
    // must match.
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClick'");
    tvRecharge = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_details, "method 'onViewClick'");
    tvRechargeDetails = view;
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
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvAmount = null;

    tvRecharge.setOnClickListener(null);
    tvRecharge = null;
    tvRechargeDetails.setOnClickListener(null);
    tvRechargeDetails = null;

    this.target = null;
  }
}
