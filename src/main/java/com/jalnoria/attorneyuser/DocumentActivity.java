/*
 * Shows the contract document categories in a list filled by one request, whose encrypted payload
 * is decrypted and parsed into category beans. Tapping a category opens its document list. The
 * checkVip extra picks the plain or the member screen, and that extra is forwarded along with the
 * category id.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.FragmentDocumentAdapter;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.ContractTypeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseDataBean;
import com.jalnoria.attorneyuser.bean.response.ResponseContractTypeBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;

public class DocumentActivity extends BaseListActivity {
    /**
     * Given to the list base class through getListAdapter; it also delivers the item clicks
     * handled below.
     */
    private FragmentDocumentAdapter m_adapterCollection = new FragmentDocumentAdapter();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "合同文书", true);
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLoadMoreEnabled(true);
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object obj) {
                Intent intent;
                // "0" is the receiver of equals, so a missing extra is handled too: only an
                // explicit "0" opens DocumentListDetailsActivity, while null or any other value
                // opens DocumentListMemberDetailsActivity.
                if ("0".equals(getIntent().getStringExtra("checkVip"))) {
                    intent = new Intent(DocumentActivity.this, DocumentListDetailsActivity.class);
                } else {
                    intent = new Intent(DocumentActivity.this, DocumentListMemberDetailsActivity.class);
                }
                intent.putExtra("checkVip", getIntent().getStringExtra("checkVip"));//判断是否会员 0  不是会员   1 是会员
                // The clicked object is turned into a string and sent as the category id, which
                // either next screen passes to its list request.
                intent.putExtra("id", obj.toString());
                intent.putExtra("type", "cooper");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestData() {
        ApiStores.userBatchCatV2(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                // Status 1 carries the categories, and the whole list arrives in this one reply.
                if (data.getStatus() == 1) {
                    Gson gson = new Gson();
                    ResponseDataBean ciphertext = data.getData();
                    String json = Decrypt.getInstance().decrypt(ciphertext);
                    ResponseContractTypeBean bean = gson.fromJson(json, ResponseContractTypeBean.class);
                    ArrayList<ContractTypeBean> arrays = bean.getCats();
                    executeOnLoadDataSuccess(arrays, false);
                } else {
                    // Any other status is treated as a failed load, and the server's message is
                    // shown as well.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DocumentActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                // A transport failure only puts the list into its error state; unlike a bad
                // status, no message is shown here.
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
                // Called when the request ends, so the base class can close out the load.
                executeOnLoadFinish();
            }
        });
    }
}
