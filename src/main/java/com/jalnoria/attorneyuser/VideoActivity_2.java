/*
 * Builds the video-section screen from a single userCourseIndex response: a rotating banner and
 * three sections (a two-column lawyer grid, a vertical course list and a two-column discuss grid).
 * initView creates the three adapters and attaches them, with item click handlers that open
 * VadioWebViewActivity1. getData then decrypts and parses the response and fills the sections,
 * showing at most four course and four discuss items. When a list has more than four items, the
 * full list is kept in a field, and onViewClick swaps it in when the matching "more" row is
 * tapped. The banner turns only between onResume and onStop.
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
import com.joker.pager.BannerPager;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter2;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter3;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter4;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.BannerBean;
import com.jalnoria.attorneyuser.bean.base.VadioCourseBean;
import com.jalnoria.attorneyuser.bean.base.VadioDiscussBean;
import com.jalnoria.attorneyuser.bean.base.VadioLawyerBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseVadioBean_1;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.UtilsBanner;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/** 视频专区 **/
public class VideoActivity_2 extends BaseHttpCompatActivity {
    /**
     * The bound view fields are assigned by VideoActivity_2_ViewBinding from these layout ids and
     * set back to null by its unbind.
     */
    @BindView(R.id.banner_pager)
    BannerPager             m_bpBanner;
    @BindView(R.id.ll_item_2)
    LinearLayout            m_llItem2;
    @BindView(R.id.ll_item_3)
    LinearLayout            m_llItem3;
    @BindView(R.id.ll_item_4)
    LinearLayout            m_llItem4;
    @BindView(R.id.ll_more3)
    LinearLayout            m_llMore3;
    @BindView(R.id.ll_more4)
    LinearLayout            m_llMore4;
    @BindView(R.id.recycler_view_2)
    RecyclerView            m_recyclerView2;
    @BindView(R.id.recycler_view_3)
    RecyclerView            m_recyclerView3;
    @BindView(R.id.recycler_view_4)
    RecyclerView            m_recyclerView4;
    @BindView(R.id.tv_text_2)
    TextView                m_tvText2;
    @BindView(R.id.tv_text_3)
    TextView                m_tvText3;
    @BindView(R.id.tv_text_4)
    TextView                m_tvText4;

    /**
     * Created in initView; getData and onViewClick later replace their data lists, so initView
     * must run before either.
     */
    private VadioGridViewAdapter2  m_vadioGridViewAdapter2;
    private VadioGridViewAdapter3  m_vadioGridViewAdapter3;
    private VadioGridViewAdapter4  m_vadioGridViewAdapter4;
    /**
     * Full course list, assigned only when the server returns more than four courses; onViewClick
     * hands it to adapter 3 to expand the section.
     */
    private List<VadioCourseBean>  m_arrData3;
    /**
     * Full discuss list, assigned under the same more-than-four rule as the course list and used
     * by the ll_more4 click.
     */
    private List<VadioDiscussBean> m_arrData4;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "视频专区", true);
        m_vadioGridViewAdapter2 = new VadioGridViewAdapter2();
        m_vadioGridViewAdapter3 = new VadioGridViewAdapter3();
        m_vadioGridViewAdapter4 = new VadioGridViewAdapter4();

        // Ten dp converted to pixels, passed as both spacing arguments to the decorations of the
        // two grids; the vertical course list gets no decoration.
        int spacing = Utils.dp2px(this, 10);
        boolean includeEdge = true;
        // Each grid gets its own manager instance because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView at a time.
        GridLayoutManager manager2 = new GridLayoutManager(this, 2);
        GridLayoutManager manager4 = new GridLayoutManager(this, 2);

        m_recyclerView2.setLayoutManager(manager2);
        m_recyclerView2.addItemDecoration(new GridSpacingItemDecoration(spacing, spacing, includeEdge));
        m_recyclerView2.setAdapter(m_vadioGridViewAdapter2);
        // Nested scrolling is turned off on each list, so its scroll gestures are not dispatched
        // as nested scrolls to a parent.
        m_recyclerView2.setNestedScrollingEnabled(false);

        m_recyclerView3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_recyclerView3.setItemAnimator(new DefaultItemAnimator());
        m_recyclerView3.setAdapter(m_vadioGridViewAdapter3);
        m_recyclerView3.setNestedScrollingEnabled(false);

        m_recyclerView4.setLayoutManager(manager4);
        m_recyclerView4.addItemDecoration(new GridSpacingItemDecoration(spacing, spacing, includeEdge));
        m_recyclerView4.setAdapter(m_vadioGridViewAdapter4);
        m_recyclerView4.setNestedScrollingEnabled(false);

        // Adapter 2 must deliver VadioLawyerBean items, or the cast throws. The suffix starts with
        // '&', so the link is expected to carry a query already: "…?id=5" becomes
        // "…?id=5&platform=android&client=lawyer".
        m_vadioGridViewAdapter2.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                Intent intent = new Intent(VideoActivity_2.this, VadioWebViewActivity1.class);
                VadioLawyerBean vadioLawyerBean = (VadioLawyerBean) object;
                intent.putExtra("title", vadioLawyerBean.getTitle());
                intent.putExtra("webViewUrl", vadioLawyerBean.getLink() + "&platform=android&client=lawyer");
                startActivity(intent);
            }
        });

        // Same flow for course items; adapter 3 must deliver VadioCourseBean objects.
        m_vadioGridViewAdapter3.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                Intent intent = new Intent(VideoActivity_2.this, VadioWebViewActivity1.class);
                VadioCourseBean vadioCourseBean = (VadioCourseBean) object;
                intent.putExtra("title", vadioCourseBean.getTitle());
                intent.putExtra("webViewUrl", vadioCourseBean.getLink() + "&platform=android&client=lawyer");
                startActivity(intent);
            }
        });

        // Same flow for discuss items; adapter 4 must deliver VadioDiscussBean objects.
        m_vadioGridViewAdapter4.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                Intent intent = new Intent(VideoActivity_2.this, VadioWebViewActivity1.class);
                VadioDiscussBean vadioDiscussBean = (VadioDiscussBean) object;
                intent.putExtra("title", vadioDiscussBean.getTitle());
                intent.putExtra("webViewUrl", vadioDiscussBean.getLink() + "&platform=android&client=lawyer");
                startActivity(intent);
            }
        });

    }

    /**
     * Hands the slides to UtilsBanner.bannerHalls, which gets a tap callback. That callback
     * receives a BannerBean and opens WebViewActivity with an empty title.
     */
    private void initBanner(List<BannerBean> arrData) {
        UtilsBanner.bannerHalls(this, m_bpBanner, arrData, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object object) {
                BannerBean bean = (BannerBean) object;
                String url = bean.getUrl();
                // Slides with a null URL do nothing when tapped.
                if (url != null) {
                    Intent intent = new Intent(VideoActivity_2.this, WebViewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("webViewUrl", bean.getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_vadio_2;
    }

    @Override
    protected void getData() {
        // Loads the whole page in one request. The three section lists, their labels and the
        // slides all come from the same parsed object.
        ApiStores.userCourseIndex(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                // Status 1 means success. The data field is decrypted first, and only the
                // decrypted text is parsed as JSON.
                if (bean.getStatus() == 1) {
                    String strDecrypt = Decrypt.getInstance().decrypt(bean.getData());
                    ResponseVadioBean_1 vadioBean_1 = new Gson().fromJson(strDecrypt, ResponseVadioBean_1.class);
                    List<VadioCourseBean> arrData3 = new ArrayList<>();
                    List<VadioDiscussBean> arrData4 = new ArrayList<>();
                    // Example: with 7 courses, the more row becomes visible, m_arrData3 holds all
                    // 7 and the adapter gets items 0 to 3. With 4 or fewer, the row is hidden, the
                    // adapter gets the server list directly and m_arrData3 is left untouched.
                    if (vadioBean_1.getLevels().getCourse().getItems().size() > 4) {
                        m_llMore3.setVisibility(View.VISIBLE);
                        m_arrData3 = new ArrayList<>();
                        m_arrData3.addAll(vadioBean_1.getLevels().getCourse().getItems());
                        for (int i = 0; i < 4; i++) {
                            arrData3.add(vadioBean_1.getLevels().getCourse().getItems().get(i));
                        }
                        m_vadioGridViewAdapter3.setDataList(arrData3);
                    } else {
                        m_llMore3.setVisibility(View.GONE);
                        m_vadioGridViewAdapter3.setDataList(vadioBean_1.getLevels().getCourse().getItems());
                    }

                    // Same trimming for discuss items: more than four shows the first four and
                    // keeps the rest in m_arrData4 for the ll_more4 click.
                    if (vadioBean_1.getLevels().getDiscuss().getItems().size() > 4) {
                        m_llMore4.setVisibility(View.VISIBLE);
                        m_arrData4 = new ArrayList<>();
                        m_arrData4.addAll(vadioBean_1.getLevels().getDiscuss().getItems());
                        for (int i = 0; i < 4; i++) {
                            arrData4.add(vadioBean_1.getLevels().getDiscuss().getItems().get(i));
                        }
                        m_vadioGridViewAdapter4.setDataList(arrData4);
                    } else {
                        m_llMore4.setVisibility(View.GONE);
                        m_vadioGridViewAdapter4.setDataList(vadioBean_1.getLevels().getDiscuss().getItems());
                    }
                    // The lawyer section is never trimmed and has no more row.
                    m_vadioGridViewAdapter2.setDataList(vadioBean_1.getLevels().getLawyer().getItems());
                    m_tvText2.setText(vadioBean_1.getLevels().getLawyer().getLabel());
                    m_tvText3.setText(vadioBean_1.getLevels().getCourse().getLabel());
                    m_tvText4.setText(vadioBean_1.getLevels().getDiscuss().getLabel());

                    // An empty section hides its whole container, label included, rather than
                    // showing an empty list.
                    if (vadioBean_1.getLevels().getLawyer().getItems().size() > 0) {
                        m_llItem2.setVisibility(View.VISIBLE);
                    } else {
                        m_llItem2.setVisibility(View.GONE);
                    }
                    if (vadioBean_1.getLevels().getCourse().getItems().size() > 0) {
                        m_llItem3.setVisibility(View.VISIBLE);
                    } else {
                        m_llItem3.setVisibility(View.GONE);
                    }
                    if (vadioBean_1.getLevels().getDiscuss().getItems().size() > 0) {
                        m_llItem4.setVisibility(View.VISIBLE);
                    } else {
                        m_llItem4.setVisibility(View.GONE);
                    }

                    // The banner is built after the lists, from the slides of the same response.
                    initBanner(vadioBean_1.getSlides());

                    // Success is reported to the base class only after every view has been filled.
                    executeOnLoadDataSuccess(true);
                } else {
                    // Any status other than 1 is reported as a failure. Only status 0 shows
                    // anything further: the exact not-logged-in result string gets a dialog that
                    // opens MainActivity with not_logger_in true, and any other result is toasted.
                    // Other statuses stay silent.
                    executeOnLoadDataSuccess(false);
                    if (bean.getStatus() == 0) {
                        if (bean.getResult().equals("用户尚未登录")) {
                            View.OnClickListener clickListener = v -> {

                                Intent intent = new Intent(VideoActivity_2.this, MainActivity.class);
                                intent.putExtra("not_logger_in", true);
                                startActivity(intent);
                            };
                            FailureDataUtils.showConfirmDialog(VideoActivity_2.this, "", "登录超时。请重新登录！",
                                    clickListener, false);
                        } else {
                            Utils.showToast(VideoActivity_2.this, bean.getResult());
                        }
                    }
                }
            }

            @Override
            public void OnFailure(String error) {
                // A transport failure only reports the failure and shows no message.
                executeOnLoadDataSuccess(false);
            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (m_bpBanner != null) {
            m_bpBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (m_bpBanner != null) {
            m_bpBanner.startTurning();
        }
    }

    @OnClick({R.id.ll_more3, R.id.ll_more4})
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.ll_more3:

                m_vadioGridViewAdapter3.setDataList(m_arrData3);
                m_llMore3.setVisibility(View.GONE);
                break;
            case R.id.ll_more4:

                m_vadioGridViewAdapter4.setDataList(m_arrData4);
                m_llMore4.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

}
