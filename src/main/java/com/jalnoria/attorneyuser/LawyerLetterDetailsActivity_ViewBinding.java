/*
 * Binds LawyerLetterDetailsActivity's thirteen view fields to the views of its layout by id with
 * Butter Knife, and clears them again in unbind. No click listeners are attached, so unbind only
 * has fields to null. The target must not read those views after unbind.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LawyerLetterDetailsActivity_ViewBinding<T extends LawyerLetterDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as its already-cleared flag.
   */
  protected T target;

  /**
   * Runs on the UI thread. The source view must contain every id looked up below; a missing view,
   * or one of a different type, throws during this sequence and leaves the target partly bound.
   */
  @UiThread
  public LawyerLetterDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'm_tvStatus'", TextView.class);
    target.m_tvDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documents_type, "field 'm_tvDocumentsType'", TextView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
    target.m_tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'm_tvText1'", TextView.class);
    target.m_tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'm_tvText2'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'm_tvEmail'", TextView.class);
    // The lawyer block is bound as a LinearLayout because the activity shows or hides it as one
    // unit.
    target.m_llLawyerDetails = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_details, "field 'm_llLawyerDetails'", LinearLayout.class);
    target.m_ivLawyerHead = Utils.findRequiredViewAsType(source, R.id.iv_lawyer_head, "field 'm_ivLawyerHead'", ImageView.class);
    target.m_tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'm_tvLawyerName'", TextView.class);
    target.m_tvLawyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_phone, "field 'm_tvLawyerPhone'", TextView.class);
    target.m_tvLawyerTime = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_time, "field 'm_tvLawyerTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvStatus = null;
    target.m_tvDocumentsType = null;
    target.m_tvName = null;
    target.m_tvPhone = null;
    target.m_tvText1 = null;
    target.m_tvText2 = null;
    target.m_tvAmount = null;
    target.m_tvEmail = null;
    target.m_llLawyerDetails = null;
    target.m_ivLawyerHead = null;
    target.m_tvLawyerName = null;
    target.m_tvLawyerPhone = null;
    target.m_tvLawyerTime = null;

    // Clearing the target last makes any later unbind fail the check above.
    this.target = null;
  }
}
