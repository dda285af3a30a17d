/*
 * Connects MyArbitrageAdapter's @BindView fields to the views of one row and later releases them,
 * through Butter Knife's Unbinder contract. The constructor must run on the row view before covert
 * reads the fields. unbind clears them, and covert would then find them null.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.attorneyuser.R;

public class MyArbitrageAdapter_ViewBinding<T extends MyArbitrageAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public MyArbitrageAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it. findRequiredViewAsType fails,
    // quoting the field description, when the id is absent or the view has another type, so every
    // id listed must exist in item_my_arbitrage_info.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.llCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    // llPay is read from R.id.ll_btn_pay, whose name differs from the field's.
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_btn_pay, "field 'llPay'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_btn_commit, "field 'tvCommit'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancle, "field 'tvCancle'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_btn_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvType = null;
    target.tvProgress = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.llAmount = null;
    target.llAll = null;
    target.llCommit = null;
    target.llCancle = null;
    target.llPay = null;
    target.tvCommit = null;
    target.tvCancle = null;
    target.tvPay = null;

    this.target = null;
  }
}
