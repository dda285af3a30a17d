/*
 * Ties a FragmentDocumentTypeAdapter to inflated views: the constructor looks up tv_title and
 * ll_item_click in source and stores them in tvName and llClick, which covert then reads. unbind
 * nulls both fields and the target reference, and a second call finds target null and throws
 * IllegalStateException.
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

public class FragmentDocumentTypeAdapter_ViewBinding<T extends FragmentDocumentTypeAdapter> implements Unbinder {
    protected T target;

    @UiThread
    public FragmentDocumentTypeAdapter_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
        target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_item_click, "field 'llClick'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.llClick = null;

        this.target = null;
    }
}
