/*
 * A single ListView used as a filter menu, which passes its item clicks to an
 * OnFilterMenuItemClickListener with the same four arguments.
 */
package com.jalnoria.attorneyuser.view.menu;

import android.content.Context;
import android.widget.ListView;

/** A filter menu of one list. */
public class FilterMenuList extends ListView {
    public FilterMenuList(Context context) {
        super(context);
    }

    public void setOnFilterMenuItemClickListener(OnFilterMenuItemClickListener listener) {
        setOnItemClickListener(listener::onItemClick);
    }
}
