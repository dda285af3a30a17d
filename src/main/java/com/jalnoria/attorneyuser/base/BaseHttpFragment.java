package com.jalnoria.attorneyuser.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


/**
 * A page whose content comes from the server: getData loads it when the page is made. While the
 * last load failed, the page is covered by a notice that loads it again when tapped.
 */
public abstract class BaseHttpFragment extends BaseFragment {
    private TextView m_tvLoadError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is wrapped in a FrameLayout so the notice can lie over it, whatever the root of
        // its layout is. getContentView still returns the inner layout.
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.addView(super.onCreateView(inflater, container, savedInstanceState));
        m_tvLoadError = BaseHttpCompatActivity.addLoadErrorNotice(page, this::getData);
        // The load runs after the notice exists, because its result sets the notice's visibility.
        getData();
        return page;
    }

    protected abstract void getData();

    protected void executeOnLoadDataSuccess(boolean bSuccess) {
        m_tvLoadError.setVisibility(bSuccess ? View.GONE : View.VISIBLE);
    }
}
