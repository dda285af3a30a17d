/*
 * Wires a FragmentGroupExperts to its inflated views through ButterKnife: the constructor looks up
 * three text inputs and six text buttons by id, stores them in the fragment's fields, and routes
 * clicks on those six buttons and on the OK button to the fragment's onClick. unbind reverses all
 * of this, and it must be called only once, after construction, before the views are dropped.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentGroupExperts_ViewBinding<T extends FragmentGroupExperts> implements Unbinder {
  protected T target;

  /**
   * Holds each clickable view so unbind can detach its listener; the text fields themselves are
   * reached through target.
   */
  private View text1ViewRef;

  private View text2ViewRef;

  private View text3ViewRef;

  private View text4ViewRef;

  private View text5ViewRef;

  private View text6ViewRef;

  private View btnOkViewRef;

  /**
   * Any id missing from source, or a view of the wrong class, throws IllegalStateException with
   * the quoted description, so the layout must contain all ten ids.
   */
  @UiThread
  public FragmentGroupExperts_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'm_etName'", EditText.class);
    target.m_etTel = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'm_etTel'", EditText.class);
    target.m_etContent = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'm_etContent'", EditText.class);
    // For clickable views, the raw View is looked up first so the listener can be set on it even
    // where only the cast copy goes into the field.
    view = Utils.findRequiredView(source, R.id.text1, "field 'm_tvBtn1' and method 'onClick'");
    target.m_tvBtn1 = Utils.castView(view, R.id.text1, "field 'm_tvBtn1'", TextView.class);
    text1ViewRef = view;
    // DebouncingOnClickListener filters out rapid repeat clicks and forwards the rest to doClick.
    // All seven listeners call the same target.onClick, which must tell the buttons apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'm_tvBtn2' and method 'onClick'");
    target.m_tvBtn2 = Utils.castView(view, R.id.text2, "field 'm_tvBtn2'", TextView.class);
    text2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'm_tvBtn3' and method 'onClick'");
    target.m_tvBtn3 = Utils.castView(view, R.id.text3, "field 'm_tvBtn3'", TextView.class);
    text3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'm_tvBtn4' and method 'onClick'");
    target.m_tvBtn4 = Utils.castView(view, R.id.text4, "field 'm_tvBtn4'", TextView.class);
    text4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text5, "field 'm_tvBtn5' and method 'onClick'");
    target.m_tvBtn5 = Utils.castView(view, R.id.text5, "field 'm_tvBtn5'", TextView.class);
    text5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text6, "field 'm_tvBtn6' and method 'onClick'");
    target.m_tvBtn6 = Utils.castView(view, R.id.text6, "field 'm_tvBtn6'", TextView.class);
    text6ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The OK button gets only a listener and no field on the fragment, so this reference is the
    // only handle kept for clearing it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, fails here instead of hitting null view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_etName = null;
    target.m_etTel = null;
    target.m_etContent = null;
    target.m_tvBtn1 = null;
    target.m_tvBtn2 = null;
    target.m_tvBtn3 = null;
    target.m_tvBtn4 = null;
    target.m_tvBtn5 = null;
    target.m_tvBtn6 = null;

    // Each anonymous listener captures target, so clearing it stops the views from keeping the
    // fragment reachable.
    text1ViewRef.setOnClickListener(null);
    text1ViewRef = null;
    text2ViewRef.setOnClickListener(null);
    text2ViewRef = null;
    text3ViewRef.setOnClickListener(null);
    text3ViewRef = null;
    text4ViewRef.setOnClickListener(null);
    text4ViewRef = null;
    text5ViewRef.setOnClickListener(null);
    text5ViewRef = null;
    text6ViewRef.setOnClickListener(null);
    text6ViewRef = null;
    btnOkViewRef.setOnClickListener(null);
    btnOkViewRef = null;

    // Clearing target last is what makes the guard above reject any later unbind.
    this.target = null;
  }
}
