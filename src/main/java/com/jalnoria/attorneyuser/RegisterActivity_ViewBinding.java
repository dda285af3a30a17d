/*
 * Connects a RegisterActivity to its layout. The constructor looks up the phone, code, password,
 * confirm-password and agreement views into the activity's fields. It also routes clicks on the
 * get-code, agreement and confirm views to the activity's onViewClick. unbind undoes this by
 * clearing the fields and listeners, and it works only once per binding because it nulls target
 * and then rejects any later call.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the three click-target views is kept so unbind can detach its listener. All three
   * listeners call the same onViewClick, which has to tell them apart by the View it receives.
   */
  private View view2131297373;

  private View view2131297371;

  private View view2131297372;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_etTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'm_etTel'", EditText.class);
    target.m_etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'm_etCode'", EditText.class);
    // The get-code view is looked up once and serves both as the m_tvCode field and as a click
    // target. The cast below checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'm_tvCode' and method 'onViewClick'");
    target.m_tvCode = Utils.castView(view, R.id.tv_register_getCode, "field 'm_tvCode'", TextView.class);
    view2131297373 = view;
    // The listener is debounced, so a second tap that arrives before the first is handled is
    // dropped rather than calling onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.m_etPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'm_etPwd'", EditText.class);
    target.m_etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_register_cPwd, "field 'm_etConfirmPwd'", EditText.class);
    target.m_cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_register_agree, "field 'm_cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'onViewClick'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_confirm, "method 'onViewClick'");
    view2131297372 = view;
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
    // A second unbind fails here instead of running on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_etTel = null;
    target.m_etCode = null;
    target.m_tvCode = null;
    target.m_etPwd = null;
    target.m_etConfirmPwd = null;
    target.m_cbAgree = null;

    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;

    this.target = null;
  }
}
