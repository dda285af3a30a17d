/*
 * Binds the views of a lawyer details layout onto fields of a LawyerDetailsActivity (or a
 * subclass) and later releases them. The constructor looks up each view by id inside the source
 * view; the ButterKnife lookups throw if a view is missing or has another type. It also wires
 * three text views to the activity's onViewClick through debounced listeners. unbind() is meant to
 * run once after construction: it nulls every bound field, detaches the listeners and drops the
 * target, so a second call throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LawyerDetailsActivity_ViewBinding<T extends LawyerDetailsActivity> implements Unbinder {

    /**
     * Set in the constructor and nulled at the end of unbind(); a null value marks the bindings as
     * already cleared, which unbind() checks before anything else.
     */
    protected T target;

    // Clickable views kept so their listeners can be cleared in unbind()
    private View focusView;
    private View adviceView;
    private View messageView;

    @UiThread
    public LawyerDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
        target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
        target.m_tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'm_tvOffice'", TextView.class);
        target.m_tvProfession1 = Utils.findRequiredViewAsType(source, R.id.tv_profession1, "field 'm_tvProfession1'", TextView.class);
        target.m_tvProfession2 = Utils.findRequiredViewAsType(source, R.id.tv_profession2, "field 'm_tvProfession2'", TextView.class);
        target.m_tvProfession3 = Utils.findRequiredViewAsType(source, R.id.tv_profession3, "field 'm_tvProfession3'", TextView.class);
        target.m_tvProfession4 = Utils.findRequiredViewAsType(source, R.id.tv_profession4, "field 'm_tvProfession4'", TextView.class);
        target.m_ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'm_ivStar1'", ImageView.class);
        target.m_ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'm_ivStar2'", ImageView.class);
        target.m_ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'm_ivStar3'", ImageView.class);
        // Clickable views are first found as plain View, so the same instance can be stored for
        // unbind() and given a listener before being cast for the field. The description string
        // names both the field and the method, so a failed lookup reports both.
        View view1 = Utils.findRequiredView(source, R.id.tv_focus, "field 'm_tvFocus' and method 'onViewClick'");
        target.m_tvFocus = Utils.castView(view1, R.id.tv_focus, "field 'm_tvFocus'", TextView.class);
        this.focusView = view1;
        // The debouncing listener ignores repeat clicks that come in quick succession. All three
        // listeners forward to the same onViewClick and pass the clicked view as its argument.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_advice, "field 'm_tvAdvice' and method 'onViewClick'");
        target.m_tvAdvice = Utils.castView(view2, R.id.tv_advice, "field 'm_tvAdvice'", TextView.class);
        this.adviceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_message, "field 'm_tvMessage' and method 'onViewClick'");
        target.m_tvMessage = Utils.castView(view3, R.id.tv_message, "field 'm_tvMessage'", TextView.class);
        this.messageView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'm_recyclerView'", RecyclerView.class);

        target.m_llProfession2 = Utils.findRequiredViewAsType(source, R.id.ll_profession2, "field 'm_llProfession2'", LinearLayout.class);
        target.m_llProfession3 = Utils.findRequiredViewAsType(source, R.id.ll_profession3, "field 'm_llProfession3'", LinearLayout.class);
        target.m_llProfession4 = Utils.findRequiredViewAsType(source, R.id.ll_profession4, "field 'm_llProfession4'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Makes unbind() one-shot: without this check, a second call would get past the field
        // resets and fail on the already nulled click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.m_ivIcon = null;
        target.m_tvName = null;
        target.m_tvOffice = null;
        target.m_tvProfession1 = null;
        target.m_tvProfession2 = null;
        target.m_tvProfession3 = null;
        target.m_tvProfession4 = null;
        target.m_ivStar1 = null;
        target.m_ivStar2 = null;
        target.m_ivStar3 = null;
        target.m_tvFocus = null;
        target.m_tvText = null;
        target.m_tvAdvice = null;
        target.m_tvMessage = null;
        target.m_recyclerView = null;
        target.m_llProfession2 = null;
        target.m_llProfession3 = null;
        target.m_llProfession4 = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the target activity. Nulling the fields then lets this binding drop the views as
        // well.
        focusView.setOnClickListener(null);
        focusView = null;
        adviceView.setOnClickListener(null);
        adviceView = null;
        messageView.setOnClickListener(null);
        messageView = null;

        // Cleared last, so the guard above only trips once every field and listener has been
        // released.
        this.target = null;

    }
}
