/*
 * Attaches a StarServiceActivity to its layout by finding two required views as ImageViews into
 * m_ivLeft and m_ivRight. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StarServiceActivity_ViewBinding<T extends StarServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StarServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an ImageView.
    target.m_ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'm_ivLeft'", ImageView.class);
    target.m_ivRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'm_ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivLeft = null;
    target.m_ivRight = null;

    this.target = null;
  }
}
