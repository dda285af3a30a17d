/*
 * Connects DistributeDivideSetActivity to its layout. The constructor looks up the input field and
 * the tips view by id and assigns them to the activity's fields. It also routes clicks on the
 * commit button to onViewClick through a debouncing listener. unbind reverses all of this and may
 * run only once; a second call throws IllegalStateException.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DistributeDivideSetActivity_ViewBinding<T extends DistributeDivideSetActivity> implements Unbinder {
  protected T target;

  private View view2131296323;

  @UiThread
  public DistributeDivideSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_etSet = Utils.findRequiredViewAsType(source, R.id.et_set, "field 'm_etSet'", EditText.class);
    target.m_tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'm_tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    // The button is kept in a field so that unbind can detach its listener later.
    view2131296323 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_etSet = null;
    target.m_tvTips = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;

    this.target = null;
  }
}
