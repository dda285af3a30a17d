package com.jalnoria.attorneyuser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;

import java.util.List;
import java.util.Map;

/** The tiles of a grid, each a square of the given width with its icon and text. */
public class ModuleSelectionAdapter extends SquareGridAdapter<Map<String, Object>> {
    public ModuleSelectionAdapter(Context context, List<Map<String, Object>> listData, int width) {
        super(context, listData, width, R.layout.item_module_selection);
    }

    /**
     * Each map needs an Integer "icon" resource id and a String "text". A missing icon fails when
     * unboxed; a value of the wrong type fails on the cast.
     */
    @Override
    protected void bind(View cell, Map<String, Object> item) {
        ((ImageView) cell.findViewById(R.id.iv_icon)).setImageResource((Integer) item.get("icon"));
        ((TextView) cell.findViewById(R.id.tv_text)).setText((String) item.get("text"));
    }
}
