/*
 * Wires the five views of a consultation row into the adapter's fields and clears them again.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnoria.attorneyuser.R;

public class ConsultationCenterAdapter_ViewBinding<T extends ConsultationCenterAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultationCenterAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
    target.m_tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'm_tvTime'", TextView.class);
    target.m_tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'm_tvType'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivIcon = null;
    target.m_tvName = null;
    target.m_tvText = null;
    target.m_tvTime = null;
    target.m_tvType = null;


    this.target = null;
  }
}
