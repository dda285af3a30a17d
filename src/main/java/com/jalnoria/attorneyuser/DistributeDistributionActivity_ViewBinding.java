/*
 * Fills DistributeDistributionActivity's grid and amount fields from the given root view, and
 * clears them again on unbind. The constructor looks up each view by id and fails with the field's
 * name if the view is missing or has the wrong type. unbind nulls both fields and drops the
 * target, so it can run only once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DistributeDistributionActivity_ViewBinding<T extends DistributeDistributionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DistributeDistributionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_gridView = Utils.findRequiredViewAsType(source, R.id.gridview_functions, "field 'm_gridView'", GridView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_gridView = null;
    target.m_tvAmount = null;

    this.target = null;
  }
}
