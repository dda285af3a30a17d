/*
 * Links MyCollectionAdapter's @BindView fields to the views of one row through Butter Knife's
 * Unbinder contract. The constructor fills every field from the source view, and unbind sets each
 * one back to null. Binding must come before covert, and after unbind covert would read null
 * fields.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnoria.attorneyuser.R;

public class MyCollectionAdapter_ViewBinding<T extends MyCollectionAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectionAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is found by id within source and cast to the field's type. findRequiredViewAsType
    // fails, quoting the field description, if the id is missing or holds another view type, so
    // every id listed here must exist in the row layout.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivHeadImg'", ImageView.class);
    target.ivHeadImgType = Utils.findRequiredViewAsType(source, R.id.head_img_type, "field 'ivHeadImgType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvFirm = Utils.findRequiredViewAsType(source, R.id.tv_firm, "field 'tvFirm'", TextView.class);
    target.tvPression1 = Utils.findRequiredViewAsType(source, R.id.tv_pression_1, "field 'tvPression1'", TextView.class);
    target.tvPression2 = Utils.findRequiredViewAsType(source, R.id.tv_pression_2, "field 'tvPression2'", TextView.class);
    target.tvPression3 = Utils.findRequiredViewAsType(source, R.id.tv_pression_3, "field 'tvPression3'", TextView.class);
    target.tvPression4 = Utils.findRequiredViewAsType(source, R.id.tv_pression_4, "field 'tvPression4'", TextView.class);
    // The five star views are looked up one by one, and covert sets a background on each of them
    // for every grade.
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'ivStar5'", ImageView.class);
    target.tvStartCount = Utils.findRequiredViewAsType(source, R.id.tv_start_count, "field 'tvStartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound or unbound flag. It is null only after unbind, so a repeated
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImg = null;
    target.ivHeadImgType = null;
    target.tvName = null;
    target.tvArea = null;
    target.tvFirm = null;
    target.tvPression1 = null;
    target.tvPression2 = null;
    target.tvPression3 = null;
    target.tvPression4 = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvStartCount = null;

    // Clearing target last lets the check above catch any later call.
    this.target = null;
  }
}
