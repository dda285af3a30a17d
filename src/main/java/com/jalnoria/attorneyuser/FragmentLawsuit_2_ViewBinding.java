/*
 * Binds FragmentLawsuit_2's views and click handlers through ButterKnife. The constructor looks up
 * each view by id in source and assigns it to the matching fragment field. It also attaches a
 * DebouncingOnClickListener to the commit, address and amount views that forwards each click to
 * onViewClick. Those three views are kept in fields so unbind can detach their listeners. unbind
 * nulls every bound field and the target, so a second call throws.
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

public class FragmentLawsuit_2_ViewBinding<T extends FragmentLawsuit_2> implements Unbinder {
  /**
   * Held until unbind. A null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * The three clicked views are stored only so unbind can remove their listeners.
   */
  private View view2131297244;

  private View view2131296708;

  private View view2131296710;

  @UiThread
  public FragmentLawsuit_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from source or
    // the view has another type.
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
    target.m_etInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'm_etInputAmount'", EditText.class);
    target.m_tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'm_etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one quick double
    // tap on commit starts a single request.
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
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onViewClick'");
    view2131296710 = view;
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
    // Guards against a repeated unbind, since every field below is already null after the first
    // call.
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
    target.m_etInputAmount = null;
    target.m_tvAddress = null;
    target.m_tvAmount = null;
    target.m_etPhone = null;
    target.m_etText = null;

    // Clearing the listeners drops the anonymous listeners' references to target, and the stored
    // views are then released.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;

    this.target = null;
  }
}
