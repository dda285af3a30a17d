/*
 * Fills the member header from the Intent extras "strIcon", "strName" and "strScore" that the
 * opener supplies, and loads nothing from the server. A missing extra comes back as null from
 * getStringExtra, so the name or points text stays empty. onViewClick routes by view id to three
 * other screens.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;

/**
 * 会员中心: the user's picture, name and points ("strIcon", "strName", "strScore"); rows to the
 * invoice history, topping up and the top-up history.
 */
public class MemberCenterActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_integral)
    TextView m_tvIntegral;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "会员中心", true);
        RoundImageUtil.setRoundImage(this, getIntent().getStringExtra("strIcon"), m_ivIcon);
        m_tvName.setText(getIntent().getStringExtra("strName"));
        m_tvIntegral.setText(getIntent().getStringExtra("strScore"));
    }

    /**
     * Chooses the target by view id alone. Each row opens a new screen with a bare Intent and no
     * extras, and any id not listed falls through and does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            //开票历史
            case R.id.ll_history:
                startActivity(new Intent(this, InvoiceHistoryActivity.class));
                break;
            //充值
            case R.id.ll_recharge:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            //充值明细
            case R.id.ll_details:
                startActivity(new Intent(this, RechargeDetailsActivity.class));
                break;
        }
    }
}
