/*
 * Fills each consultation row with the asker's rounded avatar, name, category and creation time,
 * and labels a status button whose taps go to the listener given at construction.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.ConsultationCenterBean;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.dialog.IStartOrContinueConsulting;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** 咨询中心: a consultation a row; a taken one can be started, a started one continued. */
public class ConsultationCenterAdapter extends BaseRecyclerAdapter<ConsultationCenterBean> {
    /**
     * Bound by ConsultationCenterAdapter_ViewBinding, which looks each view up by id.
     */
    @BindView(R.id.iv_icon) ImageView m_ivIcon;
    @BindView(R.id.tv_name) TextView m_tvName;
    @BindView(R.id.tv_text) TextView m_tvText;
    @BindView(R.id.tv_time) TextView m_tvTime;
    @BindView(R.id.tv_type) TextView m_tvType;
    private final IStartOrContinueConsulting m_listener;

    public ConsultationCenterAdapter(IStartOrContinueConsulting listener) {
        m_listener = listener;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_consultation_center;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ConsultationCenterBean data, int position) {
        RoundImageUtil.setRoundImage(mContext, data.getHeadimg(), m_ivIcon);
        m_tvName.setText(data.getUsername());
        m_tvText.setText(data.getCategory());
        m_tvTime.setText(data.getCreatedAt());
        // Status 1 shows 开始咨询, 2 shows 继续咨询, and any other value, such as 0, shows 等待接单.
        m_tvType.setText(data.getStatus() == 1 ? "开始咨询" : data.getStatus() == 2 ? "继续咨询" : "等待接单");
        m_tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound, for every status including
                // a waiting one; the listener decides what that means.
                m_listener.startOrContinueConsulting(position);
            }
        });
    }
}
