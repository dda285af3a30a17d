/*
 * Looks up eight child views of a row by resource ID into the matching fields of a
 * MyLawyerLetterAdapter, then clears them on unbind. The constructor runs on the UI thread with
 * the inflated row as source; unbind may run once.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.attorneyuser.R;

public class MyLawyerLetterAdapter_ViewBinding<T extends MyLawyerLetterAdapter> implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings are cleared.
   */
  protected T target;

  @UiThread
  public MyLawyerLetterAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is missing from source
    // or the view is not of the stated class, so the row layout needs all eight IDs.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_btn_commit, "field 'tvCommit'", TextView.class);
    target.llCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvProgress = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.llCommit = null;
    target.tvCommit = null;
    target.llCancle = null;
    target.tvCancle = null;

    // Releasing the target last is what arms the null check above.
    this.target = null;
  }
}
