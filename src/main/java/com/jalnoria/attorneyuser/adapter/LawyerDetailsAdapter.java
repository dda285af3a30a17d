/*
 * Writes each EvaluateBean's author, rating label and text into three TextView fields of the
 * adapter, which LawyerDetailsAdapter_ViewBinding fills.
 */
package com.jalnoria.attorneyuser.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.EvaluateBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

/** The comments on a lawyer's profile: who wrote it, satisfied or not, and the text. */
public class LawyerDetailsAdapter extends BaseRecyclerAdapter<EvaluateBean> {

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_lawyer_details_comment_info;
    }

    /**
     * The binding class writes m_tvName, m_tvType and m_tvText by name, so renaming any of them
     * needs the same change there.
     */
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_type)
    TextView m_tvType;
    @BindView(R.id.tv_text)
    TextView m_tvText;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, EvaluateBean info, int position) {
        m_tvName.setText(info.getUsername());
        // The rating is an int code: only 2 shows "不满意", and every other value, 0 or 1 for
        // example, shows "满意".
        m_tvType.setText(info.getType() == 2 ? "不满意" : "满意");
        m_tvText.setText(info.getContent());
    }
}
