/*
 * Binds a DocumentListMemberDetailsActivity to its inflated layout. The constructor looks up the
 * search text view and three clickable views under the source view, and sends every click on them
 * to the target's single onViewClick. unbind reverses this once: it clears the target's field,
 * detaches the listeners and drops every reference, so a second call throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentListMemberDetailsActivity_ViewBinding<T extends DocumentListMemberDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener again; the other two view fields serve
   * the same purpose.
   */
  private View llSearchView;

  private View tvBackView;

  private View rvCancelView;

  @UiThread
  public DocumentListMemberDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field when the id is not in the
    // source layout, so a layout without tv_search cannot be bound silently.
    target.m_tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'm_tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClick'");
    llSearchView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still pending, so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_cancel, "method 'onViewClick'");
    rvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The check makes the call one-shot instead of
    // dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvSearch = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rvCancelView.setOnClickListener(null);
    rvCancelView = null;

    this.target = null;
  }
}
