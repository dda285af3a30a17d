/*
 * Builds the home tab: a ViewPager of two child fragments under a tab strip, plus a popup list of
 * the same page names. m_textArray and m_fragmentArray are parallel, so index i names page i in
 * the strip, the pager and the popup. Tapping a popup row jumps the pager there and hides the
 * popup.
 */
package com.jalnoria.attorneyuser;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.attorneyuser.adapter.MyFrPagerAdapter;
import com.jalnoria.attorneyuser.base.BaseFragment;
import com.jalnoria.attorneyuser.view.PagerSlidingTabStrip;

/**
 * The home tab: its pages (asking a lawyer, the experts' form) under a title bar, with a strip
 * of their names; img_popup opens a list of the pages to jump to one.
 */
public class FragmentGroup extends BaseFragment {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip m_pagerSlidingTabStrip;
    @BindView(R.id.pager)
    ViewPager m_viewPager;
    @BindView(R.id.tv_title)
    TextView m_tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView m_ivRight;
    @BindView(R.id.popup_layout)
    RelativeLayout m_rlPop;
    @BindView(R.id.popup_recycler)
    RecyclerView m_rvPopup;

    private final String[] m_textArray = {"法律咨询", "专家咨询"};
    /**
     * Both fragments are created once, with this fragment, and handed to the pager adapter through
     * the child fragment manager.
     */
    private final Fragment[] m_fragmentArray = {new FragmentGroupAsk_1(), new FragmentGroupExperts()};

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void initView() {
        m_tvTitle.setText("首页");
        m_viewPager.setAdapter(new MyFrPagerAdapter(getChildFragmentManager(), m_textArray, m_fragmentArray));
        m_pagerSlidingTabStrip.setViewPager(m_viewPager);
        m_rvPopup.setLayoutManager(new LinearLayoutManager(getMContext()));
        m_rvPopup.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty subclass. The row layout's
                // root must be a TextView, because onBindViewHolder casts itemView to one.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_service_hall, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(m_textArray[position]);
                holder.itemView.setOnClickListener(v -> {
                    // The position doubles as the page index because the list is built from
                    // m_textArray.
                    m_viewPager.setCurrentItem(position);
                    m_rlPop.setVisibility(View.GONE);
                });
            }

            @Override
            public int getItemCount() {
                return m_textArray.length;
            }
        });
    }

    @OnClick(R.id.img_popup)
    public void onViewClick(View view) {
        // img_popup toggles the popup between shown and gone.
        m_rlPop.setVisibility(m_rlPop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
