/*
 * Attaches a TrialDocumentsActivity to its layout. It finds the function grid and the amount text
 * into the activity's fields and sends clicks on the commit view to onViewClick. unbind clears the
 * fields and that listener, and it fails if called again.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrialDocumentsActivity_ViewBinding<T extends TrialDocumentsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the commit view's listener.
   */
  private View view2131297244;

  @UiThread
  public TrialDocumentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_gridView = Utils.findRequiredViewAsType(source, R.id.gridview_functions, "field 'm_gridView'", GridView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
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
    // A repeated unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_gridView = null;
    target.m_tvAmount = null;

    view2131297244.setOnClickListener(null);
    view2131297244 = null;

    this.target = null;
  }
}
