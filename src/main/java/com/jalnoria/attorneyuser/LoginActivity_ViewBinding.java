/*
 * Binds the login screen's input, code and login views from a source view into fields of a
 * LoginActivity, and routes clicks on six views to the activity's single onViewClick handler. The
 * constructor does all lookups and listener wiring at once. unbind then reverses it: it clears the
 * activity's fields, detaches every listener and drops the target. A second unbind call fails.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six views is kept only so unbind can detach its click listener. Only two of them
   * also appear as fields on the target.
   */
  private View tvGetCodeView;

  private View ivPicCodeView;

  private View tvLoginView;

  private View llLoginQqView;

  private View llLoginWxView;

  private View llLoginSinaView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.m_etAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'm_etAccount'", EditText.class);
    target.m_etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'm_etCode'", EditText.class);
    // One lookup serves both the typed field cast and the click wiring, so the same view instance
    // gets both.
    View view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'm_tvCode' and method 'onViewClick'");
    target.m_tvCode = Utils.castView(view, R.id.tv_register_getCode, "field 'm_tvCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClick once.
    // Every listener here forwards the clicked view, and the handler tells them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.m_etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'm_etPicCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_code, "field 'm_ivPicCode' and method 'onViewClick'");
    target.m_ivPicCode = Utils.castView(view, R.id.iv_pic_code, "field 'm_ivPicCode'", ImageView.class);
    ivPicCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The login button and the three social rows get no activity field. They are looked up only to
    // attach clicks.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_qq, "method 'onViewClick'");
    llLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_wx, "method 'onViewClick'");
    llLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_sina, "method 'onViewClick'");
    llLoginSinaView = view;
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
    // A null target means unbind already ran, so a repeated call throws instead of touching
    // cleared views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_etAccount = null;
    target.m_etCode = null;
    target.m_tvCode = null;
    target.m_etPicCode = null;
    target.m_ivPicCode = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivPicCodeView.setOnClickListener(null);
    ivPicCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llLoginQqView.setOnClickListener(null);
    llLoginQqView = null;
    llLoginWxView.setOnClickListener(null);
    llLoginWxView = null;
    llLoginSinaView.setOnClickListener(null);
    llLoginSinaView = null;

    // Clearing target last is what makes a later unbind call throw.
    this.target = null;
  }
}
