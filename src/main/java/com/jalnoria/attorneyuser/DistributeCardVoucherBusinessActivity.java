/*
 * Shows two top tabs, sell and buy, each hosting its own fragment class in a FragmentTabHost. init
 * creates the layout inflater, and setUpView sets the title and builds one tab per entry of
 * m_fragmentArray. The public constants give each tab's index, and initView relies on that same
 * order for the labels.
 */
package com.jalnoria.attorneyuser;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalnoria.attorneyuser.base.FragmentActivityBase;
import com.jalnoria.attorneyuser.utils.Utils;

/*卡券买卖*/
public class DistributeCardVoucherBusinessActivity extends FragmentActivityBase{
    private FragmentTabHost m_tabHost = null;
    private LayoutInflater m_layoutInflater = null;
    /**
     * Index order matches CARD_VOUCHER_BUSINESS_SELL (0) and _BUY (1) and the labels in initView.
     */
    private Class<?> m_fragmentArray[] = { DistributeCardVoucherBusinessFragment1.class, DistributeCardVoucherBusinessFragment2.class };

    public static final int CARD_VOUCHER_BUSINESS_SELL = 0; /*卖出*/
    public static final int CARD_VOUCHER_BUSINESS_BUY = 1; /*买入*/

    @Override
    protected void init() {
        super.init();
        // initView inflates the tab indicators with this, so init must have run before setUpView.
        m_layoutInflater = LayoutInflater.from (this);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.distribute_fragment_common_tab_host;
    }

    @Override
    protected void setUpView() {
        Utils.initCommonTitle(DistributeCardVoucherBusinessActivity.this,"卡券买卖",true);
        initView ();
    }

    private void initView(){
        m_tabHost = (FragmentTabHost)findViewById (android.R.id.tabhost);
        // Each tab's fragment is placed in the realtabcontent container, managed by the support
        // fragment manager.
        m_tabHost.setup (this,getSupportFragmentManager (),R.id.realtabcontent);
        for ( int i = 0 ; i < m_fragmentArray.length ;i ++)
        {
            View tabIndicator_View = null;
            if(i == 0){
                tabIndicator_View = m_layoutInflater.inflate (R.layout.distribute_top_tab_item,null);
                TextView tv = (TextView)tabIndicator_View.findViewById (R.id.tv_text);
                tv.setText("卖出");
            }else {
                tabIndicator_View = m_layoutInflater.inflate (R.layout.distribute_top_tab_item,null);
                TextView tv = (TextView)tabIndicator_View.findViewById (R.id.tv_text);
                tv.setText("买入");
            }
            // Tags are the index as text, "0" for sell and "1" for buy, matching the constants
            // above; no arguments are passed to the fragments.
            TabHost.TabSpec tabSpec = m_tabHost.newTabSpec (i + "").setIndicator (tabIndicator_View);
            m_tabHost.addTab (tabSpec,m_fragmentArray [i],null);
        }
        // Set after all tabs are added, so the background covers the full tab widget.
        m_tabHost.getTabWidget ().setBackgroundResource (R.drawable.distribute_bitmap_lottery_spliter);
    }
}
