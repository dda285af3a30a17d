/*
 * Connects LawyerNeedActivity_2 to its layout. The constructor looks up each view from source,
 * stores the bound ones in the activity's fields and hooks the click targets to onViewClick, and
 * unbind undoes all of it. The three grade layouts are both fields and click targets, while
 * tv_commit and ll_documents_type are click-only and are kept here just so unbind can detach their
 * listeners. unbind may be called only once per binding.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LawyerNeedActivity_2_ViewBinding<T extends LawyerNeedActivity_2> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View oneLayoutView;
  private View twoLayoutView;
  private View threeLayoutView;
  private View tvCommitView;
  private View llDocumentsTypeView;

  @UiThread
  public LawyerNeedActivity_2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.m_tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'm_tvTime'", TextView.class);
    target.m_etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'm_etAddress'", EditText.class);
    View view;
    // One lookup fills both the field and the click binding, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.one_layout, "field 'oneStarLlayout' and method 'onViewClick'");
    target.oneStarLlayout = Utils.castView(view, R.id.one_layout, "field 'oneStarLlayout'", LinearLayout.class);
    oneLayoutView = view;
    // DebouncingOnClickListener ignores clicks arriving in immediate succession, so one burst of
    // taps on a grade or on submit does not run onViewClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_layout, "field 'twoStarLlayout' and method 'onViewClick'");
    target.twoStarLlayout = Utils.castView(view, R.id.two_layout, "field 'twoStarLlayout'", LinearLayout.class);
    twoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_layout, "field 'threeStarLlayout' and method 'onViewClick'");
    target.threeStarLlayout = Utils.castView(view, R.id.three_layout, "field 'threeStarLlayout'", LinearLayout.class);
    threeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.m_tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'm_tvStar1'", TextView.class);
    target.m_tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'm_tvStar2'", TextView.class);
    target.m_tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'm_tvStar3'", TextView.class);
    target.m_tvSet1 = Utils.findRequiredViewAsType(source, R.id.tv_set1, "field 'm_tvSet1'", TextView.class);
    target.m_tvSet2 = Utils.findRequiredViewAsType(source, R.id.tv_set2, "field 'm_tvSet2'", TextView.class);
    target.m_tvSet3 = Utils.findRequiredViewAsType(source, R.id.tv_set3, "field 'm_tvSet3'", TextView.class);
    target.m_llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'm_llAmount'", LinearLayout.class);
    target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    // No field receives tv_commit; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_documents_type, "method 'onViewClick'");
    llDocumentsTypeView = view;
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
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases the views, and the activity must not use them after
    // unbind.
    target.m_tvTime = null;
    target.m_etAddress = null;
    target.oneStarLlayout = null;
    target.twoStarLlayout = null;
    target.threeStarLlayout = null;
    target.m_tvStar1 = null;
    target.m_tvStar2 = null;
    target.m_tvStar3 = null;
    target.m_tvSet1 = null;
    target.m_tvSet2 = null;
    target.m_tvSet3 = null;
    target.m_llAmount = null;
    target.m_tvAmount1 = null;
    target.m_tvAmount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    oneLayoutView.setOnClickListener(null);
    oneLayoutView = null;
    twoLayoutView.setOnClickListener(null);
    twoLayoutView = null;
    threeLayoutView.setOnClickListener(null);
    threeLayoutView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llDocumentsTypeView.setOnClickListener(null);
    llDocumentsTypeView = null;

    // Clearing target last is what makes a later unbind hit the check above.
    this.target = null;
  }
}
