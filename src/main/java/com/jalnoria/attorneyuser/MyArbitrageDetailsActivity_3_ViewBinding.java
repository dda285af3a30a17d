/*
 * Binds twelve TextViews from an inflated layout to the fields of a MyArbitrageDetailsActivity_3
 * and later releases them. The constructor looks up each view by resource id and assigns it to the
 * matching target field, so those fields can only be used once construction has finished. unbind()
 * clears the same fields and then drops the target reference; calling unbind() a second time
 * throws instead of doing nothing.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyArbitrageDetailsActivity_3_ViewBinding<T extends MyArbitrageDetailsActivity_3> implements Unbinder {
  /**
   * Kept so unbind() can reach the fields it assigned; it is set back to null once unbinding is
   * done, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MyArbitrageDetailsActivity_3_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'm_tvCompany'", TextView.class);
    target.m_tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'm_tvType1'", TextView.class);
    target.m_tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'm_tvType2'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
    target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
    target.m_tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
    target.m_tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'm_tvText1'", TextView.class);
    target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
    target.m_tvLawyerTel = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_tel, "field 'm_tvLawyerTel'", TextView.class);
    target.m_tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'm_tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind() from running on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvName = null;
    target.m_tvCompany = null;
    target.m_tvType1 = null;
    target.m_tvType2 = null;
    target.m_tvAmount = null;
    target.m_tvAddress = null;
    target.m_tvAmount1 = null;
    target.m_tvPhone = null;
    target.m_tvText1 = null;
    target.m_tvText = null;
    target.m_tvLawyerTel = null;
    target.m_tvEmail = null;

    this.target = null;
  }
}
