/*
 * Fills UploadMsgActivity's three view fields from the layout and routes clicks on the commit
 * button and the image selector to onViewClick through debouncing listeners. unbind reverses all
 * of this, clearing the fields and listeners so the activity's views are no longer referenced.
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

public class UploadMsgActivity_ViewBinding<T extends UploadMsgActivity> implements Unbinder {
  /**
   * Cleared by unbind. Null means the bindings are already gone.
   */
  protected T target;

  /**
   * Keeps the commit view so that unbind can detach its listener.
   */
  private View view2131297244;

  /**
   * Keeps the image selector view so that unbind can detach its listener.
   */
  private View view2131296782;

  @UiThread
  public UploadMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'm_tvType'", TextView.class);
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
    // ButterKnife's debouncing listener drops repeated clicks in quick succession, so a double tap
    // does not send the upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClick'");
    view2131296782 = view;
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
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvType = null;
    target.m_etName = null;
    target.m_etPhone = null;

    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;

    this.target = null;
  }
}
