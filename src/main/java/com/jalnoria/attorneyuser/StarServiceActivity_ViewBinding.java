package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the two title-bar image views of StarServiceActivity. No clicks are wired here.
 */
public class StarServiceActivity_ViewBinding<T extends StarServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StarServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if called twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_left = null;
    target.tv_right = null;

    this.target = null;
  }
}
