/*
 * Connects FragmentLawsuit_1.onViewClick to the three buttons in its layout and disconnects it
 * again. The constructor finds each required view by id in source, keeps it in a field and sets a
 * debounced listener that forwards the click. unbind removes all three listeners and clears the
 * target, and a second call throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentLawsuit_1_ViewBinding<T extends FragmentLawsuit_1> implements Unbinder {
  protected T target;

  /**
   * Each button view is kept so unbind can remove its listener; all three listeners call the same
   * method, which tells the buttons apart by view id.
   */
  private View ivBtn1View;

  private View ivBtn2View;

  private View ivBtn3View;

  @UiThread
    public FragmentLawsuit_1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onViewClick, if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_btn1, "method 'onViewClick'");
    ivBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn2, "method 'onViewClick'");
    ivBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn3, "method 'onViewClick'");
    ivBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivBtn1View.setOnClickListener(null);
    ivBtn1View = null;
    ivBtn2View.setOnClickListener(null);
    ivBtn2View = null;
    ivBtn3View.setOnClickListener(null);
    ivBtn3View = null;

    // Clearing target last makes any repeated unbind fail at the check above.
    this.target = null;
  }
}
