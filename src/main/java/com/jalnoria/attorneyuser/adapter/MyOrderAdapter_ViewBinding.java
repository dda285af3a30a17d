/*
 * Resolves an icon and four text views of an order row by ID into a MyOrderAdapter's fields, and
 * sets those fields back to null on unbind. Construction runs on the UI thread; a second unbind
 * throws.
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

/**
 * Binds the MyOrderAdapter row views.
 */
public class MyOrderAdapter_ViewBinding<T extends MyOrderAdapter> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a spent binding.
   */
  protected T target;

  @UiThread
  public MyOrderAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is missing from source
    // or the view is not the requested class, so iv_icon must resolve to an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs again after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvText = null;
    target.tvTime = null;
    target.tvType = null;

    // Clearing target last makes any later unbind hit the null check above.
    this.target = null;
  }
}
