/*
 * Connects FragmentPersonalCenter to its inflated layout. The constructor looks up the three view
 * fields by id with required checks, then attaches one debouncing click listener per menu id, each
 * forwarding to target.onViewClicked. Every click-bound view is kept in a private field so that
 * unbind can later detach its listener. unbind clears the fragment's view fields and all
 * listeners, and it throws if called again on the same binding.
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

public class FragmentPersonalCenter_ViewBinding<T extends FragmentPersonalCenter> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove their listeners. There is one field per click-bound id,
   * eighteen in all.
   */
  private View llDistributionView;

  private View llMineView;

  private View llUserWalletView;

  private View llUserOrderView;

  private View llUserVipView;

  private View llUserCouponView;

  private View llUserCollectView;

  private View llContractView;

  private View llUserKefuView;

  private View llAboutView;

  private View llDocumentsView;

  private View llSendLawyerLetterView;

  private View llLawyerNeedView;

  private View btnLogoutView;

  private View llGouwuView;

  private View llDaguansiView;

  private View llXingshibianhuView;

  private View llLaodongzhongcaiView;

  /**
   * Must run on the UI thread with the inflated root as source. A missing id or a view of the
   * wrong type throws here, with a message naming the field or method that needed it.
   */
  @UiThread
  public FragmentPersonalCenter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Icon and name are plain fields with no click handler, so they are found and type-checked in
    // one step.
    target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    // ll_distribution is both a field and a click target, so it is looked up once, cast to
    // LinearLayout for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'm_llDIstribution' and method 'onViewClicked'");
    target.m_llDIstribution = Utils.castView(view, R.id.ll_distribution, "field 'm_llDIstribution'", LinearLayout.class);
    llDistributionView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread runs its posted
    // re-enable step, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    // The remaining ids have only a click method, so their views are found and stored here but
    // never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_user_wallet, "method 'onViewClicked'");
    llUserWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_user_order, "method 'onViewClicked'");
    llUserOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_user_vip, "method 'onViewClicked'");
    llUserVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    // The coupon entry is bound the same way; onViewClicked then starts its screen for a result.
    view = Utils.findRequiredView(source, R.id.ll_user_coupon, "method 'onViewClicked'");
    llUserCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_user_collect, "method 'onViewClicked'");
    llUserCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onViewClicked'");
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    // The customer-service entry is also routed through onViewClicked, which opens the chat
    // screen.
    view = Utils.findRequiredView(source, R.id.ll_user_kefu, "method 'onViewClicked'");
    llUserKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_documents, "method 'onViewClicked'");
    llDocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_send_lawyer_letter, "method 'onViewClicked'");
    llSendLawyerLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_lawyer_need, "method 'onViewClicked'");
    llLawyerNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    // The logout button is bound like the menu rows. Its click only opens the confirmation dialog
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_gouwu, "method 'onViewClicked'");
    llGouwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_daguansi, "method 'onViewClicked'");
    llDaguansiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.ll_xingshibianhu, "method 'onViewClicked'");
    llXingshibianhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    // This is the last listener. Each id in the fragment's @OnClick list has a matching block
    // here, so a new id needs a block in both places.
    view = Utils.findRequiredView(source, R.id.ll_laodongzhongcai, "method 'onViewClicked'");
    llLaodongzhongcaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the views, so the guard above trips on any later call
    // even if a step below throws.
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed layout be released. Code that reads
    // them after unbind sees null.
    target.m_ivIcon = null;
    target.m_tvName = null;
    target.m_llDIstribution = null;

    // Removing each listener breaks the path from the view back to the fragment through
    // target.onViewClicked, and nulling the field drops the view reference.
    llDistributionView.setOnClickListener(null);
    llDistributionView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llUserWalletView.setOnClickListener(null);
    llUserWalletView = null;
    llUserOrderView.setOnClickListener(null);
    llUserOrderView = null;
    llUserVipView.setOnClickListener(null);
    llUserVipView = null;
    llUserCouponView.setOnClickListener(null);
    llUserCouponView = null;
    llUserCollectView.setOnClickListener(null);
    llUserCollectView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llUserKefuView.setOnClickListener(null);
    llUserKefuView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llDocumentsView.setOnClickListener(null);
    llDocumentsView = null;
    llSendLawyerLetterView.setOnClickListener(null);
    llSendLawyerLetterView = null;
    llLawyerNeedView.setOnClickListener(null);
    llLawyerNeedView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llGouwuView.setOnClickListener(null);
    llGouwuView = null;
    llDaguansiView.setOnClickListener(null);
    llDaguansiView = null;
    llXingshibianhuView.setOnClickListener(null);
    llXingshibianhuView = null;
    llLaodongzhongcaiView.setOnClickListener(null);
    llLaodongzhongcaiView = null;
  }
}
