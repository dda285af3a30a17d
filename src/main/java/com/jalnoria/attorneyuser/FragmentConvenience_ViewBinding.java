/*
 * Binds four views from a fragment's layout so that a click on any of them calls the target's
 * onViewClick with the clicked view. The constructor finds each view in source, keeps it in a
 * field and attaches a listener. unbind detaches all four listeners and drops every reference.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentConvenience_ViewBinding<T extends FragmentConvenience> implements Unbinder {
  /**
   * A null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach this view's listener later.
   */
  private View view2131296740;

  private View view2131296790;

  private View view2131296777;

  private View view2131296745;

  @UiThread
  public FragmentConvenience_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id, so a bad layout fails while binding, not on
    // the first click.
    view = Utils.findRequiredView(source, R.id.ll_enterprise_msg, "method 'onViewClick'");
    view2131296740 = view;
    // The debouncing listener ignores taps that come too soon after another, so rapid taps call
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statute, "method 'onViewClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_referee, "method 'onViewClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hotline, "method 'onViewClick'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;

    // Cleared last, after all four listeners are removed.
    this.target = null;
  }
}
