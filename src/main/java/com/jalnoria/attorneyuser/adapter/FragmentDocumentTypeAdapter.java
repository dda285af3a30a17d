/*
 * Fills each ChildsBean row of item_fragment_document_type_info: covert writes the item's title
 * into tvName and makes a tap on llClick send the item's id to the inherited doClickListener
 * through DoClick. FragmentDocumentTypeAdapter_ViewBinding assigns both fields, so that binding
 * has to run before covert can use them.
 */
package com.jalnoria.attorneyuser.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.bean.base.ChildsBean;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerViewHolder;

public class FragmentDocumentTypeAdapter extends BaseRecyclerAdapter<ChildsBean> {
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.ll_item_click)
    LinearLayout llClick;
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_document_type_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, final ChildsBean data, int position) {
        tvName.setText(data.getTitle());
        // setOnClickListener replaces any earlier listener on llClick, so a tap always sends the
        // id from the latest covert call for that view.
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(data.getId());
            }
        });
    }
}
