/*
 * Connects DocumentListDetailsActivity to its layout. The constructor stores the search label in
 * m_tvSearch and routes taps on the search bar, the back control and the cancel control to the
 * single onViewClick method, which tells them apart by view id. Each clickable view is kept in a
 * field so unbind can detach its listener. unbind clears all of them and throws if it is called a
 * second time.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentListDetailsActivity_ViewBinding<T extends DocumentListDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The search bar, kept for unbind.
   */
  private View view2131296781;

  /**
   * The back control, kept for unbind.
   */
  private View view2131297217;

  /**
   * The cancel control, kept for unbind.
   */
  private View view2131297024;

  @UiThread
  public DocumentListDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'm_tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClick'");
    view2131296781 = view;
    // The debouncing listener stops a fast second tap from also reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_cancel, "method 'onViewClick'");
    view2131297024 = view;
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

    target.m_tvSearch = null;

    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;

    this.target = null;
  }
}
