/*
 * Binds a ForgetPwdActivity's layout to its fields and sends clicks on three views to the target's
 * onViewClick, then undoes all of it in unbind. The constructor looks up each view under source by
 * id and throws if a required one is absent, so a layout mismatch fails at bind time. Each
 * clickable view is kept in a private field so unbind can detach its listener. unbind may run only
 * once per binding.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View view2131558629;

  private View view2131558630;

  private View view2131558771;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_etTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'm_etTel'", EditText.class);
    target.m_etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'm_etCode'", EditText.class);
    // The get-code view is both a field and a click source, so it is fetched once as a plain View,
    // cast for the field, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'm_tvCode' and method 'onViewClick'");
    target.m_tvCode = Utils.castView(view, R.id.tv_register_getCode, "field 'm_tvCode'", TextView.class);
    view2131558629 = view;
    // Butter Knife's debouncing listener ignores a click that follows an already dispatched one
    // too closely, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.m_etPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'm_etPwd'", EditText.class);
    target.m_etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_register_cPwd, "field 'm_etConfirmPwd'", EditText.class);
    // The confirm and other-type views have no target field; these private fields are the only
    // references kept for them.
    view = Utils.findRequiredView(source, R.id.tv_register_confirm, "method 'onViewClick'");
    view2131558630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_type, "method 'onViewClick'");
    view2131558771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of calling methods on already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.m_etTel = null;
    target.m_etCode = null;
    target.m_tvCode = null;
    target.m_etPwd = null;
    target.m_etConfirmPwd = null;

    // Detaching the listeners first stops the views from keeping the target reachable through the
    // anonymous listeners, which capture target.
    view2131558629.setOnClickListener(null);
    view2131558629 = null;
    view2131558630.setOnClickListener(null);
    view2131558630 = null;
    view2131558771.setOnClickListener(null);
    view2131558771 = null;

    // Clearing target last is what lets the null check above catch a repeated call.
    this.target = null;
  }
}
