/*
 * Backs a ListView-style filter menu: subclasses supply only getName, and getView builds one
 * padded TextView per entry, giving the pressed row the press background. The list and the pressed
 * index are kept in this adapter. setDataNotify refreshes the list, but setPressPostion only
 * stores the index, so the new mark shows at the next redraw.
 */
package com.jalnoria.attorneyuser.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnoria.attorneyuser.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The rows of a filter menu's list: each a name, the picked one on the pressed background. */
public abstract class FilterMenuAdapter<T> extends BaseAdapter {
    private final Context m_context;
    private List<T> m_list;
    private final int m_iNormalBg;
    private final int m_iPressBg;
    /**
     * The value -1 matches no position, so no row starts highlighted.
     */
    private int m_iPressPosition = -1;

    FilterMenuAdapter(Context context, List<T> list, int normalBg, int pressBg) {
        m_context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing;
        // setDataNotify does the same.
        m_list = list == null ? new ArrayList<>() : list;
        m_iNormalBg = normalBg;
        m_iPressBg = pressBg;
    }

    protected abstract String getName(T item);

    public void setPressPostion(int position) {
        m_iPressPosition = position;
    }

    public void setDataNotify(List<T> list) {
        m_list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return m_list.size();
    }

    @Override
    public T getItem(int position) {
        return m_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView, otherwise a new one is made.
        // Padding, gravity, text and background are set on every call because a reused view still
        // carries the state of the row it showed before.
        TextView tvName = convertView instanceof TextView ? (TextView) convertView : new TextView(m_context);
        int padding = Utils.dp2px(m_context, 12);
        tvName.setPadding(padding, padding, padding, padding);
        tvName.setGravity(Gravity.CENTER_VERTICAL);
        tvName.setText(getName(getItem(position)));
        tvName.setBackgroundResource(position == m_iPressPosition ? m_iPressBg : m_iNormalBg);
        return tvName;
    }
}
