/*
 * Looks up the five invoice-row views by id in source and stores them in an
 * InvoiceHistroyAdapter's fields, and unbind sets them back to null. One instance binds one target
 * and can be unbound only once.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnoria.attorneyuser.R;

public class InvoiceHistroyAdapter_ViewBinding<T extends InvoiceHistroyAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public InvoiceHistroyAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an exception that names the
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvStatus = null;


    // Clearing target marks this binding as spent, so a second unbind throws from the check above.
    this.target = null;
  }
}
