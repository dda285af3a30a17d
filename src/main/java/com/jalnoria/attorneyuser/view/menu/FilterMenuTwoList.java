/*
 * Places a parent ListView and a children ListView side by side at equal widths, and lets the
 * caller set each one's adapter and click listener. The two lists are not linked here, so the
 * caller's parent-click listener has to set or refresh the children adapter itself.
 */
package com.jalnoria.attorneyuser.view.menu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/** A filter menu of two lists side by side: a pick in the parent list fills the children list. */
public class FilterMenuTwoList extends LinearLayout {
    private final ListView m_lvParent;
    private final ListView m_lvChildren;

    public FilterMenuTwoList(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        m_lvParent = new ListView(context);
        m_lvChildren = new ListView(context);
        // Width 0 with weight 1 on both lists splits the row evenly in half.
        addView(m_lvParent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(m_lvChildren, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setParentAdapter(ListAdapter adapter) {
        m_lvParent.setAdapter(adapter);
    }

    public void setChildrenAdapter(ListAdapter adapter) {
        m_lvChildren.setAdapter(adapter);
    }

    public void setOnParentFilterMenuItemClickListener(OnFilterMenuItemClickListener listener) {
        m_lvParent.setOnItemClickListener(listener::onItemClick);
    }

    public void setOnChildrenFilterMenuItemClickListener(OnFilterMenuItemClickListener listener) {
        m_lvChildren.setOnItemClickListener(listener::onItemClick);
    }

    /**
     * setSelection only scrolls the parent list to that position; it does not check the item or
     * fire its click listener.
     */
    public void setParentSelection(int position) {
        m_lvParent.setSelection(position);
    }
}
