/*
 * Binds a DocumentsDetailsActivity to its layout by looking up twelve views by id, casting each to
 * its field's type and assigning it to the activity. No click listeners are set here, because the
 * activity attaches its own grid item listener. unbind nulls every field and the target, and a
 * second call throws because target is already null.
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

import com.jalnoria.attorneyuser.view.MyGridView;

public class DocumentsDetailsActivity_ViewBinding<T extends DocumentsDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocumentsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'm_tvStatus'", TextView.class);
    target.m_tvDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documents_type, "field 'm_tvDocumentsType'", TextView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
    target.m_gridView = Utils.findRequiredViewAsType(source, R.id.gridview_functions, "field 'm_gridView'", MyGridView.class);
    target.m_ivLawyerHead = Utils.findRequiredViewAsType(source, R.id.iv_lawyer_head, "field 'm_ivLawyerHead'", ImageView.class);
    target.m_tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'm_tvLawyerName'", TextView.class);
    target.m_tvLawyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_phone, "field 'm_tvLawyerPhone'", TextView.class);
    target.m_tvLawyerTime = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_time, "field 'm_tvLawyerTime'", TextView.class);
    target.m_llLawyerDetails = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_details, "field 'm_llLawyerDetails'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvStatus = null;
    target.m_tvDocumentsType = null;
    target.m_tvName = null;
    target.m_tvPhone = null;
    target.m_tvAmount = null;
    target.m_tvText = null;
    target.m_gridView = null;
    target.m_ivLawyerHead = null;
    target.m_tvLawyerName = null;
    target.m_tvLawyerPhone = null;
    target.m_tvLawyerTime = null;
    target.m_llLawyerDetails = null;

    this.target = null;
  }
}
