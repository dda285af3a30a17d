/*
 * Shows three top tabs, labelled to be activated, activated and picked up, each hosting its own
 * fragment class inside a FragmentTabHost. init creates the layout inflater and setUpView sets the
 * title and builds the tabs from m_fragmentArray. Tab position, fragment class, label and the
 * public status constants all share the same index order 0 to 2.
 */
package com.jalnoria.attorneyuser;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalnoria.attorneyuser.base.FragmentActivityBase;
import com.jalnoria.attorneyuser.utils.Utils;

/*卡券*/
public class DistributeCardVoucherActivity extends FragmentActivityBase{
    private FragmentTabHost m_tabHost = null;
    private LayoutInflater m_layoutInflater = null;
    /**
     * Index i holds the fragment for tab i, so this order must stay aligned with the three status
     * constants and the labels in initView.
     */
    private Class<?> m_fragmentArray[] = { DistributeCardVoucherFragment1.class, DistributeCardVoucherFragment2.class, DistributeCardVoucherFragment3.class };

    /**
     * These values equal the tab indexes, so each one names both a card status and its tab
     * position.
     */
    public static final int CARD_VOUCHER_TO_BE_ACTIVATED = 0; /*待激活*/
    public static final int CARD_VOUCHER_ALREADY_ACTIVATED = 1; /*已激活*/
    public static final int CARD_VOUCHER_ALREADY_OVER = 2; /*已提货*/

    @Override
    protected void init() {
        super.init();
        // initView inflates tab indicators with this inflater, so it must be set before setUpView
        // runs.
        m_layoutInflater = LayoutInflater.from (this);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.distribute_fragment_common_tab_host;
    }

    @Override
    protected void setUpView() {
        Utils.initCommonTitle(DistributeCardVoucherActivity.this,"我的卡券",true);
        initView ();
    }

    private void initView(){
        m_tabHost = (FragmentTabHost)findViewById (android.R.id.tabhost);
        // Links the host to the support fragment manager, with realtabcontent as the container
        // each tab's fragment is placed in.
        m_tabHost.setup (this,getSupportFragmentManager (),R.id.realtabcontent);
        for ( int i = 0 ; i < m_fragmentArray.length ;i ++)
        {
            View tabIndicator_View = null;
            if(i == 0){
                tabIndicator_View = m_layoutInflater.inflate (R.layout.distribute_top_tab_item,null);
                TextView tv = (TextView)tabIndicator_View.findViewById (R.id.tv_text);
                tv.setText("待激活");
            }else if(i == 1){
                tabIndicator_View = m_layoutInflater.inflate (R.layout.distribute_top_tab_item,null);
                TextView tv = (TextView)tabIndicator_View.findViewById (R.id.tv_text);
                tv.setText("已激活");
            }else {
                tabIndicator_View = m_layoutInflater.inflate (R.layout.distribute_top_tab_item,null);
                TextView tv = (TextView)tabIndicator_View.findViewById (R.id.tv_text);
                tv.setText("已提货");
            }
            // The tab tag is the index as a string ("0", "1", "2"), and the fragment is created
            // with no arguments.
            TabHost.TabSpec tabSpec = m_tabHost.newTabSpec (i + "").setIndicator (tabIndicator_View);
            m_tabHost.addTab (tabSpec,m_fragmentArray [i],null);
        }
        // Applied after the loop, once every tab exists, so the divider background spans the whole
        // tab strip.
        m_tabHost.getTabWidget ().setBackgroundResource (R.drawable.distribute_bitmap_lottery_spliter);
    }
}
