/*
 * Connects FragmentVadio_2's annotated fields to views looked up by id in a source view, and sends
 * clicks on ll_more3, ll_more4 and iv_pic to the fragment's onViewClick. The constructor does all
 * of the binding. unbind reverses it: it nulls the fragment's fields, detaches the click listeners
 * and drops the target, so a second call throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentVadio_2_ViewBinding<T extends FragmentVadio_2> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View llMore3View;
  private View llMore4View;
  private View ivPicView;

  @UiThread
  public FragmentVadio_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that message.
    target.m_recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'm_recyclerView1'", RecyclerView.class);
    target.m_recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'm_recyclerView2'", RecyclerView.class);
    target.m_recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'm_recyclerView3'", RecyclerView.class);
    target.m_recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view_4, "field 'm_recyclerView4'", RecyclerView.class);
    target.m_tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'm_tvText1'", TextView.class);
    target.m_tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'm_tvText2'", TextView.class);
    target.m_tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'm_tvText3'", TextView.class);
    target.m_tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'm_tvText4'", TextView.class);
    target.m_llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'm_llItem1'", LinearLayout.class);
    target.m_llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'm_llItem2'", LinearLayout.class);
    target.m_llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'm_llItem3'", LinearLayout.class);
    target.m_llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item_4, "field 'm_llItem4'", LinearLayout.class);
    // For a view that is both a field and a click target, one lookup is cast into the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_more3, "field 'm_llMore3' and method 'onViewClick'");
    target.m_llMore3 = Utils.castView(view, R.id.ll_more3, "field 'm_llMore3'", LinearLayout.class);
    llMore3View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more4, "field 'm_llMore4' and method 'onViewClick'");
    target.m_llMore4 = Utils.castView(view, R.id.ll_more4, "field 'm_llMore4'", LinearLayout.class);
    llMore4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_pic has a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClick'");
    ivPicView = view;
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
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_recyclerView1 = null;
    target.m_recyclerView2 = null;
    target.m_recyclerView3 = null;
    target.m_recyclerView4 = null;
    target.m_tvText1 = null;
    target.m_tvText2 = null;
    target.m_tvText3 = null;
    target.m_tvText4 = null;
    target.m_llItem1 = null;
    target.m_llItem2 = null;
    target.m_llItem3 = null;
    target.m_llItem4 = null;
    target.m_llMore3 = null;
    target.m_llMore4 = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous handlers.
    llMore3View.setOnClickListener(null);
    llMore3View = null;
    llMore4View.setOnClickListener(null);
    llMore4View = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;

    this.target = null;
  }
}
