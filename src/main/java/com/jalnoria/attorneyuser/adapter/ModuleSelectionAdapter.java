package com.jalnoria.attorneyuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;

import java.util.List;
import java.util.Map;

/** The tiles of a grid, each a square of the given width with its icon and text. */
public class ModuleSelectionAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<Map<String, Object>> m_listData;
    private final int m_iWidth;

    public ModuleSelectionAdapter(Context context, List<Map<String, Object>> listData, int width) {
        m_context = context;
        m_listData = listData;
        m_iWidth = width;
    }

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
            convertView = LayoutInflater.from(m_context).inflate(R.layout.item_module_selection, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(m_iWidth, m_iWidth));
        }
        Map<String, Object> item = m_listData.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource((Integer) item.get("icon"));
        ((TextView) convertView.findViewById(R.id.tv_text)).setText((String) item.get("text"));
        return convertView;
    }
}
