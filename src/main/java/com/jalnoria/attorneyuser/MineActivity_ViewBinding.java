/*
 * Binds MineActivity's views from a layout root and sends clicks on three of them to the
 * activity's onViewClick, then undoes all of it in unbind. The constructor fills five view fields
 * on the target and keeps the three clickable views in its own fields so that unbind can detach
 * their listeners later. unbind must run after the constructor and only once: a second call finds
 * target null and throws.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
	protected T target;

	private View view2131296746;

	private View view2131296788;

	private View view2131297410;

	@UiThread
	public MineActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another class, so a
		// layout mismatch fails here at bind time rather than later on first use.
		target.m_ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'm_ivIcon'", ImageView.class);
		target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
		target.m_tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'm_tvSex'", TextView.class);
		target.m_tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
		target.m_etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'm_etMail'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_icon, "method 'onViewClick'");
		view2131296746 = view;
		// All three clickable views share target.onViewClick, which must tell them apart by the
		// clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClick'");
		view2131296788 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClick'");
		view2131297410 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a repeated call fails loudly instead of
		// dereferencing released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.m_ivIcon = null;
		target.m_etName = null;
		target.m_tvSex = null;
		target.m_tvPhone = null;
		target.m_etMail = null;

		// Clearing each listener before dropping the reference stops the view from holding the
		// anonymous listener, which captures the activity.
		view2131296746.setOnClickListener(null);
		view2131296746 = null;
		view2131296788.setOnClickListener(null);
		view2131296788 = null;
		view2131297410.setOnClickListener(null);
		view2131297410 = null;

		this.target = null;
	}
}
