/*
 * Fills FindLawyerActivity's three pinned filter-bar fields by id from the given view and nulls
 * them again on unbind. Each id must be present and of the named type; unbind may run once, as a
 * second call finds target null and throws IllegalStateException.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.attorneyuser.view.menu.FilterMenu;

public class FindLawyerActivity_ViewBinding<T extends FindLawyerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindLawyerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_llPopTop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'm_llPopTop'", LinearLayout.class);
    target.m_filterMenuCityTop = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'm_filterMenuCityTop'", FilterMenu.class);
    target.m_filterMenuTypeTop = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'm_filterMenuTypeTop'", FilterMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared below, so this check marks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_llPopTop = null;
    target.m_filterMenuCityTop = null;
    target.m_filterMenuTypeTop = null;

    this.target = null;
  }
}
