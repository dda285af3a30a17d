/*
 * Connects the activity's eleven TextView fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the view to the matching field on
 * target. unbind nulls the same fields and then drops target, so a binding can be released only
 * once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LawsuitDetailsActivity_3_ViewBinding<T extends LawsuitDetailsActivity_3> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null also marks the binding as
     * already released.
     */
    protected T target;

    @UiThread
    public LawsuitDetailsActivity_3_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view is not a TextView, so a layout mismatch shows up at bind time.
        target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
        target.m_tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'm_tvCompany'", TextView.class);
        target.m_tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'm_tvType1'", TextView.class);
        target.m_tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'm_tvType2'", TextView.class);
        target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
        target.m_tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
        target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
        target.m_tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
        target.m_tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'm_tvText1'", TextView.class);
        target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
        target.m_tvLawyerTel = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_tel, "field 'm_tvLawyerTel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field releases the view references the activity holds.
        target.m_tvName = null;
        target.m_tvCompany = null;
        target.m_tvType1 = null;
        target.m_tvType2 = null;
        target.m_tvAmount = null;
        target.m_tvAddress = null;
        target.m_tvAmount1 = null;
        target.m_tvPhone = null;
        target.m_tvText1 = null;
        target.m_tvText = null;
        target.m_tvLawyerTel = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
