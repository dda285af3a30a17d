/*
 * Binds LeaveMsgActivity's input field and routes clicks on btn_commit to its onViewClick through
 * a listener that drops rapid repeat taps. unbind clears the field, detaches that listener and
 * releases the target.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Description：留言页面
 */

public class LeaveMsgActivity_ViewBinding<T extends LeaveMsgActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View btnCommitView;

    @UiThread
    public LeaveMsgActivity_ViewBinding (final T target, View source) {
        this.target = target;
        target.m_etLeave = Utils.findRequiredViewAsType (source, R.id.et_leave, "field 'm_etLeave'", EditText.class);
        // Required lookup: a layout without btn_commit makes construction throw, and the message
        // names onViewClick.
        View view = Utils.findRequiredView (source, R.id.btn_commit, "method 'onViewClick'");
        btnCommitView = view;
        view.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick (View clickedView) {
                target.onViewClick (clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind () {
        T target = this.target;
        if (target == null) throw new IllegalStateException ("Bindings already cleared.");

        target.m_etLeave = null;

        this.btnCommitView.setOnClickListener (null);
        this.btnCommitView = null;

        this.target = null;
    }
}
