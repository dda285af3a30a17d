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
 * Binds the MyOrderAdapter row views. Only ivIcon is an ImageView; the other iv-prefixed fields
 * are bound as TextViews.
 */
public class MyOrderAdapter_ViewBinding<T extends MyOrderAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'ivName'", TextView.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'ivText'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'ivTime'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'ivType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivName = null;
    target.ivText = null;
    target.ivTime = null;
    target.ivType = null;

    this.target = null;
  }
}
