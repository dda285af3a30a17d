/*
 * Binds LawyerLetterNeed's sibling, LawyerNeedActivity_1, to its five view fields by id and sends
 * clicks on the commit and field-type views to its onViewClick, matching the ids in its @OnClick.
 * unbind nulls the fields, detaches both listeners and clears the target, after which the binding
 * cannot be used again.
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

public class LawyerNeedActivity_1_ViewBinding<T extends LawyerNeedActivity_1> implements Unbinder {
  protected T target;

  /**
   * Holds the commit view only so unbind can detach its listener.
   */
  private View view2131297244;

  private View view2131296738;

  @UiThread
  public LawyerNeedActivity_1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'm_ivBgTop'", ImageView.class);
    target.m_tvDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documents_type, "field 'm_tvDocumentsType'", TextView.class);
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'm_etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
    // A repeated tap that arrives before the debouncing listener re-enables itself is dropped
    // instead of reaching onViewClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_documents_type, "method 'onViewClick'");
    view2131296738 = view;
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
    // Throws on a second call because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivBgTop = null;
    target.m_tvDocumentsType = null;
    target.m_etName = null;
    target.m_etPhone = null;
    target.m_etText = null;

    // Removing the listeners first keeps the views from holding the target through them after
    // unbind.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;

    this.target = null;
  }
}
