/*
 * Connects PersonalCenterActivity_1 to its layout using Butter Knife. The constructor looks up
 * three views for the activity's fields and attaches a click listener to fourteen views, each
 * forwarding to target.onViewClicked. Every clicked view is kept in its own field so that unbind
 * can later detach its listener, null the activity's view fields and drop the target. The ids and
 * field names here must stay in step with the @BindView and @OnClick annotations in the activity.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalCenterActivity_1_ViewBinding<T extends PersonalCenterActivity_1> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, which uses null here
   * to detect a second unbind.
   */
  protected T target;

  /**
   * Each of these fields holds one clicked view so that unbind can remove the listener that view
   * was given.
   */
  private View view2131296736;

  private View view2131296763;

  private View view2131296805;

  private View view2131296802;

  private View view2131296804;

  private View view2131296800;

  private View view2131296799;

  private View view2131296731;

  private View view2131296801;

  private View view2131296707;

  private View view2131296737;

  private View view2131296783;

  private View view2131296757;

  private View view2131296343;

  @UiThread
  public PersonalCenterActivity_1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    // ll_distribution is both a field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'm_llDIstribution' and method 'onViewClicked'");
    target.m_llDIstribution = Utils.castView(view, R.id.ll_distribution, "field 'm_llDIstribution'", LinearLayout.class);
    view2131296736 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are click targets only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_wallet, "method 'onViewClicked'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_order, "method 'onViewClicked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_vip, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_coupon, "method 'onViewClicked'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_collect, "method 'onViewClicked'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_kefu, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_documents, "method 'onViewClicked'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_lawyer_letter, "method 'onViewClicked'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawyer_need, "method 'onViewClicked'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button goes through the same handler as the rows and is told apart there by its
    // id.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields means it no longer holds views from this layout.
    target.m_ivIcon = null;
    target.m_tvName = null;
    target.m_llDIstribution = null;

    // Each listener is detached and its view reference dropped, so neither the views nor the
    // listeners, which capture target, keep the activity reachable.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    // A null target marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
