/*
 * Connects the lawyer detail layout to LawyerDetailsListActivity. The constructor looks up
 * thirty-one views by id and stores them in the activity's fields, then attaches a debounced click
 * listener to nine container views that all forward to the single onViewClick method. Those nine
 * views are held only by this object, so unbind can strip their listeners, while the activity's
 * own fields are set to null. The constructor must finish before the activity uses its fields, and
 * unbind may follow at most once, since a second call throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LawyerDetailsListActivity_ViewBinding<T extends LawyerDetailsListActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable containers are kept here only for unbind and are never given to the activity;
   * onViewClick receives the tapped view as its argument, and that view's id is what tells the
   * nine sources apart.
   */
  private View m_focusView;

  private View m_askView;

  private View m_telView;

  private View m_btn1View;

  private View m_btn2View;

  private View m_btn3View;

  private View m_btn4View;

  private View m_btn5View;

  private View m_saveView;

  @UiThread
  public LawyerDetailsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the matching m_*View field takes its value before
    // the next lookup overwrites it.
    View view;
    target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'm_tvOffice'", TextView.class);
    target.m_tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'm_tvType'", TextView.class);
    target.m_tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'm_tvFocus'", TextView.class);
    target.m_ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'm_ivStar1'", ImageView.class);
    target.m_ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'm_ivStar2'", ImageView.class);
    target.m_ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'm_ivStar3'", ImageView.class);
    target.m_ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'm_ivStar4'", ImageView.class);
    target.m_ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'm_ivStar5'", ImageView.class);
    target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
    target.m_tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'm_tvAmount2'", TextView.class);
    target.m_tvAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_amount3, "field 'm_tvAmount3'", TextView.class);
    target.m_tvAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_amount4, "field 'm_tvAmount4'", TextView.class);
    target.m_tvAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_amount5, "field 'm_tvAmount5'", TextView.class);
    target.m_tvAmount6 = Utils.findRequiredViewAsType(source, R.id.tv_amount6, "field 'm_tvAmount6'", TextView.class);
    target.m_tvMinutes1 = Utils.findRequiredViewAsType(source, R.id.minutes1, "field 'm_tvMinutes1'", TextView.class);
    target.m_tvMinutes2 = Utils.findRequiredViewAsType(source, R.id.minutes2, "field 'm_tvMinutes2'", TextView.class);
    target.m_tvMinutes3 = Utils.findRequiredViewAsType(source, R.id.minutes3, "field 'm_tvMinutes3'", TextView.class);
    target.m_tvMinutes4 = Utils.findRequiredViewAsType(source, R.id.minutes4, "field 'm_tvMinutes4'", TextView.class);
    target.m_tvMinutes5 = Utils.findRequiredViewAsType(source, R.id.minutes5, "field 'm_tvMinutes5'", TextView.class);
    target.m_tvMinutes6 = Utils.findRequiredViewAsType(source, R.id.minutes6, "field 'm_tvMinutes6'", TextView.class);
    target.m_tvPression1 = Utils.findRequiredViewAsType(source, R.id.tv_pression_1, "field 'm_tvPression1'", TextView.class);
    target.m_tvPression2 = Utils.findRequiredViewAsType(source, R.id.tv_pression_2, "field 'm_tvPression2'", TextView.class);
    target.m_tvPression3 = Utils.findRequiredViewAsType(source, R.id.tv_pression_3, "field 'm_tvPression3'", TextView.class);
    target.m_tvPression4 = Utils.findRequiredViewAsType(source, R.id.tv_pression_4, "field 'm_tvPression4'", TextView.class);
    target.m_tvStartCount = Utils.findRequiredViewAsType(source, R.id.tv_start_count, "field 'm_tvStartCount'", TextView.class);
    target.m_tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'm_tvText2'", TextView.class);
    target.rvSuccess = Utils.findRequiredViewAsType(source, R.id.rv_success, "field 'rvSuccess'", RecyclerView.class);
    target.m_tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'm_tvTel'", TextView.class);
    // m_llSaveFile is only a field binding with no listener; taps for saving come from the
    // separate ll_save container bound below.
    target.m_llSaveFile = Utils.findRequiredViewAsType(source, R.id.ll_save_file, "field 'm_llSaveFile'", LinearLayout.class);
    // From here the lookups are untyped because only a click listener is needed; the description
    // string names the method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onViewClick'");
    m_focusView = view;
    // The debounced listener ignores further taps, on this or any other debounced view, until the
    // main thread re-enables it after the current tap is handled, so a fast double tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "method 'onViewClick'");
    m_askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'onViewClick'");
    m_telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The five ll_btn containers share one handler; onViewClick gets the tapped container, and its
    // id separates them.
    view = Utils.findRequiredView(source, R.id.ll_btn1, "method 'onViewClick'");
    m_btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn2, "method 'onViewClick'");
    m_btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn3, "method 'onViewClick'");
    m_btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn4, "method 'onViewClick'");
    m_btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn5, "method 'onViewClick'");
    m_btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_save is looked up last, so if it is missing the other eight listeners are already
    // attached when the constructor throws.
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClick'");
    m_saveView = view;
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
    // Copied to a local so the null check and the field clearing act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The thirty-one fields assigned in the constructor are nulled here, so the activity no longer
    // refers to the views after unbinding.
    target.m_ivIcon = null;
    target.m_tvName = null;
    target.m_tvOffice = null;
    target.m_tvType = null;
    target.m_tvFocus = null;
    target.m_ivStar1 = null;
    target.m_ivStar2 = null;
    target.m_ivStar3 = null;
    target.m_ivStar4 = null;
    target.m_ivStar5 = null;
    target.m_tvAmount1 = null;
    target.m_tvAmount2 = null;
    target.m_tvAmount3 = null;
    target.m_tvAmount4 = null;
    target.m_tvAmount5 = null;
    target.m_tvAmount6 = null;
    target.m_tvMinutes1 = null;
    target.m_tvMinutes2 = null;
    target.m_tvMinutes3 = null;
    target.m_tvMinutes4 = null;
    target.m_tvMinutes5 = null;
    target.m_tvMinutes6 = null;
    target.m_tvPression1 = null;
    target.m_tvPression2 = null;
    target.m_tvPression3 = null;
    target.m_tvPression4 = null;
    target.m_tvStartCount = null;
    target.m_tvText2 = null;
    target.rvSuccess = null;
    target.m_tvTel = null;
    target.m_llSaveFile = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // target.
    m_focusView.setOnClickListener(null);
    m_focusView = null;

    m_askView.setOnClickListener(null);
    m_askView = null;

    m_telView.setOnClickListener(null);
    m_telView = null;

    m_btn1View.setOnClickListener(null);
    m_btn1View = null;

    m_btn2View.setOnClickListener(null);
    m_btn2View = null;

    m_btn3View.setOnClickListener(null);
    m_btn3View = null;

    m_btn4View.setOnClickListener(null);
    m_btn4View = null;

    m_btn5View.setOnClickListener(null);
    m_btn5View = null;

    m_saveView.setOnClickListener(null);
    m_saveView = null;

    // Cleared last; any later unbind hits the check above and throws IllegalStateException.
    this.target = null;
  }
}
