/*
 * Binds two views of LawyerDetailsListActivity_1, the commit TextView and the amount TextView,
 * into the activity's fields and routes taps on the commit view to its onViewClick. unbind later
 * clears those fields and the listener, and it may run only once per binding.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LawyerDetailsListActivity_1_ViewBinding<T extends LawyerDetailsListActivity_1> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is also the marker that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener; the activity keeps its own TextView
   * reference to the same view in m_tvCommit.
   */
  private View m_commitView;

  @UiThread
  public LawyerDetailsListActivity_1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'm_tvCommit' and method 'onViewClick'");
    target.m_tvCommit = Utils.castView(view, R.id.tv_commit, "field 'm_tvCommit'", TextView.class);
    m_commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a first unbind, so a second call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvCommit = null;
    target.m_tvAmount = null;

    m_commitView.setOnClickListener(null);
    m_commitView = null;

    this.target = null;
  }
}
