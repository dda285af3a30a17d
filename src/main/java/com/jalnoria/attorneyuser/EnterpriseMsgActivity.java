/*
 * Lists articles of one kind, fetched from the server page by page, under a header holding a
 * search box and a horizontal strip of tags. Every article tap and every search ends in openPage,
 * which shows an address in WebViewActivity. A search opens a server page addressed by kind and
 * query; it does not filter the loaded list. getType and getTitleText supply the kind and title,
 * so a subclass that overrides them reuses the whole screen for another kind.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.EnterpriseMsgAdapter;
import com.jalnoria.attorneyuser.adapter.EnterpriseMsgHeadAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.EnterpriseMsgBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseEnterpriseMsgBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.HttpSetUrl;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Company information: the server's articles of this kind a page at a time, each opening its
 * page; a tag or the search box searches them on the server.
 */
public class EnterpriseMsgActivity extends BaseListActivity {
    private final EnterpriseMsgHeadAdapter m_enterpriseMsgHeadAdapter = new EnterpriseMsgHeadAdapter();
    private final EnterpriseMsgAdapter m_enterpriseMsgAdapter = new EnterpriseMsgAdapter();

    /** The kind of articles, as the server knows it. */
    protected String getType() {
        return "enterprise";
    }

    /**
     * Title for the bar and for pages opened by a search.
     */
    protected String getTitleText() {
        return "企业信息";
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, getTitleText(), true);
        Utils.setOnTouchEditTextOutSideHideIM(this);
    }

    @Override
    protected void initLayoutManager() {
        // The header is inflated against mRecyclerView without attaching it, then added to the
        // wrapping adapter as a header view.
        View headView = LayoutInflater.from(this).inflate(R.layout.common_head_enterprise_msg, mRecyclerView, false);
        EditText etSearch = headView.findViewById(R.id.et_search);
        RecyclerView rvTags = headView.findViewById(R.id.recycler_view);
        mRecyclerViewAdapter.addHeaderView(headView);
        mRecyclerViewAdapter.setOnItemClickListener((view, i) -> {
            EnterpriseMsgBean bean = m_enterpriseMsgAdapter.getListData().get(i);
            openPage(bean.getLink(), bean.getTitle());
        });
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(m_enterpriseMsgHeadAdapter);
        // A tapped tag arrives as an Object, is cast to String and is searched exactly like typed
        // text.
        m_enterpriseMsgHeadAdapter.onDoClickListener(obj -> search((String) obj));
        headView.findViewById(R.id.tv_search).setOnClickListener(v -> {
            // The typed text is trimmed. If nothing is left, a toast asks for input and focus
            // returns to the box, with no search made.
            String strSearch = etSearch.getText().toString().trim();
            if (strSearch.isEmpty()) {
                Utils.showToast(this, "请输入要搜索的内容！");
                etSearch.requestFocus();
            } else {
                search(strSearch);
            }
        });
    }

    private void search(String strSearch) {
        try {
            // The query is URL-encoded as UTF-8. For example, searching "law firm" opens the app
            // URL followed by page?action=search&type=enterprise&Query=law+firm.
            openPage(HttpSetUrl.getAppUrl() + "page?action=search&type=" + getType()
                    + "&Query=" + URLEncoder.encode(strSearch, "UTF-8"), getTitleText());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch only logs and
            // opens nothing.
            e.printStackTrace();
        }
    }

    private void openPage(String strAddress, String strTitle) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webViewUrl", strAddress);
        intent.putExtra("title", strTitle);
        startActivity(intent);
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_enterpriseMsgAdapter;
    }

    @Override
    protected void requestData() {
        // Asks for the kind from getType and the page in mCurrentPage. Each successful reply
        // passes its articles to the base class and replaces the tag strip with that reply's tags.
        ApiStores.helpListTag(getType(), mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    ResponseEnterpriseMsgBean responseBean = new Gson().fromJson(
                            Decrypt.getInstance().decrypt(responseBaseBean.getData()), ResponseEnterpriseMsgBean.class);
                    executeOnLoadDataSuccess(responseBean.getArticles(), false);
                    m_enterpriseMsgHeadAdapter.setDataList(responseBean.getTags());
                } else {
                    // A status other than 1 reports a load error with no text, then shows the
                    // server's message. A transport failure reports only the error with no text.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(EnterpriseMsgActivity.this, responseBaseBean);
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
                executeOnLoadFinish();
            }
        });
    }
}
