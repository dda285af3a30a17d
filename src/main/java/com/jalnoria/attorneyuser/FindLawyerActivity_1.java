/*
 * Shows a paged list of lawyers from ApiStores.getLawListIsFree, filtered by area, case type and a
 * one-shot search text. The filter bar exists twice: a copy inside the list header (m_vHeader) and
 * a pinned copy bound from the activity layout, which the scroll listener shows once the header
 * copy has scrolled away. Both copies write the same filter fields (m_strAddress, m_strMenuTypeID)
 * and relabel both sets of buttons, then call onRefreshView. Every requestData call first rebuilds
 * both sets of menus, loading the city and type lists from the server only until they are cached.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.jalnoria.attorneyuser.adapter.CityAdapter;
import com.jalnoria.attorneyuser.adapter.DistrictAdapter;
import com.jalnoria.attorneyuser.adapter.FragmentGroupFindLawyerAdapter_1;
import com.jalnoria.attorneyuser.adapter.MenuTypeAdapter;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseGridViewActivity;
import com.jalnoria.attorneyuser.bean.base.ChildBean;
import com.jalnoria.attorneyuser.bean.base.CityBean;
import com.jalnoria.attorneyuser.bean.base.LawyerBean;
import com.jalnoria.attorneyuser.bean.base.PriceBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseCityBean;
import com.jalnoria.attorneyuser.bean.response.ResponseClassificationBean;
import com.jalnoria.attorneyuser.bean.response.ResponseFindLawBean;
import com.jalnoria.attorneyuser.bean.response.ResponsePriceBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.view.menu.FilterMenu;
import com.jalnoria.attorneyuser.view.menu.FilterMenuList;
import com.jalnoria.attorneyuser.view.menu.FilterMenuTwoList;
import com.jalnoria.attorneyuser.view.menu.OnFilterMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FindLawyerActivity_1 extends BaseGridViewActivity {

    /**
     * Pinned copies, bound by id from the activity layout; the header copies use the same ids but
     * are looked up inside m_vHeader.
     */
    @BindView(R.id.btn1)
    FilterMenu m_filterMenuCityTop;
    @BindView(R.id.btn2)
    FilterMenu m_filterMenuTypeTop;
    @BindView(R.id.ll_pop)
    LinearLayout m_llPopTop;

    /**
     * Header copies, found in initLayoutManager.
     */
    private FilterMenu m_filterMenuCity;
    private FilterMenu m_filterMenuType;

    /**
     * Once loaded, index 0 of each list holds the added "全部" entry, which the click handlers treat
     * as "no filter".
     */
    private ArrayList<CityBean> m_arrCityBeans;
    private List<PriceBean> m_arrPriceBean;

    private FragmentGroupFindLawyerAdapter_1 m_fragmentGroupFindLawyerAdapter = new FragmentGroupFindLawyerAdapter_1();

    /**
     * Either empty (all areas), or city plus "," plus a district short name after a district click.
     */
    private String m_strAddress = "";   //城市
    private String m_strCity = "";      // the city picked in the header filter, until a district is picked
    private String m_strCityTop = "";   // the same in the pinned copy
    /**
     * Empty means no case type filter; otherwise the getNum of the chosen PriceBean.
     */
    private String m_strMenuTypeID = "";
    /**
     * Set only for the duration of a search click, then emptied again.
     */
    private String m_strSearch = "";
    private LinearLayout m_llPop;
    private LinearLayout m_llMove;
    private EditText m_etSearch;
    private ImageView m_ivSearch;
    private View m_vHeader;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this,"免费咨询",true);
    }

    @Override
    protected void initData() {
        requestCityData();
        requestMenuTypeData();
    }

    @Override
    protected void initLayoutManager() {
        // Inflated against mRecyclerView for its layout params but not attached here;
        // addHeaderView below attaches it.
        m_vHeader = LayoutInflater.from(this).inflate(R.layout.common_head_find_lawyer_1,mRecyclerView, false);
        m_filterMenuCity = m_vHeader.findViewById(R.id.btn1);
        m_filterMenuType = m_vHeader.findViewById(R.id.btn2);
        m_llPop = m_vHeader.findViewById(R.id.ll_pop);
        m_llMove = m_vHeader.findViewById(R.id.ll_move);
        m_etSearch = m_vHeader.findViewById(R.id.edt_search);
        m_ivSearch = m_vHeader.findViewById(R.id.img_search);

        mRecyclerViewAdapter.addHeaderView(m_vHeader);
        mRecyclerView.setLoadMoreEnabled(true);

        // Registered here because the listener needs m_llMove and m_llPop from the header just
        // looked up.
        onScrollChangedListen();

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.one)       //分割线高度
                .setColorResource(R.color.colorLightGrey)   //分割线颜色
                .build();
        mRecyclerView.addItemDecoration(divider);

        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FindLawyerActivity_1.this, LawyerDetailsListActivity.class);
                // The position is used directly as an index into the adapter's list data.
                intent.putExtra("law_id", m_fragmentGroupFindLawyerAdapter.getListData().get(position).getId());
                startActivity(intent);
            }
        });

        m_ivSearch.setOnClickListener(v -> {
            // The search text only reaches a request that onRefreshView starts before it returns,
            // since m_strSearch is emptied on the next lines; later page loads and filter changes
            // send an empty search.
            m_strSearch = m_etSearch.getText().toString().trim();
            onRefreshView();
            m_etSearch.setText("");
            m_strSearch = "";
            Utils.hintKeyboard(this, m_etSearch);
        });
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_fragmentGroupFindLawyerAdapter;
    }

    @Override
    protected void requestData() {
        // These rebuild both sets of filter menus with new adapters on every load, so highlighted
        // rows start fresh while the filter strings and button labels are kept.
        requestCityData();
        requestMenuTypeData();
        // mCurrentPage comes from the base class, so the same call serves the first page and each
        // further page.
        ApiStores.getLawListIsFree(m_strAddress, m_strMenuTypeID, mCurrentPage, m_strSearch, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                // Only status 1 counts as success; any other status ends the load as an error and
                // shows the server's message.
                if (bean.getStatus() == 1) {
                    ResponseFindLawBean responseFindLawBean = new ResponseDataUtils<ResponseFindLawBean>().getListData(bean.getData(), ResponseFindLawBean.class);
                    executeOnLoadDataSuccess(responseFindLawBean.getData(), true);
                } else {
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(FindLawyerActivity_1.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {
                // Runs after both success and failure, so the base class can end its loading state
                // either way.
                executeOnLoadFinish();
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_fragment_group_find_lawyer;
    }

    /**
     * 请求城市数据
     */
    protected void requestCityData() {
        // With a cached list no request is made; the menus are rebuilt from it at once.
        if (m_arrCityBeans != null && m_arrCityBeans.size() > 0) {
            initMenuCity();
            return;
        }

        ApiStores.getCity(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (1 == bean.getStatus()) {
                    ResponseCityBean responseCityBean = new ResponseDataUtils<ResponseCityBean>().getListData(bean.getData(), ResponseCityBean.class);
                    m_arrCityBeans = responseCityBean.getData();
                    // Inserted after every fetch, so the sentinel sits at index 0 and the real
                    // cities start at 1.
                    m_arrCityBeans.add(0, new CityBean("全部"));
                    initMenuCity();
                } else {
                    // The wait dialog is closed here only when the server reports an error.
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    FailureDataUtils.showServerReturnErrorMessageFragment(FindLawyerActivity_1.this, bean);
                }
            }

            // On a network failure nothing happens, so the area menus are not set up until a later
            // requestData succeeds.
            @Override
            public void OnFailure(String message) {

            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    /**
     * 请求类型
     */
    protected void requestMenuTypeData() {
        if (m_arrPriceBean != null && m_arrPriceBean.size() > 0) {
            initMenuType();
            return;
        }

        ApiStores.getProfessionList(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                if (1 == bean.getStatus()) {
                    ResponseClassificationBean responseClassificationBean = new ResponseDataUtils<ResponseClassificationBean>().getListData(bean.getData(), ResponseClassificationBean.class);

                    // Only the children of the first classification become menu entries; this
                    // needs at least one classification, as get(0) throws on an empty list.
                    ResponsePriceBean tempPriceBean = responseClassificationBean.getData().get(0);

                    m_arrPriceBean = tempPriceBean.getChild();

                    // The sentinel goes to index 0, ahead of the real types, just as for cities.
                    m_arrPriceBean.add(0, new PriceBean("全部"));

                    initMenuType();
                } else {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    FailureDataUtils.showServerReturnErrorMessageFragment(FindLawyerActivity_1.this, bean);
                }
            }

            @Override
            public void OnFailure(String message) {

            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    /**
     * 初始化地区列表
     */
    private void initMenuCity() {
        // Each call builds new lists and adapters and sets the popup again, replacing those of the
        // previous call.
        final FilterMenuTwoList filterMenuMultiList = new FilterMenuTwoList(this);
        final CityAdapter cityAdapter = new CityAdapter(this, m_arrCityBeans, R.drawable.normal, R.drawable.press);
        // The district column starts with the children of the index 0 entry, which is the added
        // sentinel.
        final DistrictAdapter districtAdapter = new DistrictAdapter(this, m_arrCityBeans.get(0).getChild(), R.drawable.normal, R.drawable.press);
        filterMenuMultiList.setParentAdapter(cityAdapter);
        filterMenuMultiList.setChildrenAdapter(districtAdapter);
        filterMenuMultiList.setOnParentFilterMenuItemClickListener(new OnFilterMenuItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                cityAdapter.setPressPostion(i);
                cityAdapter.notifyDataSetChanged();
                CityBean cityBean = (CityBean) adapterView.getItemAtPosition(i);
                districtAdapter.setDataNotify(cityBean.getChild());
                // Switching city clears the district highlight, since the district list now
                // belongs to another city.
                districtAdapter.setPressPostion(-1);
                filterMenuMultiList.setParentSelection(0);

                // Picking the sentinel clears the area filter and closes both popups at once; the
                // list is refreshed only if the header button showed a district, so picking "全部"
                // twice makes one request.
                if ("全部".equals(cityBean.getShortname())) {
                    m_strAddress = "";
                    if (!m_filterMenuCity.getText().equals("区域")) {
                        onRefreshView();
                    }
                    m_filterMenuCity.setText("区域");
                    m_filterMenuCity.hidePopup();

                    m_filterMenuCityTop.setText("区域");
                    m_filterMenuCityTop.hidePopup();
                } else {
                    // Only remembered: the address changes when a district of the city is picked.
                    m_strCity = cityBean.getShortname();
                }
            }
        });

        filterMenuMultiList.setOnChildrenFilterMenuItemClickListener(new OnFilterMenuItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                districtAdapter.setPressPostion(i);
                districtAdapter.notifyDataSetChanged();
                ChildBean tempChildBean = (ChildBean) adapterView.getItemAtPosition(i);

                // Example: city "A" then district "B" gives "A,B"; a second district "C" gives "A,C".
                String strAddress = m_strAddress;
                m_strAddress = m_strCity + "," + tempChildBean.getShortname();

                // Refresh is skipped when the same city and district are picked again.
                if (!m_strAddress.equals(strAddress))
                    onRefreshView();
                m_filterMenuCity.setText(tempChildBean.getShortname());
                m_filterMenuCity.hidePopup();

                m_filterMenuCityTop.setText(tempChildBean.getShortname());
                m_filterMenuCityTop.hidePopup();
            }
        });

        // Scrolls the list first so the header's filter bar sits in place before the popup opens
        // under m_llPop.
        m_filterMenuCity.setPopupView(new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object data) {
                MoveToPosition();
                m_filterMenuCity.showPopUpWindow(filterMenuMultiList, m_llPop);
            }
        });

        // Same menu for the pinned bar; it writes the same m_strAddress and labels as the header
        // menu, so both bars always show the same filter.
        final FilterMenuTwoList filterMenuMultiListTop = new FilterMenuTwoList(this);
        final CityAdapter cityAdapterTop = new CityAdapter(this, m_arrCityBeans, R.drawable.normal, R.drawable.press);
        final DistrictAdapter districtAdapterTop = new DistrictAdapter(this, m_arrCityBeans.get(0).getChild(), R.drawable.normal, R.drawable.press);
        filterMenuMultiListTop.setParentAdapter(cityAdapterTop);
        filterMenuMultiListTop.setChildrenAdapter(districtAdapterTop);
        filterMenuMultiListTop.setOnParentFilterMenuItemClickListener(new OnFilterMenuItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                cityAdapterTop.setPressPostion(i);
                cityAdapterTop.notifyDataSetChanged();
                CityBean cityBean = (CityBean) adapterView.getItemAtPosition(i);
                districtAdapterTop.setDataNotify(cityBean.getChild());
                districtAdapterTop.setPressPostion(-1);
                filterMenuMultiListTop.setParentSelection(0);

                if ("全部".equals(cityBean.getShortname())) {
                    m_strAddress = "";
                    if (!m_filterMenuCity.getText().equals("区域")) {
                        onRefreshView();
                    }
                    m_filterMenuCity.setText("区域");
                    m_filterMenuCity.hidePopup();

                    m_filterMenuCityTop.setText("区域");
                    m_filterMenuCityTop.hidePopup();
                } else {
                    // Kept apart from m_strCity, so a district picked in this menu is joined with
                    // the city last picked in this menu, not in the header one.
                    m_strCityTop = cityBean.getShortname();
                }
            }
        });

        filterMenuMultiListTop.setOnChildrenFilterMenuItemClickListener(new OnFilterMenuItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                districtAdapterTop.setPressPostion(i);
                districtAdapterTop.notifyDataSetChanged();
                ChildBean tempChildBean = (ChildBean) adapterView.getItemAtPosition(i);

                String strAddress = m_strAddress;
                // Same rule as the header menu: "A" then "B" gives "A,B", and picking the same
                // pair again makes no request.
                m_strAddress = m_strCityTop + "," + tempChildBean.getShortname();

                if (!m_strAddress.equals(strAddress))
                    onRefreshView();
                m_filterMenuCity.setText(tempChildBean.getShortname());
                m_filterMenuCity.hidePopup();

                m_filterMenuCityTop.setText(tempChildBean.getShortname());
                m_filterMenuCityTop.hidePopup();
            }
        });

        m_filterMenuCityTop.setPopupView(new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object data) {
                // No scrolling here, as the pinned bar is already at the top of the screen.
                m_filterMenuCityTop.showPopUpWindow(filterMenuMultiListTop, m_llPopTop);
            }
        });
    }

    /**
     * 初始化类型列表
     */
    private void initMenuType() {
        final FilterMenuList menuList = new FilterMenuList(this);
        final MenuTypeAdapter adapter = new MenuTypeAdapter(this, m_arrPriceBean, R.drawable.normal, R.drawable.press);
        menuList.setAdapter(adapter);
        menuList.setOnFilterMenuItemClickListener(new OnFilterMenuItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setPressPostion(i);
                adapter.notifyDataSetChanged();

                PriceBean priceBean = (PriceBean) adapterView.getItemAtPosition(i);
                // The sentinel resets both labels and clears the type id; any other entry puts its
                // name on both buttons.
                if ("全部".equals(priceBean.getName())) {
                    m_filterMenuType.setText("案件类型");
                    m_filterMenuTypeTop.setText("案件类型");
                    m_strMenuTypeID = "";
                } else {
                    m_strMenuTypeID = priceBean.getNum();
                    m_filterMenuType.setText(priceBean.getName());
                    m_filterMenuTypeTop.setText(priceBean.getName());
                }

                // Only this menu's popup is closed; the pinned type button keeps its own popup.
                m_filterMenuType.hidePopup();

                // Unlike the area menu, this refreshes on every pick, including picking the
                // current type again.
                onRefreshView();
            }
        });

        m_filterMenuType.setPopupView(new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object data) {
                MoveToPosition();
                m_filterMenuType.showPopUpWindow(menuList, m_llPop);
            }
        });

        final FilterMenuList menuListTop = new FilterMenuList(this);
        final MenuTypeAdapter adapterTop = new MenuTypeAdapter(this, m_arrPriceBean, R.drawable.normal, R.drawable.press);
        menuListTop.setAdapter(adapterTop);
        menuListTop.setOnFilterMenuItemClickListener(new OnFilterMenuItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapterTop.setPressPostion(i);
                adapterTop.notifyDataSetChanged();

                PriceBean priceBean = (PriceBean) adapterView.getItemAtPosition(i);
                if ("全部".equals(priceBean.getName())) {
                    m_filterMenuType.setText("案件类型");
                    m_filterMenuTypeTop.setText("案件类型");
                    m_strMenuTypeID = "";
                } else {
                    m_strMenuTypeID = priceBean.getNum();
                    m_filterMenuType.setText(priceBean.getName());
                    m_filterMenuTypeTop.setText(priceBean.getName());
                }

                // Closes only the pinned popup; both labels were already updated above.
                m_filterMenuTypeTop.hidePopup();

                onRefreshView();
            }
        });

        m_filterMenuTypeTop.setPopupView(new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object data) {
                m_filterMenuTypeTop.showPopUpWindow(menuListTop, m_llPopTop);
            }
        });
    }

    /**
     * 滚动位置
     */
    private void MoveToPosition() {
        // Scrolls only while the view at adapter position 1 is on screen and -top is less than the
        // header height minus the pinned bar height. Example: header 400, pinned bar 100, top -50,
        // m_llMove 300, m_llPop 100: 50 < 300, so it scrolls by 300 + (-50) - 100 = 150.
        View v = manager.findViewByPosition(1);
        if (v != null && -v.getTop() < m_vHeader.getHeight() - m_llPopTop.getHeight()) {
            mRecyclerView.scrollBy(0, m_llMove.getHeight() + v.getTop() - m_llPop.getHeight());
        }
    }

    /**
     * 监听滚动
     */
    private void onScrollChangedListen() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The pinned bar is hidden while -top of the view at position 1 is at most
                // m_llMove height minus m_llPop height, else shown; with 300 and 100, top -150
                // hides it (150 <= 200) and top -250 shows it.
                View v = manager.findViewByPosition(1);
                if (v != null) {
                    Log.d("--------->", "" + (-v.getTop()) + "@" + m_llMove.getHeight() + "@" + m_llPop.getHeight());
                    if (-v.getTop() <= m_llMove.getHeight() - m_llPop.getHeight()) {
                        m_llPopTop.setVisibility(View.GONE);
                    } else {
                        m_llPopTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Once the view at position 1 has left the screen, the header bar is gone too,
                    // so the pinned bar stays visible.
                    m_llPopTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
