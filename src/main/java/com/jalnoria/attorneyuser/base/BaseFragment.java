/*
 * Inflates the page's layout, binds its views with ButterKnife and makes a wait dialog on the host
 * activity, then calls initView and initData in that order. The dialog and the view bindings are
 * released in onDestroyView.
 */
package com.jalnoria.attorneyuser.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoria.attorneyuser.utils.dialog.WaitDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of a screen: shows the layout that setLayoutResourceId names, binds its views, then runs
 * initView and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected WaitDialog waitDialog;
    private View m_contentView;
    private Unbinder m_unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; container only supplies
        // the layout parameters.
        m_contentView = inflater.inflate(setLayoutResourceId(), container, false);
        m_unbinder = ButterKnife.bind(this, m_contentView);
        waitDialog = new WaitDialog(getMContext());
        initView();
        initData();
        return m_contentView;
    }

    protected abstract int setLayoutResourceId();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * getActivity is null while the fragment is detached, so this is only reliable from
     * onCreateView until the view is destroyed.
     */
    public Context getMContext() {
        return getActivity();
    }

    public View getContentView() {
        return m_contentView;
    }

    @Override
    public void onDestroyView() {
        waitDialog.dismiss();
        m_unbinder.unbind();
        super.onDestroyView();
    }
}
