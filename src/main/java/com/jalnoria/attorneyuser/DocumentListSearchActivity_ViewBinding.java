/*
 * Binds a DocumentListSearchActivity to its layout. It fills the recycler view and edit text
 * fields on the target, and wires three clickable views to the target's onViewClick through
 * debouncing listeners. The constructor must run before the activity touches those fields, and
 * unbind undoes it exactly once: the fields become null and the listeners are removed.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentListSearchActivity_ViewBinding<T extends DocumentListSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the listener; the view itself is not used otherwise.
   */
  private View rlSearchView;

  private View tvBackView;

  private View rvCancelView;

  @UiThread
  public DocumentListSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message if the layout lacks the id or the
    // view has the wrong type.
    target.m_rvView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'm_rvView'", RecyclerView.class);
    target.m_etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'm_etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClick'");
    rlSearchView = view;
    // A click arriving while an earlier debounced click is still pending is dropped, which keeps
    // the search from being submitted twice by a fast double tap.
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
    // Null means the bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_rvView = null;
    target.m_etText = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rvCancelView.setOnClickListener(null);
    rvCancelView = null;

    this.target = null;
  }
}
