/*
 * Shows a paged list of lecture documents and opens a tapped document after downloading it.
 * requestData fetches the current page through ApiStores.listPPt, decrypts the payload, parses it
 * with Gson and passes the rows to the BaseListActivity paging helpers, which fill
 * m_adapterCollection. The click handler reads the same adapter's rows by position and downloads
 * that row's file path with HttpClient. It then either opens the file with the QbSdk file reader
 * or passes the title and local path to XWebViewActivity. waitDialog, inherited from the base
 * class, is shown at the tap and dismissed on each exit path of the handler.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.tamic.novate.download.DownLoadCallBack;
import com.tencent.smtt.sdk.QbSdk;
import com.jalnoria.attorneyuser.adapter.VideoAdapter_4;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseVadeoBean_4;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.HttpClient;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;

public class VideoActivity_4 extends BaseListActivity {

    /**
     * Single adapter instance returned by getListAdapter; the loaded rows and the click handler's
     * position lookup both go through it.
     */
    private VideoAdapter_4 m_adapterCollection = new VideoAdapter_4();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this,"讲课文稿",true);
    }

    @Override
    protected BaseRecyclerAdapter getListAdapter() {
        return m_adapterCollection;
    }

    @Override
    protected void initLayoutManager() {
        View vHeader = LayoutInflater.from(this).inflate(R.layout.common_head__video_1, mRecyclerView, false);
        mRecyclerViewAdapter.addHeaderView(vHeader);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View vItem, int position) {
                // Guarded so a second tap while a download is running does not call show again.
                if (!waitDialog.isShowing()) {
                    waitDialog.show();
                }
                // When the QbSdk core is not initialised at tap time, the dialog is closed and no
                // download is started.
                if (!QbSdk.isTbsCoreInited()){
                    waitDialog.dismiss();
                    return;
                }

                // The row is looked up by position again inside onSucess, so the title there comes
                // from whatever row sits at that position when the download finishes.
                HttpClient.download(m_adapterCollection.getListData().get(position).getFilePath(), new DownLoadCallBack() {
                    @Override
                    public void onError(com.tamic.novate.Throwable throwable) {
                        Utils.showToast(VideoActivity_4.this,"下载文件失败，请重新操作!");
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onSucess(String downloadUrl, String saveDirPath, String saveFileName, long bytesRead) {
                        waitDialog.dismiss();
                        // Directory and file name are joined by plain string concatenation; no
                        // separator is inserted here.
                        File destFile = new File(saveDirPath + saveFileName);
                        // The core state is checked again after the download; when it reports not
                        // initialised, the file goes to QbSdk.openFileReader and the viewer
                        // activity is not started.
                        if (!QbSdk.isTbsCoreInited()){
                            QbSdk.openFileReader(VideoActivity_4.this,destFile.getAbsolutePath(),null,null);
                            return;
                        }
                        Intent intent = new Intent(VideoActivity_4.this, XWebViewActivity.class);
                        intent.putExtra("strTitle",m_adapterCollection.getListData().get(position).getTitle());
                        intent.putExtra("PATh", destFile.getAbsolutePath());
                        startActivity(intent);
                    }
                });
            }
        });

    }

    @Override
    protected void requestData() {
        ApiStores.listPPt(mCurrentPage,new HttpCallback<ResponseBaseBean>(){

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean response) {
                // Status 1 marks success; the payload in getData is encrypted and must be
                // decrypted before Gson can read it as ResponseVadeoBean_4.
                if (response.getStatus() == 1){
                    String json = Decrypt.getInstance().decrypt(response.getData());
                    Gson gson = new Gson();
                    ResponseVadeoBean_4 bean = gson.fromJson(json,ResponseVadeoBean_4.class);
                    ArrayList<ResponseVadeoBean_4.Lists> lists = bean.getLists();
                    executeOnLoadDataSuccess(lists,false);
                }else {
                    // Any other status ends the load as an error and shows the server's message.
                    executeOnLoadDataError(null);
                    FailureDataUtils.showServerReturnErrorMessageFragment(VideoActivity_4.this,response);
                }
            }

            @Override
            public void OnFailure(String errorMessage) {
                executeOnLoadDataError(null);
            }

            @Override
            public void OnRequestFinish() {
                executeOnLoadFinish();
            }
        });
    }
}
