/*
 * Connects FragmentLawsuit_5 to its views with ButterKnife. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields, then attaches click listeners to
 * the commit, address and amount rows that all forward to onViewClick. It keeps those three
 * clickable views so unbind can detach their listeners. unbind clears every field and listener and
 * may succeed only once per binding.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target fragment between binding and unbind; a null target marks the binding as already
 * cleared.
 */
public class FragmentLawsuit_5_ViewBinding<T extends FragmentLawsuit_5> implements Unbinder {
  protected T target;

  /**
   * This field and the two below exist only so unbind can remove the listener set on each
   * clickable view.
   */
  private View tvCommitView;

  private View llAddressView;

  private View llAmountView;

  /**
   * findRequiredViewAsType throws an IllegalStateException naming the field when an id is missing
   * from source or the view has another type, so a layout mismatch fails here at bind time.
   */
  @UiThread
  public FragmentLawsuit_5_ViewBinding(final T target, View source) {
    this.target = target;

    target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
    target.m_rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'm_rgSelect'", RadioGroup.class);
    target.m_rbSelect1 = Utils.findRequiredViewAsType(source, R.id.rb_select_1, "field 'm_rbSelect1'", RadioButton.class);
    target.m_rbSelect2 = Utils.findRequiredViewAsType(source, R.id.rb_select_2, "field 'm_rbSelect2'", RadioButton.class);
    target.m_rgSelectPer1 = Utils.findRequiredViewAsType(source, R.id.rg_select1, "field 'm_rgSelectPer1'", RadioGroup.class);
    target.m_rbSelectPer1 = Utils.findRequiredViewAsType(source, R.id.rb_select1, "field 'm_rbSelectPer1'", RadioButton.class);
    target.m_rbSelectPer2 = Utils.findRequiredViewAsType(source, R.id.rb_select2, "field 'm_rbSelectPer2'", RadioButton.class);
    target.m_rbSelectPer3 = Utils.findRequiredViewAsType(source, R.id.rb_select3, "field 'm_rbSelectPer3'", RadioButton.class);
    target.m_etInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'm_etInputAmount'", EditText.class);
    target.m_tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'm_etEmail'", EditText.class);
    target.m_etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'm_etText'", EditText.class);
    // One local variable is reused for the three click targets, and each view is saved in its own
    // field before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    tvCommitView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onViewClick'");
    llAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to these views after the binding ends.
    target.m_tvText = null;
    target.m_rgSelect = null;
    target.m_rbSelect1 = null;
    target.m_rbSelect2 = null;
    target.m_rgSelectPer1 = null;
    target.m_rbSelectPer1 = null;
    target.m_rbSelectPer2 = null;
    target.m_rbSelectPer3 = null;
    target.m_etInputAmount = null;
    target.m_tvAddress = null;
    target.m_tvAmount = null;
    target.m_etPhone = null;
    target.m_etEmail = null;
    target.m_etText = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llAmountView.setOnClickListener(null);
    llAmountView = null;

    this.target = null;
  }
}
