/*
 * Shows a paged list of books in a BaseGridViewActivity, using one VideoAdapter_3 held for the
 * activity's lifetime. requestData fetches the page in mCurrentPage from listProducts, decrypts
 * and parses it, and hands the list to the base class. Tapping an item opens VadioWebViewActivity2
 * with that book's product name and link.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.VideoAdapter_3;
import com.jalnoria.attorneyuser.base.BaseGridViewActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseVideoBean_3;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

/***
 * 律界图书
 ***/
public class VideoActivity_3 extends BaseGridViewActivity {

    private VideoAdapter_3 m_bookAdapter;

    /**
     * The adapter is created at construction, so getListAdapter returns the same non-null instance
     * whenever it is called.
     */
    public VideoActivity_3() {
        m_bookAdapter = new VideoAdapter_3();
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "律界图书", true);
    }

    @Override
    protected void initLayoutManager() {
        // Load-more is enabled so the list can request further pages.
        mRecyclerView.setLoadMoreEnabled(true);

        // Items get zero horizontal spacing and the dp_10 dimension vertically, with the span
        // count taken from the base's grid manager.
        int spaceLeft = getResources().getDimensionPixelSize(R.dimen.dp_0);
        int spaceTop = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(
                SpacesItemDecoration.newInstance(spaceLeft, spaceTop, manager.getSpanCount(), -1));

        // The listener is set on mRecyclerViewAdapter, but i indexes m_bookAdapter's list, so the
        // two positions must line up.
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                Intent intent = new Intent(VideoActivity_3.this, VadioWebViewActivity2.class);
                intent.putExtra("title", m_bookAdapter.getListData().get(i).getProduct_name());
                intent.putExtra("webViewUrl", m_bookAdapter.getListData().get(i).getLink());
                startActivity(intent);
            }
        });

    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_bookAdapter;
    }


    @Override
    protected void requestData() {
        // The current page number is sent with each request, so the base class's paging value
        // decides which page arrives.
        ApiStores.listProducts(mCurrentPage, new HttpCallback<ResponseBaseBean>() {

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                // On status 1, the decrypted JSON's data list goes to the base class.
                if (bean.getStatus() == 1) {
                    String strDecrypt = Decrypt.getInstance().decrypt(bean.getData());
                    ResponseVideoBean_3 dataBean = new Gson().fromJson(strDecrypt, ResponseVideoBean_3.class);
                    executeOnLoadDataSuccess(dataBean.getData(), true);
                } else {
                    // Any other status reports an error with no detail, then toasts the server's
                    // result text.
                    executeOnLoadDataError(null);
                    Utils.showToast(VideoActivity_3.this, bean.getResult());
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestFinish() {
                // The finish step runs from its own callback, separate from both the success and
                // the error paths.
                executeOnLoadFinish();
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list_white;
    }

}
