/*
 * Connects DistributeEvmActivity to its layout. The constructor looks up the QR ImageView and
 * assigns it to m_ivPic. It then wires the friend and register buttons to the same onViewClick,
 * each through its own debouncing listener, and onViewClick tells them apart by view id. unbind
 * clears the field and both listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DistributeEvmActivity_ViewBinding<T extends DistributeEvmActivity> implements Unbinder {
  protected T target;

  private View view2131296335;

  private View view2131296353;

  @UiThread
  public DistributeEvmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'm_ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_friend, "method 'onViewClick'");
    // Each button is kept in its own field so that unbind can detach its listener.
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivPic = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;

    this.target = null;
  }
}
