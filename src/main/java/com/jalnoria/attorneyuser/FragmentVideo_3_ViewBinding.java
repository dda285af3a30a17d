/*
 * Sets the fragment's banner pager and recycler view fields from the inflated view by their ids,
 * and nulls them again on unbind. findRequiredViewAsType throws if a view is missing or has a
 * different type.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joker.pager.BannerPager;

public class FragmentVideo_3_ViewBinding<T extends FragmentVideo_3> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentVideo_3_ViewBinding(T target, View source) {
    this.target = target;

    target.m_bpBanner = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'm_bpBanner'", BannerPager.class);
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'm_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target; the fields are nulled so the
    // fragment stops holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_bpBanner = null;
    target.m_recyclerView = null;

    this.target = null;
  }
}
