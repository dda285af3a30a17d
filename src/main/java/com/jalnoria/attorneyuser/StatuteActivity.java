/*
 * Lists legal articles of the "regulation" category, loaded through BaseListActivity, under a
 * header that holds a search box and a horizontal strip of tags. requestData fills both the
 * article list and the tag strip from one decrypted response. Tapping an article, running a
 * search, or tapping a tag each opens WebViewActivity with a URL and a title. Searches and tags
 * both go to the same external law search page, with the text as its Query parameter. Load-more is
 * turned off.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.EnterpriseMsgAdapter;
import com.jalnoria.attorneyuser.adapter.EnterpriseMsgHeadAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseEnterpriseMsgBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

public class StatuteActivity extends BaseListActivity {
  private RecyclerView m_lrvHeadList;
  private EditText m_etSearch;

  /**
   * The head adapter drives the tag strip inside the header. The other adapter is given to the
   * base class as the main list adapter through getListAdapter.
   */
  private EnterpriseMsgHeadAdapter m_enterpriseMsgHeadAdapter = new EnterpriseMsgHeadAdapter();
  private EnterpriseMsgAdapter m_enterpriseMsgAdapter = new EnterpriseMsgAdapter();
  @Override
  protected void initView(){
    Utils.initCommonTitle(this,"法律法规", true);
    Utils.setOnTouchEditTextOutSideHideIM(this);
  }

  @Override
  protected void initLayoutManager() {
    // The header is inflated against mRecyclerView without being attached, then added through the
    // wrapping adapter. m_etSearch and m_lrvHeadList must be found before initHeadRecyclerView
    // uses them.
    View headView = LayoutInflater.from(this).inflate(R.layout.common_head_enterprise_msg, mRecyclerView, false);
    m_etSearch = headView.findViewById(R.id.et_search);
    m_lrvHeadList = headView.findViewById(R.id.recycler_view);

    mRecyclerViewAdapter.addHeaderView(headView);

    // 取消加载更多的功能。
    mRecyclerView.setLoadMoreEnabled(false);

    mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int i) {
        // The click position is used directly as an index into the article list, and the channel
        // parameter is joined to the article link with '&'.
        String strAddress = m_enterpriseMsgAdapter.getListData().get(i).getLink() + "&channel=ios";
        intentWebView(strAddress, m_enterpriseMsgAdapter.getListData().get(i).getTitle());
      }
    });

    initHeadRecyclerView();

    headView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String strSearch = m_etSearch.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and puts focus back on the box instead of
        // opening a search.
        if (strSearch.isEmpty()) {
          Utils.showToast(StatuteActivity.this, "请输入要搜索的内容！");
          m_etSearch.requestFocus();
        } else {
          // The search text is encoded for the URL, so spaces, '&', '#' or '+' in it stay part of
          // the query.
          intentWebView("http://search.chinalaw.gov.cn/SearchLawTitle?effectLevel=" +
              "&SiteID=124&Query=" + Uri.encode(strSearch) + "&Type=1", "法律法规");
        }
      }
    });
  }

  /**
   * The URL and title are passed as extras named webViewUrl and title.
   */
  private void intentWebView(String strAddress, String strTitle) {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("webViewUrl", strAddress);
    intent.putExtra("title", strTitle);
    startActivity(intent);
  }

  private void initHeadRecyclerView() {
    LinearLayoutManager headLayoutManager = new LinearLayoutManager(StatuteActivity.this,
        LinearLayoutManager.HORIZONTAL,false);
    m_lrvHeadList.setLayoutManager(headLayoutManager);
    mRecyclerView.setLoadMoreEnabled(false);
    m_lrvHeadList.setAdapter(m_enterpriseMsgHeadAdapter);
    m_lrvHeadList.setHasFixedSize(true);

    // A tapped tag arrives as an Object and is cast to String, so any other item type would throw
    // ClassCastException. Its text is placed into the Query parameter of the same search URL the
    // search box uses.
    m_enterpriseMsgHeadAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
      @Override
      public void DoClick(Object obj) {
        String strSearch = (String) obj;
        intentWebView("http://search.chinalaw.gov.cn/SearchLawTitle?effectLevel=" +
            "&SiteID=124&Query=" + strSearch + "&Type=1", "法律法规");
      }
    });
  }

  @Override
  protected int setLayoutResourceId() {
    return R.layout.activity_common_list;
  }

  @Override
  protected BaseRecyclerAdapter getListAdapter() {
    return m_enterpriseMsgAdapter;
  }

  @Override
  protected void requestData() {
    // Requests page mCurrentPage of the regulation category; the same handling runs for each
    // response.
    ApiStores.helpListTag("regulation", mCurrentPage,new HttpCallback<ResponseBaseBean>(){
      @Override
      public void OnSuccess(ResponseBaseBean responseBaseBean) {
        // On status 1 the data is decrypted and parsed. Its articles go to the base list and its
        // tags go to the head adapter, so each response updates both.
        if (responseBaseBean.getStatus() == 1) {
          Gson gson = new Gson();
          String strJson = Decrypt.getInstance().decrypt(responseBaseBean.getData());
          ResponseEnterpriseMsgBean responseBean = gson.fromJson(strJson, ResponseEnterpriseMsgBean.class);
          executeOnLoadDataSuccess(responseBean.getArticles(), true);
          m_enterpriseMsgHeadAdapter.setDataList(responseBean.getTags());
        } else {
          // A non-1 status is treated like a failure for the list, and the server's message is
          // also shown.
          executeOnLoadDataError(null);
          FailureDataUtils.showServerReturnErrorMessageFragment(StatuteActivity.this, responseBaseBean);
        }
      }
      @Override
      public void OnRequestStart() {
      }

      @Override
      public void OnFailure(String strMsg) {
        executeOnLoadDataError(null);
      }

      @Override
      public void OnRequestFinish() {
        // Runs after success and failure alike, so the base class learns the request ended either
        // way.
        executeOnLoadFinish();
      }
    });
  }
}
