package com.jalnoria.attorneyuser.view.menu;

import android.view.View;
import android.widget.AdapterView;

/** A pick in one of a filter menu's lists. */
public interface OnFilterMenuItemClickListener {
    /**
     * Same signature as AdapterView.OnItemClickListener, so method references adapt between the
     * two.
     */
    void onItemClick(AdapterView<?> adapterView, View view, int position, long id);
}
