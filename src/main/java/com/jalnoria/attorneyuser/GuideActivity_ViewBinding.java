/*
 * Sets the guide activity's pager and three indicator fields from the inflated view by their ids,
 * and nulls them on unbind. findRequiredViewAsType throws if a view is missing or has a different
 * type.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_pages, "field 'viewPager'", ViewPager.class);
    target.ivIndicator1 = Utils.findRequiredViewAsType(source, R.id.iv_indicator1, "field 'ivIndicator1'", ImageView.class);
    target.ivIndicator2 = Utils.findRequiredViewAsType(source, R.id.iv_indicator2, "field 'ivIndicator2'", ImageView.class);
    target.ivIndicator3 = Utils.findRequiredViewAsType(source, R.id.iv_indicator3, "field 'ivIndicator3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to its views.
    target.viewPager = null;
    target.ivIndicator1 = null;
    target.ivIndicator2 = null;
    target.ivIndicator3 = null;

    this.target = null;
  }
}
