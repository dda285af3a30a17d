/*
 * Binds a ForgetPwdEmailActivity's five input and text fields and routes clicks on the get-code
 * and confirm views to its onViewClick. The constructor resolves each id under source and throws
 * if a required view is missing. The two clickable views are held privately so unbind can detach
 * their listeners before everything is cleared. unbind is valid once.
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

public class ForgetPwdEmailActivity_ViewBinding<T extends ForgetPwdEmailActivity> implements Unbinder {
  protected T target;

  private View view2131558629;

  private View view2131558630;

  @UiThread
  public ForgetPwdEmailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_etTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'm_etTel'", EditText.class);
    target.m_etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'm_etCode'", EditText.class);
    // One lookup serves both the m_tvCode field and the click listener, and the reference is saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'm_tvCode' and method 'onViewClick'");
    target.m_tvCode = Utils.castView(view, R.id.tv_register_getCode, "field 'm_tvCode'", TextView.class);
    view2131558629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.m_etPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'm_etPwd'", EditText.class);
    target.m_etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_register_cPwd, "field 'm_etConfirmPwd'", EditText.class);
    // The confirm view only receives clicks, so it is stored here and not on the target.
    view = Utils.findRequiredView(source, R.id.tv_register_confirm, "method 'onViewClick'");
    view2131558630 = view;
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
    // A repeated unbind fails fast because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.m_etTel = null;
    target.m_etCode = null;
    target.m_tvCode = null;
    target.m_etPwd = null;
    target.m_etConfirmPwd = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target.
    view2131558629.setOnClickListener(null);
    view2131558629 = null;
    view2131558630.setOnClickListener(null);
    view2131558630 = null;

    // Nulling target last makes the guard above effective.
    this.target = null;
  }
}
