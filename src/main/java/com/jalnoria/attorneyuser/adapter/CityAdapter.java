/*
 * Supplies only the label for each city, its short name; the list and both backgrounds go straight
 * to FilterMenuAdapter.
 */
package com.jalnoria.attorneyuser.adapter;

import android.content.Context;

import com.jalnoria.attorneyuser.bean.base.CityBean;

import java.util.List;

/** The 城市 list of the lawyer filter. */
public class CityAdapter extends FilterMenuAdapter<CityBean> {
    public CityAdapter(Context context, List<CityBean> list, int normalBg, int pressBg) {
        super(context, list, normalBg, pressBg);
    }

    @Override
    protected String getName(CityBean item) {
        return item.getShortname();
    }
}
