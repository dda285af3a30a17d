/*
 * Shows a static convenience-query page with a fixed title and opens one of four activities
 * depending on which row was tapped.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jalnoria.attorneyuser.base.BaseFragment;
import com.jalnoria.attorneyuser.utils.Utils;

public class FragmentConvenience extends BaseFragment {

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_convenience;
    }

    /**
     * Nothing is loaded; the page content comes entirely from the layout.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(getContentView(),"便民查询");
    }

    /**
     * All four rows share this handler; the view id picks the destination.
     */
    @OnClick({R.id.ll_enterprise_msg, R.id.ll_hotline, R.id.ll_referee, R.id.ll_statute})
    public void onViewClick(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.ll_enterprise_msg:
                intent = new Intent(getMContext(),EnterpriseMsgActivity.class);
                break;
            case R.id.ll_hotline:
                intent = new Intent(getMContext(),HotLineActivity.class);
                break;
            case R.id.ll_referee:
                intent = new Intent(getMContext(),RefereeActivity.class);
                break;
            case R.id.ll_statute:
                intent = new Intent(getMContext(),StatuteActivity.class);
                break;
        }
        // Each bound id sets intent in the switch, so the started activity matches the tapped row.
        startActivity(intent);
    }
}
