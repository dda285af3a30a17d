/*
 * Binds InvoiceTypeActivity. The view found for R.id.iv_register_agree serves both as the
 * m_ivSelect field and as a click source, and the commit button is a second click source. Both
 * debounced listeners call onViewClick. unbind clears the field, both listeners and the target,
 * and throws if called again.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceTypeActivity_ViewBinding<T extends InvoiceTypeActivity> implements Unbinder {
  protected T target;

  private View view2131296641;

  private View view2131296323;

  @UiThread
  public InvoiceTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, so the cast to ImageView happens
    // separately on the next line. If the view is some other type, that cast fails with the field
    // named in the message.
    view = Utils.findRequiredView(source, R.id.iv_register_agree, "field 'm_ivSelect' and method 'onViewClick'");
    target.m_ivSelect = Utils.castView(view, R.id.iv_register_agree, "field 'm_ivSelect'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared so the activity stops referencing the image view after unbind.
    target.m_ivSelect = null;

    // Both listeners are removed before the references are dropped, so neither view calls into the
    // activity afterwards.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;

    this.target = null;
  }
}
