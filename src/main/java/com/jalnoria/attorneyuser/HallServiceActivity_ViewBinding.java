/*
 * Binding for HallServiceActivity that looks up its pdfView by id on creation and clears it again
 * on unbind.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds HallServiceActivity's PDF view by id; it is required and fails fast if absent.
 */
public class HallServiceActivity_ViewBinding<T extends HallServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HallServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks R.id.pdfView or holds another type there.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pdfView = null;

    this.target = null;
  }
}
