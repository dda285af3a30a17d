/*
 * Gives FilterMenuAdapter a label for each PriceBean, so the shared filter-menu rows, padding and
 * pressed background apply unchanged.
 */
package com.jalnoria.attorneyuser.adapter;

import android.content.Context;

import com.jalnoria.attorneyuser.bean.base.PriceBean;

import java.util.List;

/** The 案件类型 list of the lawyer filter. */
public class MenuTypeAdapter extends FilterMenuAdapter<PriceBean> {
    public MenuTypeAdapter(Context context, List<PriceBean> list, int normalBg, int pressBg) {
        super(context, list, normalBg, pressBg);
    }

    @Override
    protected String getName(PriceBean item) {
        // Each row's label is taken straight from the bean.
        return item.getName();
    }
}
