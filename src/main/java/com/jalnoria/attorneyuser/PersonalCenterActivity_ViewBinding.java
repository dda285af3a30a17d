/*
 * Connects PersonalCenterActivity to its layout with Butter Knife. Four views are assigned to the
 * activity's fields, including a GridView, and five views get debounced click listeners that
 * forward to target.onViewClick. The clicked views are stored so that unbind can remove their
 * listeners before it clears the fields and the target.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
  protected T target;

  private View view2131297258;

  private View view2131296763;

  private View view2131297254;

  private View view2131297197;

  private View view2131296343;

  @UiThread
  public PersonalCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    // The grid is looked up as a field only; no listener is attached to it here.
    target.m_gridView = Utils.findRequiredViewAsType(source, R.id.gridview_functions, "field 'm_gridView'", GridView.class);
    // tv_distribution is both a field and a click target, so the found view is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_distribution, "field 'm_tvDistribution' and method 'onViewClick'");
    target.m_tvDistribution = Utils.castView(view, R.id.tv_distribution, "field 'm_tvDistribution'", TextView.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_mine, tv_contract, tv_about and btn_logout are click targets only and have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClick'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClick'");
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClick'");
    view2131296343 = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivIcon = null;
    target.m_tvName = null;
    target.m_gridView = null;
    target.m_tvDistribution = null;

    // Detaching each listener and dropping its view releases the references that tie these views
    // to the activity.
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    this.target = null;
  }
}
