/*
 * Keeps two parallel lists: m_arrMediaBean holds the gallery picks and m_arrDatas their big
 * thumbnail paths, which the grid adapter and the full-screen preview both read. Tapping commit
 * opens the picker through RadiosUtils; its callback replaces both lists, refreshes the grid and
 * sets the price text from the new count.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.jalnoria.attorneyuser.adapter.PictureSelectionStrAdapter;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.RadiosUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.photopapger.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 审文书: the pictures of the documents picked from the gallery in a grid, with the price of
 * reviewing that many; a picture opens full screen.
 */
public class TrialDocumentsActivity extends BaseAppCompatActivity {

    @BindView(R.id.gridview_functions)
    GridView m_gridView;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;

    /**
     * Cleared and refilled in place, never reassigned, because the adapter was built with this
     * list object.
     */
    private ArrayList<String> m_arrDatas = new ArrayList<>();
    private ArrayList<MediaBean> m_arrMediaBean = new ArrayList<>();
    private PictureSelectionStrAdapter m_adapter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_trial_documents;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "审文书", true);
        m_adapter = new PictureSelectionStrAdapter(this, m_arrDatas, getResources().getDisplayMetrics().widthPixels / 4);
        m_gridView.setAdapter(m_adapter);
        m_gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra("extra_photos", m_arrDatas);
            intent.putExtra("extra_current_item", position);
            startActivity(intent);
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClick(View v) {
        // The current picks go to the picker, and the callback's object is cast to a list of
        // MediaBean, the type this callback expects back.
        RadiosUtils.openRadios(this, m_arrMediaBean, 20, obj -> {
            List<MediaBean> picked = (List<MediaBean>) obj;
            m_arrMediaBean.clear();
            m_arrMediaBean.addAll(picked);
            m_arrDatas.clear();
            for (MediaBean bean : picked) {
                m_arrDatas.add(bean.getThumbnailBigPath());
            }
            m_adapter.notifyDataSetChanged();
            // the same price steps as DocumentsActivity
            if (m_arrDatas.size() > 10) {
                m_tvAmount.setText("1000律币/10张以上");
            } else if (m_arrDatas.size() > 3) {
                m_tvAmount.setText("500律币/3-10张");
            } else if (m_arrDatas.size() > 0) {
                m_tvAmount.setText("200律币/1-3张");
            } else {
                m_tvAmount.setText("");
            }
        });
    }
}
