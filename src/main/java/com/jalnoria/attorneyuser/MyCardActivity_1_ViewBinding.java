/*
 * Binds the WebView, progress bar and header background of a MyCardActivity_1 by resource id when
 * constructed. unbind() nulls those three fields and the target, and a repeated unbind() throws
 * IllegalStateException.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyCardActivity_1_ViewBinding<T extends MyCardActivity_1> implements Unbinder {
  protected T target;

  @UiThread
  public MyCardActivity_1_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if any id is missing or the view has the wrong type.
    target.m_viewWeb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'm_viewWeb'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.m_rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'm_rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_viewWeb = null;
    target.progressBar = null;
    target.m_rlBg = null;

    this.target = null;
  }
}
