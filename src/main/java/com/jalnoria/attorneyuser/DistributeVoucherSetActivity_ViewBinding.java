/*
 * Connects DistributeVoucherSetActivity to its layout. The constructor looks up the list, the
 * card-number field and the two total labels, stores them in the activity's fields, and routes
 * taps on the commit button to onViewClick. unbind reverses this and may be called only once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DistributeVoucherSetActivity_ViewBinding<T extends DistributeVoucherSetActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button so unbind can detach its listener.
   */
  private View view2131296323;

  @UiThread
  public DistributeVoucherSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view has another type, and
    // names the field in the message.
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'm_recyclerView'", RecyclerView.class);
    target.m_etCardInput = Utils.findRequiredViewAsType(source, R.id.et_card_no_input, "field 'm_etCardInput'", EditText.class);
    target.m_tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'm_tvPage'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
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
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_recyclerView = null;
    target.m_etCardInput = null;
    target.m_tvPage = null;
    target.m_tvAmount = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;

    this.target = null;
  }
}
