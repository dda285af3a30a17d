/*
 * Ties a FragmentGroupFindLawyerAdapter_1 to the views of an inflated row: the constructor looks
 * up eight ids in source and stores each view in the matching adapter field that covert then
 * reads. unbind nulls the same eight fields and the target reference, after which a repeated
 * unbind throws IllegalStateException.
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

public class FragmentGroupFindLawyerAdapter_1_ViewBinding<T extends FragmentGroupFindLawyerAdapter_1> implements Unbinder {
    protected T target;

    @UiThread
    public FragmentGroupFindLawyerAdapter_1_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so the row layout must contain all eight views; the quoted text names the field
        // in that error.
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFirm = Utils.findRequiredViewAsType(source, R.id.tv_firm, "field 'tvFirm'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvPression1 = Utils.findRequiredViewAsType(source, R.id.tv_pression_1, "field 'tvPression1'", TextView.class);
        target.tvPression2 = Utils.findRequiredViewAsType(source, R.id.tv_pression_2, "field 'tvPression2'", TextView.class);
        target.tvPression3 = Utils.findRequiredViewAsType(source, R.id.tv_pression_3, "field 'tvPression3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeadImg = null;
        target.tvStatus = null;
        target.tvFirm = null;
        target.tvName = null;
        target.tvArea = null;
        target.tvPression1 = null;
        target.tvPression2 = null;
        target.tvPression3 = null;

        // Clearing target here is what makes a second unbind fail the null check above.
        this.target = null;
    }
}
