/*
 * Connects a LawyerLetterActivity instance to the views of its layout with Butter Knife. The
 * constructor fills nine view fields of the target by id and sends clicks on the commit and
 * document-type views to the target's onViewClick. unbind undoes both, so the target no longer
 * holds the views.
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

public class LawyerLetterActivity_ViewBinding<T extends LawyerLetterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the document-type view. The commit view
   * is held in the other field.
   */
  private View view2131296738;

  private View view2131297244;

  @UiThread
  public LawyerLetterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id, or a view of another type, makes Utils throw with the
    // quoted field name in the message, so a layout that drops one of these views fails here at
    // bind time rather than later.
    target.m_ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'm_ivBgTop'", ImageView.class);
    target.m_tvDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documents_type, "field 'm_tvDocumentsType'", TextView.class);
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_etText1 = Utils.findRequiredViewAsType(source, R.id.et_text1, "field 'm_etText1'", EditText.class);
    target.m_etText2 = Utils.findRequiredViewAsType(source, R.id.et_text2, "field 'm_etText2'", EditText.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
    target.m_etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'm_etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before it re-enables itself. The
    // clicked view is passed on so onViewClick can tell the two buttons apart by id.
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

  /**
   * Must be called once, when the target stops using its views; calling it again throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivBgTop = null;
    target.m_tvDocumentsType = null;
    target.m_etName = null;
    target.m_etPhone = null;
    target.m_etText1 = null;
    target.m_etText2 = null;
    target.m_tvAmount = null;
    target.m_tvAmount1 = null;
    target.m_etEmail = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners reference the target through the views.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;

    this.target = null;
  }
}
