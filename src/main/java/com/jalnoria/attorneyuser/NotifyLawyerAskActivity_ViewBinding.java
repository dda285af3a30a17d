/*
 * Connects a target activity to its views: the constructor finds the notify and back text views
 * and the picture image view under a root view and stores them in the target's fields. Only the
 * back view gets a click listener, which calls the target's onViewClick.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotifyLawyerAskActivity_ViewBinding<T extends NotifyLawyerAskActivity> implements Unbinder {
    protected T target;
    private View view2131297409;

    @UiThread
    public NotifyLawyerAskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.m_tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'm_tvNotify'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'm_tvLeft' and method 'onViewClick'");
        target.m_tvLeft = Utils.castView(view, R.id.tv_title_back, "field 'm_tvLeft'", TextView.class);
        // Held so unbind can remove this listener; the notify view gets no listener here, so no
        // view field is kept for it.
        view2131297409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.m_ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'm_ivPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can run only once; a repeat call throws because target was set to null at the end
        // of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.m_tvNotify = null;
        target.m_tvLeft = null;
        target.m_ivPic = null;

        view2131297409.setOnClickListener(null);
        view2131297409 = null;

        this.target = null;
    }
}
