/*
 * Shows two images and opens HallServiceActivity from either, passing which one was tapped.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.widget.ImageView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

import butterknife.BindView;

/** The star service: its two services, left and right, each opening its user notes. */
public class StarServiceActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView m_ivLeft;
    @BindView(R.id.tv_right)
    ImageView m_ivRight;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_star_service;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "明星服务", true);
        m_ivLeft.setOnClickListener(v -> openNotes(true));
        m_ivRight.setOnClickListener(v -> openNotes(false));
    }

    /**
     * Both sides share one target screen; the boolean extra isLeft is the only thing that tells
     * HallServiceActivity which of the two was chosen.
     */
    private void openNotes(boolean isLeft) {
        Intent intent = new Intent(this, HallServiceActivity.class);
        intent.putExtra("isLeft", isLeft);
        startActivity(intent);
    }
}
