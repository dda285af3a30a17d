/*
 * Shows three image buttons and reports the pressed one to the host activity as a string type id.
 * initData casts the activity to CallForType, and onViewClick maps each button id to "0", "1" or
 * "3" and passes it to sendContent.
 */
package com.jalnoria.attorneyuser;

import android.view.View;

import butterknife.OnClick;

import com.jalnoria.attorneyuser.base.BaseFragment;

public class FragmentLawsuit_1 extends BaseFragment {

    private CallForType m_ifCallForType;

    @Override
    protected void initData() {
        // The cast throws ClassCastException when the host activity does not implement
        // CallForType.
        m_ifCallForType=(CallForType)getActivity();
    }

    @OnClick({R.id.iv_btn1,R.id.iv_btn2,R.id.iv_btn3})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_btn1:
                m_ifCallForType.sendContent("0");
                break;
            case R.id.iv_btn2:
                m_ifCallForType.sendContent("1");
                break;
            case R.id.iv_btn3:
                m_ifCallForType.sendContent("3");
                break;
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_lawsuit_1;
    }

    /**
     * 标签类型
     */
    public interface CallForType{
        /**
         * Receives the type id of the pressed button.
         */
        void sendContent(String typeId);
    }
}
