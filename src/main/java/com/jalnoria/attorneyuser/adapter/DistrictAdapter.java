/*
 * Supplies only each district's short name as its label; the list and both backgrounds go straight
 * to FilterMenuAdapter.
 */
package com.jalnoria.attorneyuser.adapter;

import android.content.Context;

import com.jalnoria.attorneyuser.bean.base.ChildBean;

import java.util.List;

/** The 区县 list of the lawyer filter. */
public class DistrictAdapter extends FilterMenuAdapter<ChildBean> {
    public DistrictAdapter(Context context, List<ChildBean> list, int normalBg, int pressBg) {
        super(context, list, normalBg, pressBg);
    }

    @Override
    protected String getName(ChildBean item) {
        return item.getShortname();
    }
}
