package com.jalnoria.attorneyuser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnoria.attorneyuser.R;

import java.util.List;

/** Pictures given by their addresses or file paths, in square cells of a column's width. */
public class PictureSelectionStrAdapter extends SquareGridAdapter<String> {
    public PictureSelectionStrAdapter(Context context, List<String> paths, int columnWidth) {
        super(context, paths, columnWidth, R.layout.item_picture_selection);
    }

    @Override
    protected void bind(View cell, String path) {
        // Glide accepts both web addresses and file paths as strings, and place_holder shows until
        // the picture loads.
        Glide.with(mContext).load(path).placeholder(R.drawable.place_holder).into((ImageView) cell.findViewById(R.id.iv_picture));
    }
}
