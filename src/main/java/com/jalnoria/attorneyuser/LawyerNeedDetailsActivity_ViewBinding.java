/*
 * Connects LawyerNeedDetailsActivity's view fields to a view hierarchy and later releases them.
 * The constructor looks up each id under source, checks its type and stores it in the matching
 * target field, so the activity can use the fields only after construction. unbind sets each field
 * back to null and then drops the target, so it must follow construction and may run only once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Description：预约详情
 */
public class LawyerNeedDetailsActivity_ViewBinding<T extends LawyerNeedDetailsActivity> implements Unbinder {
    /**
     * The activity whose fields get filled. It is null after unbind, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread. Every lookup is required: findRequiredViewAsType throws if the id
     * is absent or the view is not of the given class, and the quoted field name goes into that
     * error text. The layout must therefore carry all 26 ids.
     */
    @UiThread
    public LawyerNeedDetailsActivity_ViewBinding (T target, View source) {
        this.target = target;

        target.m_tvStatus = Utils.findRequiredViewAsType (source, R.id.tv_status, "field 'm_tvStatus'", TextView.class);
        target.m_tvDocumentsType = Utils.findRequiredViewAsType (source, R.id.tv_documents_type, "field 'm_tvDocumentsType'", TextView.class);
        target.m_tvName = Utils.findRequiredViewAsType (source, R.id.tv_name, "field 'm_tvName'", TextView.class);
        target.m_tvPhone = Utils.findRequiredViewAsType (source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
        target.m_tvTime = Utils.findRequiredViewAsType (source, R.id.tv_time, "field 'm_tvTime'", TextView.class);
        target.m_tvAddress = Utils.findRequiredViewAsType (source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
        target.m_tvText = Utils.findRequiredViewAsType (source, R.id.tv_text, "field 'm_tvText'", TextView.class);
        target.m_ivLawyerHead = Utils.findRequiredViewAsType (source, R.id.iv_lawyer_head, "field 'm_ivLawyerHead'", ImageView.class);
        target.m_tvLawyerName = Utils.findRequiredViewAsType (source, R.id.tv_lawyer_name, "field 'm_tvLawyerName'", TextView.class);
        target.m_tvLawyerPhone = Utils.findRequiredViewAsType (source, R.id.tv_lawyer_phone, "field 'm_tvLawyerPhone'", TextView.class);
        target.m_tvLawyerTime = Utils.findRequiredViewAsType (source, R.id.tv_lawyer_time, "field 'm_tvLawyerTime'", TextView.class);
        target.m_tvLawyerAddress = Utils.findRequiredViewAsType (source, R.id.tv_lawyer_address, "field 'm_tvLawyerAddress'", TextView.class);
        target.m_llAmount = Utils.findRequiredViewAsType (source, R.id.ll_amount, "field 'm_llAmount'", LinearLayout.class);
        target.m_tvAmount1 = Utils.findRequiredViewAsType (source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
        target.m_tvAmount = Utils.findRequiredViewAsType (source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
        target.m_tvStar1 = Utils.findRequiredViewAsType (source, R.id.tv_star1, "field 'm_tvStar1'", TextView.class);
        target.m_tvSet1 = Utils.findRequiredViewAsType (source, R.id.tv_set1, "field 'm_tvSet1'", TextView.class);
        target.m_oneLayout = Utils.findRequiredViewAsType (source, R.id.one_layout, "field 'm_oneLayout'", LinearLayout.class);
        target.m_tvStar2 = Utils.findRequiredViewAsType (source, R.id.tv_star2, "field 'm_tvStar2'", TextView.class);
        target.m_tvSet2 = Utils.findRequiredViewAsType (source, R.id.tv_set2, "field 'm_tvSet2'", TextView.class);
        target.m_twoLayout = Utils.findRequiredViewAsType (source, R.id.two_layout, "field 'm_twoLayout'", LinearLayout.class);
        target.m_tvStar3 = Utils.findRequiredViewAsType (source, R.id.tv_star3, "field 'm_tvStar3'", TextView.class);
        target.m_tvSet3 = Utils.findRequiredViewAsType (source, R.id.tv_set3, "field 'm_tvSet3'", TextView.class);
        target.m_threeLayout = Utils.findRequiredViewAsType (source, R.id.three_layout, "field 'm_threeLayout'", LinearLayout.class);
        target.m_tvOrderTime = Utils.findRequiredViewAsType (source, R.id.tv_order_time, "field 'm_tvOrderTime'", TextView.class);
        target.m_llLawyerDetails = Utils.findRequiredViewAsType (source, R.id.ll_lawyer_details, "field 'm_llLawyerDetails'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call this one. It clears the same 26 fields the
     * constructor set, so a field added to one list has to be added to the other, and it releases
     * the activity so the views are no longer held through it.
     */
    @Override
    @CallSuper
    public void unbind () {
        T target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException ("Bindings already cleared.");

        target.m_tvStatus = null;
        target.m_tvDocumentsType = null;
        target.m_tvName = null;
        target.m_tvPhone = null;
        target.m_tvTime = null;
        target.m_tvAddress = null;
        target.m_tvText = null;
        target.m_ivLawyerHead = null;
        target.m_tvLawyerName = null;
        target.m_tvLawyerPhone = null;
        target.m_tvLawyerTime = null;
        target.m_tvLawyerAddress = null;
        target.m_llAmount = null;
        target.m_tvAmount1 = null;
        target.m_tvAmount = null;
        target.m_tvStar1 = null;
        target.m_tvSet1 = null;
        target.m_oneLayout = null;
        target.m_tvStar2 = null;
        target.m_tvSet2 = null;
        target.m_twoLayout = null;
        target.m_tvStar3 = null;
        target.m_tvSet3 = null;
        target.m_threeLayout = null;
        target.m_tvOrderTime = null;
        target.m_llLawyerDetails = null;

        // Cleared last, after the fields, so the guard above trips on any later call.
        this.target = null;
    }
}
