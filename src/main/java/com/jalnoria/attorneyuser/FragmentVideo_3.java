/*
 * Shows a screen with a banner pager at the top and a fixed list of four course entries, each of
 * which opens its own activity when tapped. initView builds the list locally and wires the click
 * handler. getData fetches the banner slides: it requests the course index, decrypts the response
 * payload, parses it with Gson and hands the slides to initBanner. onResume starts the banner's
 * automatic turning and onStop stops it, so the banner rotates only while the fragment is in the
 * foreground.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.joker.pager.BannerPager;
import com.jalnoria.attorneyuser.adapter.FragmentVadioAdapter_3;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpFragment;
import com.jalnoria.attorneyuser.bean.base.BannerBean;
import com.jalnoria.attorneyuser.bean.base.FragmentVadioBean_3;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseVadioBean_1;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.UtilsBanner;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentVideo_3 extends BaseHttpFragment {
    @BindView(R.id.banner_pager)
    BannerPager m_bpBanner;
    @BindView(R.id.recycler_view)
    RecyclerView m_recyclerView;
    private FragmentVadioAdapter_3 m_adapterCollection;

    @Override
    protected void initView() {
        //设置标题
        Utils.initCommonTitle(getContentView(), "律界学院");
        //实例化适配器
        m_adapterCollection = new FragmentVadioAdapter_3();
        //设置布局管理器
        m_recyclerView.setLayoutManager(new LinearLayoutManager(getMContext(), OrientationHelper.VERTICAL, false));
        //设置item动画
        m_recyclerView.setItemAnimator(new DefaultItemAnimator());
        //绑定适配器
        m_recyclerView.setAdapter(m_adapterCollection);
        // Keeps the list out of nested scrolling, so it does not scroll on its own inside a
        // scrolling parent.
        m_recyclerView.setNestedScrollingEnabled(false);
        // The entries are built here rather than fetched, and their order fixes the positions that
        // the click handler below switches on.
        List<FragmentVadioBean_3> list = new ArrayList<>();
        list.add(new FragmentVadioBean_3("律界视频", R.mipmap.shipin, "经验丰富的资深律师录制，秉承实际需求，传播法律知识。"));
        list.add(new FragmentVadioBean_3("律界音频", R.mipmap.yinpin, "内容涵盖知名律师讲解，“用听的”就能了解更多法律条例。"));
        list.add(new FragmentVadioBean_3("律界图书", R.mipmap.tushu, "从宏观到细节，从了解到熟知，律界好书推荐，助您知法懂法。"));
        list.add(new FragmentVadioBean_3("讲课文稿", R.mipmap.wengao, "邀请大律师现身演绎律师讲课，解读讲课文稿。"));
        m_adapterCollection.setDataList(list);
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object o) {
                Intent intent = null;
                // The clicked item arrives as an Object holding its adapter position, and the
                // mapping is not in order: 0 opens VideoActivity_2, 1 opens VideoActivity_1, 2
                // opens VideoActivity_3 and 3 opens VideoActivity_4.
                switch (((int) o)) {
                    case 0:
                        intent = new Intent(getMContext(), VideoActivity_2.class);
                        break;
                    case 1:
                        intent = new Intent(getMContext(), VideoActivity_1.class);
                        break;
                    case 2:
                        intent = new Intent(getMContext(), VideoActivity_3.class);
                        break;
                    case 3:
                        intent = new Intent(getMContext(), VideoActivity_4.class);
                        // Only the fourth entry passes the "checkVip" extra, as the string "0".
                        intent.putExtra("checkVip","0");
                        break;
                }
                startActivity(intent);
            }
        });
    }
    /**
     * Hands the slides to UtilsBanner with a callback that receives the tapped BannerBean; a slide
     * with a URL opens WebViewActivity with an empty title, and tapping a slide whose URL is null
     * does nothing.
     */
    private void initBanner(List<BannerBean> bannerList) {
        UtilsBanner.bannerHalls(getMContext(),m_bpBanner, bannerList, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object data) {
                BannerBean bean = (BannerBean) data;
                if (bean.getUrl() != null){
                    Intent intent = new Intent(getMContext(), WebViewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("webViewUrl", bean.getUrl());
                    getMContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void getData() {
        // A status of 1 is reported as a successful load before the payload is parsed; any other
        // status reports failure and shows the server's message, and a transport failure reports
        // failure and shows the error text in an alert.
        ApiStores.userCourseIndex(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    // The data field holds an encrypted string that is decrypted before Gson
                    // parses it into ResponseVadioBean_1; only its slides are used here.
                    ResponseVadioBean_1 responseBean = new Gson().fromJson(Decrypt.getInstance()
                            .decrypt(data.getData()), ResponseVadioBean_1.class);
                    initBanner(responseBean.getSlides());
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), data);
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(getMContext(), "错误", error);
            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_video_3;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The bound field is null after the view binding is released by unbind, so the check
        // avoids calling into a cleared view.
        if (m_bpBanner != null) {
            m_bpBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the rotation that onStop paused.
        if (m_bpBanner != null) {
            m_bpBanner.startTurning();
        }
    }

}
