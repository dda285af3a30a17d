/*
 * Binds InvoicePaperSuccessActivity's commit button to onViewClick through a debounced listener.
 * unbind removes that listener and clears the stored view and the target. There are no view fields
 * to assign.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoicePaperSuccessActivity_ViewBinding<T extends InvoicePaperSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can detach the commit button's listener.
   */
  private View view2131296323;

  @UiThread
  public InvoicePaperSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    view2131296323 = view;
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
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131296323.setOnClickListener(null);
    view2131296323 = null;

    this.target = null;
  }
}
