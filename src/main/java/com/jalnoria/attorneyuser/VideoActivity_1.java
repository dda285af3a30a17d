/*
 * Lists audio lectures page by page in the shared list layout: requestData asks
 * ApiStores.listAudio for page mCurrentPage, which the base list keeps, then decrypts the response
 * and parses it with Gson into an array of VadioCourseBean. The adapter's click callback, set in
 * initLayoutManager, opens a tapped lecture's link in VadioWebViewActivity1 under its title.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.VadioGridViewAdapter3;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.VadioCourseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.Arrays;

/** The academy's audio lectures a page at a time; each opens its page, as the courses do. */
public class VideoActivity_1 extends BaseListActivity {
    private final VadioGridViewAdapter3 m_adapter = new VadioGridViewAdapter3();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "律界音频", true);
    }

    @Override
    protected void initLayoutManager() {
        // The adapter reports the tapped item as a plain object, which is cast back to the bean
        // type it lists.
        m_adapter.onDoClickListener(object -> {
            VadioCourseBean audio = (VadioCourseBean) object;
            Intent intent = new Intent(this, VadioWebViewActivity1.class);
            intent.putExtra("title", audio.getTitle());
            // The platform and client parameters are joined with &, so the link is expected to
            // carry a query string already; a link ending in ?a=1 becomes
            // ?a=1&platform=android&client=lawyer.
            intent.putExtra("webViewUrl", audio.getLink() + "&platform=android&client=lawyer");
            startActivity(intent);
        });
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapter;
    }

    @Override
    protected void requestData() {
        ApiStores.listAudio(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                // Status 1 means the data field holds an encrypted JSON array; any other status is
                // shown as a server error and ends the load as failed.
                if (responseBaseBean.getStatus() == 1) {
                    VadioCourseBean[] audios = new Gson().fromJson(
                            Decrypt.getInstance().decrypt(responseBaseBean.getData()), VadioCourseBean[].class);
                    executeOnLoadDataSuccess(Arrays.asList(audios), false);
                } else {
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(VideoActivity_1.this, responseBaseBean);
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
