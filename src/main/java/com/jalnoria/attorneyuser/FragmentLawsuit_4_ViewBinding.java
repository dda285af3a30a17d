/*
 * Binds FragmentLawsuit_4 to its layout. The constructor finds and casts each required view into
 * the fragment's fields and routes debounced clicks on the commit button and the field row to
 * onViewClick; unbind clears those fields and listeners and throws if it is called twice.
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

public class FragmentLawsuit_4_ViewBinding<T extends FragmentLawsuit_4> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131297244;

  private View view2131296738;

  @UiThread
  public FragmentLawsuit_4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'm_ivBgTop'", ImageView.class);
    target.m_tvDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documents_type, "field 'm_tvDocumentsType'", TextView.class);
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'm_etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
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
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivBgTop = null;
    target.m_tvDocumentsType = null;
    target.m_etName = null;
    target.m_etPhone = null;
    target.m_etText = null;

    // Listeners are detached before the references are dropped so that clicks stop reaching the
    // fragment.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;

    this.target = null;
  }
}
