/*
 * Connects LawsuitDetailsActivity_1 to its layout. The constructor finds each view by id, stores
 * it in the activity's package-visible field, and routes clicks on tv_commit to onViewClick.
 * unbind undoes all of this, so the activity's view fields hold views only between these two
 * calls.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LawsuitDetailsActivity_1_ViewBinding<T extends LawsuitDetailsActivity_1> implements Unbinder {
  protected T target;

  private View m_viewCommit;

  /**
   * findRequiredViewAsType throws when the id is missing from source or the view is not a
   * TextView. The quoted field name is used in that error message.
   */
  @UiThread
  public LawsuitDetailsActivity_1_ViewBinding(final T target, View source) {
    this.target = target;

    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'm_tvCompany'", TextView.class);
    target.m_tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'm_tvType1'", TextView.class);
    target.m_tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'm_tvType2'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
    target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
    target.m_tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
    target.m_tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'm_tvText1'", TextView.class);
    target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
    target.m_tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'm_tvAmount2'", TextView.class);
    m_viewCommit = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClick once.
    m_viewCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tvName = null;
    target.m_tvCompany = null;
    target.m_tvType1 = null;
    target.m_tvType2 = null;
    target.m_tvAmount = null;
    target.m_tvAddress = null;
    target.m_tvAmount1 = null;
    target.m_tvPhone = null;
    target.m_tvText1 = null;
    target.m_tvText = null;
    target.m_tvAmount2 = null;

    // Removing the listener drops the anonymous class that refers to target, so the view no longer
    // keeps the activity reachable.
    m_viewCommit.setOnClickListener(null);
    m_viewCommit = null;

    this.target = null;
  }
}
