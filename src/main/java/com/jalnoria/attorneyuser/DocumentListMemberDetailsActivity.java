/*
 * Shows one category's contracts as a paged list, filtered by optional search text;
 * DocumentActivity opens this screen when checkVip is not "0". It uses the same layout, request
 * and search handling as DocumentListDetailsActivity, but has its own adapter and does not forward
 * checkVip to the contract details. requestData sends the intent's category id, the base class's
 * current page and m_strSearch, then decrypts and parses the reply before handing the contracts to
 * the list. Returning from the search screen, or pressing cancel, changes m_strSearch and reloads
 * through onRefreshView.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.DocumentListMemberDetailsAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.ContractBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseDataBean;
import com.jalnoria.attorneyuser.bean.response.ResponseContractBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

public class DocumentListMemberDetailsActivity extends BaseListActivity {
    @BindView(R.id.tv_search)
    TextView m_tvSearch;

    /**
     * Also the source of the contract looked up in the item click handler.
     */
    private DocumentListMemberDetailsAdapter m_adapterCollection = new DocumentListMemberDetailsAdapter();
    /**
     * Empty means no filter; it is sent with every page request.
     */
    private String m_strSearch = "";

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_document_list_details;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLoadMoreEnabled(true);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.one)
                .setColorResource(R.color.s_line_color).build();
        mRecyclerView.addItemDecoration(divider);

        // The position from the wrapping adapter indexes m_adapterCollection's list directly.
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent detailIntent = new Intent(DocumentListMemberDetailsActivity.this, ContractDetailsActivity_1.class);
                ContractBean data = m_adapterCollection.getListData().get(position);
                // Only the contract id is passed, under "uuid"; no checkVip extra goes with it.
                detailIntent.putExtra("uuid", data.getId());
                startActivity(detailIntent);
            }
        });

    }

    @Override
    protected void requestData() {
        // mCurrentPage comes from the list base class; "id" is the category id that
        // DocumentActivity put in the intent.
        ApiStores.userBatchLst(getIntent().getStringExtra("id"), mCurrentPage, m_strSearch, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                // Only status 1 carries contracts; any other status counts as a failed load and
                // shows the server's message.
                if (data.getStatus() == 1) {
                    Gson gson = new Gson();
                    ResponseDataBean ciphertext = data.getData();
                    String json = Decrypt.getInstance().decrypt(ciphertext);
                    ResponseContractBean bean = gson.fromJson(json, ResponseContractBean.class);
                    executeOnLoadDataSuccess(bean.getLists(), false);
                } else {
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DocumentListMemberDetailsActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                // A network failure only ends the load in error; no message is shown.
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
                // Runs once the request ends, so the base class can close the load.
                executeOnLoadFinish();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_search,R.id.rv_cancel})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_search:
                startActivityForResult(new Intent(this, DocumentListSearchActivity.class), SEARCH_RESULT);
                break;
            case R.id.rv_cancel:
                // There is nothing to clear when no search is active, so no reload happens.
                if(m_tvSearch.getText().toString().isEmpty()){
                    //未进行搜索操作，不做提示
                }else{
                    // The label and the query are cleared together so they still match when the
                    // list reloads.
                    m_tvSearch.setText("");
                    m_strSearch = "";
                    onRefreshView();
                }

                break;
        }
    }

    /**
     * The request code used when starting the search screen.
     */
    public final static int SEARCH_RESULT = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A search screen the user backs out of returns without RESULT_OK and leaves the filter
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == SEARCH_RESULT) {
            // Returning "lease" shows it in the label and sends it with each page request from the
            // reload onward.
            m_tvSearch.setText(data.getStringExtra("strText"));
            m_strSearch = data.getStringExtra("strText");
            onRefreshView();
        }
    }
}
