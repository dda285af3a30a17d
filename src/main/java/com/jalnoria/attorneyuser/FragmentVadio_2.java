/*
 * Builds a four-section course screen, each section a RecyclerView with its own adapter, section
 * label and container. initView sets up the lists and click handlers; each handler opens
 * VadioWebViewActivity1 with the tapped item's link. getData fetches the index, decrypts the
 * payload and parses it with Gson into ResponseVadioBean_1, then fills the adapters, labels and
 * section visibility. Sections 3 and 4 show at most four items plus a "more" control; the full
 * list is kept in a field so a tap on that control can show every item. The getData callback uses
 * adapters created in initView, so initView must run first.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter1;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter2;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter3;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter4;
import com.jalnoria.attorneyuser.base.BaseHttpFragment;
import com.jalnoria.attorneyuser.bean.base.VadioCourseBean;
import com.jalnoria.attorneyuser.bean.base.VadioDiscussBean;
import com.jalnoria.attorneyuser.bean.base.VadioInvoiceBean;
import com.jalnoria.attorneyuser.bean.base.VadioLawyerBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseVadioBean_1;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentVadio_2 extends BaseHttpFragment {

    /**
     * Full course list, filled only when a load returns more than four items; the ll_more3 click
     * shows it in section 3.
     */
    private List<VadioCourseBean> m_arrData3;
    /**
     * Full discussion list, filled only when a load returns more than four items; the ll_more4
     * click shows it in section 4.
     */
    private List<VadioDiscussBean> m_arrData4;
    /**
     * One adapter per section; each is created in initView and filled in getData.
     */
    private VadioGridViewAdapter1 m_vadioGridViewAdapter1;
    private VadioGridViewAdapter2 m_vadioGridViewAdapter2;
    private VadioGridViewAdapter3 m_vadioGridViewAdapter3;
    private VadioGridViewAdapter4 m_vadioGridViewAdapter4;
    /**
     * Per section: its list, its label (set from the response) and its container (hidden when the
     * list is empty).
     */
    @BindView(R.id.recycler_view_1)
    RecyclerView m_recyclerView1;
    @BindView(R.id.recycler_view_2)
    RecyclerView m_recyclerView2;
    @BindView(R.id.recycler_view_3)
    RecyclerView m_recyclerView3;
    @BindView(R.id.recycler_view_4)
    RecyclerView m_recyclerView4;
    @BindView(R.id.tv_text_1)
    TextView m_tvText1;
    @BindView(R.id.tv_text_2)
    TextView m_tvText2;
    @BindView(R.id.tv_text_3)
    TextView m_tvText3;
    @BindView(R.id.tv_text_4)
    TextView m_tvText4;
    @BindView(R.id.ll_item_1)
    LinearLayout m_llItem1;
    @BindView(R.id.ll_item_2)
    LinearLayout m_llItem2;
    @BindView(R.id.ll_item_3)
    LinearLayout m_llItem3;
    @BindView(R.id.ll_item_4)
    LinearLayout m_llItem4;
    /**
     * The "more" rows for sections 3 and 4 are visible only while their section is cut to four
     * items.
     */
    @BindView(R.id.ll_more3)
    LinearLayout m_llMore3;
    @BindView(R.id.ll_more4)
    LinearLayout m_llMore4;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_vadio_2;
    }

    @Override
    protected void initView() {
        // Sets the shared title bar inside this fragment's content view to a fixed heading.
        Utils.initCommonTitle(getContentView(), "律界学院");

        m_vadioGridViewAdapter1 = new VadioGridViewAdapter1();
        m_vadioGridViewAdapter2 = new VadioGridViewAdapter2();
        m_vadioGridViewAdapter3 = new VadioGridViewAdapter3();
        m_vadioGridViewAdapter4 = new VadioGridViewAdapter4();
        // 10 dp converted to pixels, used as both the horizontal and the vertical gap in both
        // grids.
        int decorationWidth = Utils.dp2px(getMContext(), 10);
        // Each RecyclerView needs its own layout manager instance, so the two-column grids for
        // sections 2 and 4 each get one.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getMContext(), 2);
        GridLayoutManager layoutManager4 = new GridLayoutManager(getMContext(), 2);
        // Sections 1 and 3 are vertical lists; sections 2 and 4 are two-column grids.
        m_recyclerView1.setLayoutManager(new LinearLayoutManager(getMContext(), LinearLayoutManager.VERTICAL, false));
        m_recyclerView1.setItemAnimator(new DefaultItemAnimator());
        m_recyclerView1.setAdapter(m_vadioGridViewAdapter1);
        m_recyclerView1.setNestedScrollingEnabled(false); //禁止滚动
        m_recyclerView2.setLayoutManager(layoutManager2);
        m_recyclerView2.addItemDecoration(new GridSpacingItemDecoration(decorationWidth, decorationWidth, true));
        m_recyclerView2.setAdapter(m_vadioGridViewAdapter2);
        m_recyclerView2.setNestedScrollingEnabled(false); //禁止滚动

        m_recyclerView3.setLayoutManager(new LinearLayoutManager(getMContext(), LinearLayoutManager.VERTICAL, false));
        m_recyclerView3.setItemAnimator(new DefaultItemAnimator());
        m_recyclerView3.setAdapter(m_vadioGridViewAdapter3);
        m_recyclerView3.setNestedScrollingEnabled(false); //禁止滚动
        m_recyclerView4.setLayoutManager(layoutManager4);
        m_recyclerView4.addItemDecoration(new GridSpacingItemDecoration(decorationWidth, decorationWidth, true));

        m_recyclerView4.setAdapter(m_vadioGridViewAdapter4);
        m_recyclerView4.setNestedScrollingEnabled(false); //禁止滚动

        // The listener receives the item as Object and casts it to the bean type this adapter
        // holds; any other type would throw ClassCastException.
        m_vadioGridViewAdapter1.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
                Intent intent = new Intent(getMContext(), VadioWebViewActivity1.class);
                VadioInvoiceBean item = (VadioInvoiceBean) data;
                intent.putExtra("title", "");
                // The suffix begins with '&', so it adds to a query string already on the link: a
                // link ending "?id=5" becomes "?id=5&platform=android&client=lawyer".
                intent.putExtra("webViewUrl", item.getLink() + "&platform=android&client=lawyer");
                getMContext().startActivity(intent);
            }
        });
        // Same flow for section 2, with lawyer items.
        m_vadioGridViewAdapter2.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
                Intent intent = new Intent(getMContext(), VadioWebViewActivity1.class);
                VadioLawyerBean item = (VadioLawyerBean) data;
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", item.getLink() + "&platform=android&client=lawyer");
                getMContext().startActivity(intent);
            }
        });
        // Same flow for section 3, with course items.
        m_vadioGridViewAdapter3.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
                Intent intent = new Intent(getMContext(), VadioWebViewActivity1.class);
                VadioCourseBean item = (VadioCourseBean) data;
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", item.getLink() + "&platform=android&client=lawyer");
                getMContext().startActivity(intent);
            }
        });
        // Same flow for section 4, with discussion items.
        m_vadioGridViewAdapter4.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
                Intent intent = new Intent(getMContext(), VadioWebViewActivity1.class);
                VadioDiscussBean item = (VadioDiscussBean) data;
                intent.putExtra("title", "");
                intent.putExtra("webViewUrl", item.getLink() + "&platform=android&client=lawyer");
                getMContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void getData() {
        ApiStores.userCourseIndex(new HttpCallback<ResponseBaseBean>() {

            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                // Status 1 is the only success case; any other status reports a failed load and
                // shows the server's error message.
                if (responseBaseBean.getStatus() == 1) {

                    // The data field is a string that is decrypted before Gson parses it;
                    // exceptions from either step are not caught here.
                    ResponseVadioBean_1 responseLawBean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), ResponseVadioBean_1.class);

                    List<VadioCourseBean> arrTemp3 = new ArrayList<>();
                    List<VadioDiscussBean> arrTemp4 = new ArrayList<>();

                    // With 7 courses the "more" row is shown, m_arrData3 copies all 7 and the
                    // adapter gets indices 0–3; with 4 or fewer, the adapter gets the list as
                    // returned and m_arrData3 is left as it was.
                    if (responseLawBean.getLevels().getCourse().getItems().size() > 4) {
                        m_llMore3.setVisibility(View.VISIBLE);
                        m_arrData3 = new ArrayList<>();
                        m_arrData3.addAll(responseLawBean.getLevels().getCourse().getItems());
                        for (int i = 0; i < 4; i++) {
                            arrTemp3.add(responseLawBean.getLevels().getCourse().getItems().get(i));
                        }
                        m_vadioGridViewAdapter3.setDataList(arrTemp3);
                    } else {
                        m_llMore3.setVisibility(View.GONE);
                        m_vadioGridViewAdapter3.setDataList(responseLawBean.getLevels().getCourse().getItems());
                    }
                    // Same four-item cut for the discussion section, with m_arrData4 holding the
                    // full list.
                    if (responseLawBean.getLevels().getDiscuss().getItems().size() > 4) {
                        m_llMore4.setVisibility(View.VISIBLE);
                        m_arrData4 = new ArrayList<>();
                        m_arrData4.addAll(responseLawBean.getLevels().getDiscuss().getItems());
                        for (int i = 0; i < 4; i++) {
                            arrTemp4.add(responseLawBean.getLevels().getDiscuss().getItems().get(i));
                        }
                        m_vadioGridViewAdapter4.setDataList(arrTemp4);
                    } else {
                        m_llMore4.setVisibility(View.GONE);
                        m_vadioGridViewAdapter4.setDataList(responseLawBean.getLevels().getDiscuss().getItems());
                    }

                    // Sections 1 and 2 get their full lists, with no cap.
                    m_vadioGridViewAdapter1.setDataList(responseLawBean.getLevels().getInvoice().getItems());
                    m_vadioGridViewAdapter2.setDataList(responseLawBean.getLevels().getLawyer().getItems());

                    m_tvText1.setText(responseLawBean.getLevels().getInvoice().getLabel());
                    m_tvText2.setText(responseLawBean.getLevels().getLawyer().getLabel());
                    m_tvText3.setText(responseLawBean.getLevels().getCourse().getLabel());
                    m_tvText4.setText(responseLawBean.getLevels().getDiscuss().getLabel());

                    // Each container is hidden when its list is empty, so an empty section shows
                    // neither its label nor its list.
                    if (responseLawBean.getLevels().getInvoice().getItems().size() > 0) {
                        m_llItem1.setVisibility(View.VISIBLE);
                    } else {
                        m_llItem1.setVisibility(View.GONE);
                    }
                    if (responseLawBean.getLevels().getLawyer().getItems().size() > 0) {
                        m_llItem2.setVisibility(View.VISIBLE);
                    } else {
                        m_llItem2.setVisibility(View.GONE);
                    }
                    if (responseLawBean.getLevels().getCourse().getItems().size() > 0) {
                        m_llItem3.setVisibility(View.VISIBLE);
                    } else {
                        m_llItem3.setVisibility(View.GONE);
                    }
                    if (responseLawBean.getLevels().getDiscuss().getItems().size() > 0) {
                        m_llItem4.setVisibility(View.VISIBLE);
                    } else {
                        m_llItem4.setVisibility(View.GONE);
                    }

                    // Reports the outcome of the load to the base fragment, in both the success
                    // and the failure branches.
                    executeOnLoadDataSuccess(true);

                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                // A request failure only reports the failed load; unlike the bad-status branch, no
                // message is shown here.
                executeOnLoadDataSuccess(false);
            }

            // The start and finish hooks are required by the callback but do nothing here.
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    /**
     * Handles the three clickable views; FragmentVadio_2_ViewBinding attaches the listeners that
     * call this method.
     */
    @OnClick({R.id.iv_pic, R.id.ll_more3, R.id.ll_more4})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pic: {
                Intent intent = new Intent(getMContext(), DocumentActivity.class);
                // checkVip is passed as the string "0", not as a boolean or number.
                intent.putExtra("checkVip", "0");
                startActivity(intent);
            }
            break;
            case R.id.ll_more3: {
                // The "more" row is visible only after a load with more than four courses, and
                // that same branch sets m_arrData3. So this swaps in the full list, then hides the
                // row so it cannot be tapped again.
                m_vadioGridViewAdapter3.setDataList(m_arrData3);
                m_llMore3.setVisibility(View.GONE);
            }
            break;

            case R.id.ll_more4: {
                // Same expansion for the discussion section, using m_arrData4.
                m_vadioGridViewAdapter4.setDataList(m_arrData4);
                m_llMore4.setVisibility(View.GONE);
            }
            break;
        }
    }
}
