/*
 * Connects the views of one lawyer card to the fields of a FragmentGroupFindLawyerAdapter_2
 * through ButterKnife. The constructor looks up each view by id inside source and stores it in the
 * matching target field, and unbind sets those fields back to null. One binding serves a single
 * target and can be unbound once; a second unbind throws. Because the target's fields are written
 * directly, they must stay non-private and keep the names and types used here.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnoria.attorneyuser.R;

public class FragmentGroupFindLawyerAdapter_2_ViewBinding<T extends FragmentGroupFindLawyerAdapter_2> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public FragmentGroupFindLawyerAdapter_2_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from source or its view is
    // not of the given class, and the quoted field name appears in the message.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivHeadImg'", ImageView.class);
    target.ivHeadImgType = Utils.findRequiredViewAsType(source, R.id.head_img_type, "field 'ivHeadImgType'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFirm = Utils.findRequiredViewAsType(source, R.id.tv_firm, "field 'tvFirm'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPression1 = Utils.findRequiredViewAsType(source, R.id.tv_pression_1, "field 'tvPression1'", TextView.class);
    target.tvPression2 = Utils.findRequiredViewAsType(source, R.id.tv_pression_2, "field 'tvPression2'", TextView.class);
    target.tvPression3 = Utils.findRequiredViewAsType(source, R.id.tv_pression_3, "field 'tvPression3'", TextView.class);
    target.tvPression4 = Utils.findRequiredViewAsType(source, R.id.tv_pression_4, "field 'tvPression4'", TextView.class);
    // The five star images are bound to ivStar1 through ivStar5 in order, one field per star.
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'ivStar5'", ImageView.class);
    target.tvStartCount = Utils.findRequiredViewAsType(source, R.id.tv_start_count, "field 'tvStartCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadImg = null;
    target.ivHeadImgType = null;
    target.llType = null;
    target.tvType = null;
    target.tvFirm = null;
    target.tvName = null;
    target.tvArea = null;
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


    // Cleared last, after the fields, so a second call fails at the guard above.
    this.target = null;
  }
}
