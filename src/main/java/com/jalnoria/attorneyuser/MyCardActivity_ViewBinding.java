/*
 * Binds two ImageViews and two TextViews of a MyCardActivity, and routes clicks on the commit
 * button to target.onViewClick. The button view is kept in a field so that unbind() can detach its
 * listener after nulling the target's fields. A second unbind() throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCardActivity_ViewBinding<T extends MyCardActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the click listener it set.
   */
  private View btnCommitView;

  @UiThread
  public MyCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.m_ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'm_ivPic'", ImageView.class);
    target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'm_tvTime'", TextView.class);
    View view;
    // The description passed here names the handler method, so a missing btn_commit produces an
    // error that points at onViewClick.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    btnCommitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClick twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivPic = null;
    target.m_ivIcon = null;
    target.m_tvName = null;
    target.m_tvTime = null;

    // Detaching the listener stops a later click from calling into the activity after it has been
    // unbound.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
