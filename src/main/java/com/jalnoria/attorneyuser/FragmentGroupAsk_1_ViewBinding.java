/*
 * Connects a FragmentGroupAsk_1 to the views under a root view. It fills six view-only fields and
 * wires ten clickable views, all of whose clicks go to the target's onViewClick; six of those ten
 * are also stored in fields. It keeps its own references to the ten clickable views so that unbind
 * can take their listeners off. unbind then nulls every field it filled and its target, after
 * which a second unbind throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.joker.pager.BannerPager;

public class FragmentGroupAsk_1_ViewBinding<T extends FragmentGroupAsk_1> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null target marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * One reference per clickable view, kept only so unbind can remove the listener set on it.
   */
  private View viewiv_ask;
  private View viewiv_free;
  private View viewrl_lawyer_need;
  private View viewrl_send_lawyer_letter;
  private View viewrl_notify;
  private View viewiv_customer;
  private View viewrl_vip;
  private View viewrl_contract_download;
  private View viewll_vip;
  private View viewrl_documents;

  /**
   * Must run on the UI thread. Each lookup fails with an error naming the field or method in its
   * description string if the id is missing, and castView fails the same way if the view has the
   * wrong type.
   */
  @UiThread
  public FragmentGroupAsk_1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'm_rvView'", RecyclerView.class);
    target.m_bpBanner = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'm_bpBanner'", BannerPager.class);
    target.m_rvGridVideo = Utils.findRequiredViewAsType(source, R.id.rv_grid_video, "field 'm_rvGridVideo'", RecyclerView.class);
    target.m_rvGirdVip = Utils.findRequiredViewAsType(source, R.id.rv_grid_vip, "field 'm_rvGirdVip'", RecyclerView.class);
    target.m_tvCardTyte = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'm_tvCardTyte'", TextView.class);
    target.m_tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'm_tvCardTime'", TextView.class);
    // Each clickable view is found once, cast into its field when it has one, remembered, and
    // given a listener. The listener forwards the clicked view to onViewClick, which tells the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_ask, "field 'm_ivAsk' and method 'onViewClick'");
    target.m_ivAsk = Utils.castView(view, R.id.iv_ask, "field 'm_ivAsk'", ImageView.class);
    viewiv_ask = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free, "field 'm_ivFree' and method 'onViewClick'");
    target.m_ivFree = Utils.castView(view, R.id.iv_free, "field 'm_ivFree'", ImageView.class);
    viewiv_free = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_lawyer_need, like rl_send_lawyer_letter, rl_contract_download and rl_documents, has no
    // field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rl_lawyer_need, "method 'onViewClick'");
    viewrl_lawyer_need = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_lawyer_letter, "method 'onViewClick'");
    viewrl_send_lawyer_letter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notify, "field 'm_rlNotify' and method 'onViewClick'");
    target.m_rlNotify = Utils.castView(view, R.id.rl_notify, "field 'm_rlNotify'", RelativeLayout.class);
    viewrl_notify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "field 'm_ivCustomer' and method 'onViewClick'");
    target.m_ivCustomer = Utils.castView(view, R.id.iv_customer, "field 'm_ivCustomer'", ImageView.class);
    viewiv_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'm_rlVip' and method 'onViewClick'");
    // rl_vip is cast to LinearLayout, the declared type of m_rlVip.
    target.m_rlVip = Utils.castView(view, R.id.rl_vip, "field 'm_rlVip'", LinearLayout.class);
    viewrl_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract_download, "method 'onViewClick'");
    viewrl_contract_download = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'm_llVip' and method 'onViewClick'");
    target.m_llVip = Utils.castView(view, R.id.ll_vip, "field 'm_llVip'", LinearLayout.class);
    viewll_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_documents, "method 'onViewClick'");
    viewrl_documents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The twelve view fields are nulled so the fragment holds no views after unbinding.
    target.m_ivAsk = null;
    target.m_ivFree = null;
    target.m_ivCustomer = null;
    target.m_rlNotify = null;
    target.m_rvView = null;
    target.m_bpBanner = null;
    target.m_rvGridVideo = null;
    target.m_llVip = null;
    target.m_rvGirdVip = null;
    target.m_rlVip = null;
    target.m_tvCardTyte = null;
    target.m_tvCardTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the target.
    viewiv_ask.setOnClickListener(null);
    viewiv_ask = null;
    viewiv_free.setOnClickListener(null);
    viewiv_free = null;
    viewrl_lawyer_need.setOnClickListener(null);
    viewrl_lawyer_need = null;
    viewrl_send_lawyer_letter.setOnClickListener(null);
    viewrl_send_lawyer_letter = null;
    viewrl_notify.setOnClickListener(null);
    viewrl_notify = null;
    viewiv_customer.setOnClickListener(null);
    viewiv_customer = null;
    viewrl_vip.setOnClickListener(null);
    viewrl_vip = null;
    viewrl_contract_download.setOnClickListener(null);
    viewrl_contract_download = null;
    viewll_vip.setOnClickListener(null);
    viewll_vip = null;
    viewrl_documents.setOnClickListener(null);
    viewrl_documents = null;

    // Cleared last, which arms the check at the top of unbind.
    this.target = null;
  }
}
