package com.jalnoria.attorneyuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnoria.attorneyuser.R;

import java.util.List;

/** Pictures given by their addresses or file paths, in square cells of a column's width. */
public class PictureSelectionStrAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mPaths;
    private final int mColumnWidth;

    public PictureSelectionStrAdapter(Context context, List<String> paths, int columnWidth) {
        mContext = context;
        mPaths = paths;
        mColumnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture_selection, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(mColumnWidth, mColumnWidth));
        }
        Glide.with(mContext).load(mPaths.get(position)).placeholder(R.drawable.place_holder)
                .into((ImageView) convertView.findViewById(R.id.iv_picture));
        return convertView;
    }
}
