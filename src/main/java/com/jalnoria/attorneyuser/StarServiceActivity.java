package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.widget.ImageView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

import butterknife.BindView;

/** The star service: its two services, left and right, each opening its user notes. */
public class StarServiceActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    ImageView tv_right;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_star_service;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "明星服务", true);
        iv_left.setOnClickListener(v -> openNotes(true));
        tv_right.setOnClickListener(v -> openNotes(false));
    }

    private void openNotes(boolean isLeft) {
        Intent intent = new Intent(this, HallServiceActivity.class);
        intent.putExtra("isLeft", isLeft);
        startActivity(intent);
    }
}
