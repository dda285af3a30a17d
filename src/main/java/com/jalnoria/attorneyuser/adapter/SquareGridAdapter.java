/*
 * Base for grid adapters that inflate one layout per cell, force each cell to a width-by-width
 * square and let subclasses fill it in bind. Inflation and sizing happen only for new cells; a
 * recycled cell goes to bind as it is, keeping the size it got when it was created.
 */
package com.jalnoria.attorneyuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/** The cells of a grid, each a square of the given width showing one item in its layout. */
public abstract class SquareGridAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final List<T> m_listData;
    /**
     * Used for both the width and the height of a cell, in pixels, as AbsListView.LayoutParams
     * expects.
     */
    private final int m_iWidth;
    private final int m_iLayout;

    SquareGridAdapter(Context context, List<T> listData, int width, int layout) {
        mContext = context;
        m_listData = listData;
        m_iWidth = width;
        m_iLayout = layout;
    }

    protected abstract void bind(View cell, T item);

    @Override
    public int getCount() {
        return m_listData.size();
    }

    @Override
    public Object getItem(int position) {
        return m_listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(m_iLayout, parent, false);
            // The square layout params are set once, when the cell is created, so every later bind
            // on that cell keeps this size.
            convertView.setLayoutParams(new AbsListView.LayoutParams(m_iWidth, m_iWidth));
        }
        // bind runs for new and recycled cells alike, so a subclass must set every view in the
        // cell each time.
        bind(convertView, m_listData.get(position));
        return convertView;
    }
}
