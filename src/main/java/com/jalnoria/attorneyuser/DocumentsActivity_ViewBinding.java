/*
 * Connects a DocumentsActivity to its layout. The constructor looks up eight views by id, casts
 * each to its declared type and stores it in the activity's fields. It then wires the commit view
 * and the document-type row to the activity's single onViewClick handler. unbind reverses this by
 * nulling the fields and detaching both listeners, and it can run only once, because it clears
 * target and then refuses a second call.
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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

public class DocumentsActivity_ViewBinding<T extends DocumentsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener set on the commit view.
   */
  private View view2131297244;

  private View view2131296738;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is absent from source or the view
   * has another type, so a layout missing any of these ids fails during binding rather than on
   * first use.
   */
  @UiThread
  public DocumentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'm_ivBgTop'", ImageView.class);
    target.m_tvDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documents_type, "field 'm_tvDocumentsType'", TextView.class);
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
    target.m_etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'm_etPhone'", EditText.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
    target.m_etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'm_etText'", EditText.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view2131297244 = view;
    // Both clickable views share onViewClick, which must tell them apart by the view passed in;
    // the debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivBgTop = null;
    target.m_tvDocumentsType = null;
    target.m_etName = null;
    target.m_etPhone = null;
    target.m_tvAmount = null;
    target.m_tvAmount1 = null;
    target.m_etText = null;
    target.mPhotosSnpl = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;

    this.target = null;
  }
}
