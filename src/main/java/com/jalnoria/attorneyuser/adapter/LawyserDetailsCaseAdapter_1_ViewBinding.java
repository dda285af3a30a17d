/*
 * Binds the single tv_text view from source into the tvText field of a LawyserDetailsCaseAdapter_1
 * and clears it on unbind. The target is then dropped, so a repeated unbind throws.
 */
package com.jalnoria.attorneyuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnoria.attorneyuser.R;

public class LawyserDetailsCaseAdapter_1_ViewBinding<T extends LawyserDetailsCaseAdapter_1> implements Unbinder {
  protected T target;

  @UiThread
  public LawyserDetailsCaseAdapter_1_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if source has no tv_text view or if that view is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;


    this.target = null;
  }
}
