/*
 * Looks up the amount, time and invoice TextViews and the select ImageView by id in source and
 * writes them into a RechargeDetailsAdapter's fields. unbind sets all four back to null and then
 * drops the target, after which a further unbind throws.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnoria.attorneyuser.R;

public class RechargeDetailsAdapter_ViewBinding<T extends RechargeDetailsAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeDetailsAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    // iv_select must be an ImageView; a view of any other class makes binding throw.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvTime = null;
    target.tvInvoice = null;
    target.ivSelect = null;


    // From here on, the check at the top of unbind fails.
    this.target = null;
  }
}
