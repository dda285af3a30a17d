/*
 * Connects FragmentLawsuit_6 to its layout. The constructor looks up each bound field in source by
 * id and type, and routes the three clickable views to onViewClick through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and listeners, and it can
 * run only once per binding.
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

public class FragmentLawsuit_6_ViewBinding<T extends FragmentLawsuit_6> implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value afterwards marks the binding as already cleared.
   */
  protected T target;

  /**
   * The three view fields keep the click targets so that unbind can remove their listeners later.
   */
  private View view2131297244;

  private View view2131296708;

  private View view2131296710;

  @UiThread
  public FragmentLawsuit_6_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted field name appears in that message.
    target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
    target.m_rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'm_rgSelect'", RadioGroup.class);
    target.m_rbSelect1 = Utils.findRequiredViewAsType(source, R.id.rb_select_1, "field 'm_rbSelect1'", RadioButton.class);
    target.m_rbSelect2 = Utils.findRequiredViewAsType(source, R.id.rb_select_2, "field 'm_rbSelect2'", RadioButton.class);
    target.m_rbSelect3 = Utils.findRequiredViewAsType(source, R.id.rb_select_3, "field 'm_rbSelect3'", RadioButton.class);
    target.m_rbSelect4 = Utils.findRequiredViewAsType(source, R.id.rb_select_4, "field 'm_rbSelect4'", RadioButton.class);
    target.m_rgSelectPer1 = Utils.findRequiredViewAsType(source, R.id.rg_select1, "field 'm_rgSelectPer1'", RadioGroup.class);
    target.m_rbSelectPer1 = Utils.findRequiredViewAsType(source, R.id.rb_select1, "field 'm_rbSelectPer1'", RadioButton.class);
    target.m_rbSelectPer2 = Utils.findRequiredViewAsType(source, R.id.rb_select2, "field 'm_rbSelectPer2'", RadioButton.class);
    target.m_rbSelectPer3 = Utils.findRequiredViewAsType(source, R.id.rb_select3, "field 'm_rbSelectPer3'", RadioButton.class);
    target.m_rbSelectPer4 = Utils.findRequiredViewAsType(source, R.id.rb_select4, "field 'm_rbSelectPer4'", RadioButton.class);
    target.m_etInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'm_etInputAmount'", EditText.class);
    target.m_tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'm_etEmail'", EditText.class);
    target.m_etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'm_etText'", EditText.class);
    // All three click views share one handler, and onViewClick tells them apart by getId.
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has already
    // passed on.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onViewClick'");
    view2131296710 = view;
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
    T target = this.target;
    // A second unbind call throws here instead of clearing twice, because target is set to null at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvText = null;
    target.m_rgSelect = null;
    target.m_rbSelect1 = null;
    target.m_rbSelect2 = null;
    target.m_rbSelect3 = null;
    target.m_rbSelect4 = null;
    target.m_rgSelectPer1 = null;
    target.m_rbSelectPer1 = null;
    target.m_rbSelectPer2 = null;
    target.m_rbSelectPer3 = null;
    target.m_rbSelectPer4 = null;
    target.m_etInputAmount = null;
    target.m_tvAddress = null;
    target.m_tvAmount = null;
    target.m_etPhone = null;
    target.m_etEmail = null;
    target.m_etText = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding, and
    // the references are then dropped.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;

    this.target = null;
  }
}
