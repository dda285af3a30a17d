/*
 * Connects InvoicePaperActivity to its layout. The constructor looks up each bound view in the
 * source view, casts it and stores it in the activity's fields. It then attaches debounced click
 * listeners to the commit button and the address row, both calling onViewClick. unbind reverses
 * this by clearing the fields and listeners and dropping the target, and it can run only once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoicePaperActivity_ViewBinding<T extends InvoicePaperActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the same activity. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Holds the address row view so its listener can be removed in unbind.
   */
  private View view2131296708;

  /**
   * Holds the commit button view for the same reason.
   */
  private View view2131296323;

  @UiThread
  public InvoicePaperActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here with a message naming
    // the field, rather than as a later null dereference.
    target.m_rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'm_rgSelect'", RadioGroup.class);
    target.m_rbSelect1 = Utils.findRequiredViewAsType(source, R.id.rb_select_1, "field 'm_rbSelect1'", RadioButton.class);
    target.m_rbSelect2 = Utils.findRequiredViewAsType(source, R.id.rb_select_2, "field 'm_rbSelect2'", RadioButton.class);
    target.m_etInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'm_etInvoiceName'", EditText.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
    target.m_etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'm_etAddress'", EditText.class);
    target.m_etInvoiceNo = Utils.findRequiredViewAsType(source, R.id.et_invoice_no, "field 'm_etInvoiceNo'", EditText.class);
    target.m_llInoviceNo = Utils.findRequiredViewAsType(source, R.id.ll_invoice_no, "field 'm_llInoviceNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    view2131296323 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    view2131296708 = view;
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
    // A second call throws because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields means the activity no longer holds these views after unbind.
    target.m_rgSelect = null;
    target.m_rbSelect1 = null;
    target.m_rbSelect2 = null;
    target.m_etInvoiceName = null;
    target.m_tvAmount = null;
    target.m_etName = null;
    target.m_etPhone = null;
    target.m_tvAddress = null;
    target.m_etAddress = null;
    target.m_etInvoiceNo = null;
    target.m_llInoviceNo = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;

    this.target = null;
  }
}
