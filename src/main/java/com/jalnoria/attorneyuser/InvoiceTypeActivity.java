/*
 * Lets the user tick an invoice type before continuing. Tapping the image toggles m_isSelect and
 * swaps its background. The commit button refuses until the image is ticked, then passes the
 * incoming strId and iAmount extras on to InvoicePaperActivity.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

public class InvoiceTypeActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_register_agree)
    ImageView m_ivSelect;

    /**
     * Starts false, so commit shows a toast until the image has been tapped an odd number of
     * times.
     */
    private boolean m_isSelect = false;

    @OnClick({R.id.btn_commit, R.id.iv_register_agree})
    public void onViewClick(View view){
        switch(view.getId()){

            case R.id.btn_commit:
                if(!m_isSelect){
                    Utils.showToast(this, "请选择发票类型！");
                    return;
                }else{
                    Intent intent = new Intent(this, InvoicePaperActivity.class);
                    intent.putExtra("strId", getIntent().getStringExtra("strId"));
                    // The amount is forwarded as an int with default 0, which matches how
                    // InvoicePaperActivity reads it.
                    intent.putExtra("iAmount", getIntent().getIntExtra("iAmount", 0));
                    startActivity(intent);
                }
                break;

            case R.id.iv_register_agree:
                // Each tap flips the flag and sets the matching drawable, keeping the picture in
                // step with the state.
                if(m_isSelect){
                    m_isSelect = false;
                    m_ivSelect.setBackground(getResources().getDrawable(R.mipmap.invoice_n));
                }else{
                    m_ivSelect.setBackground(getResources().getDrawable(R.mipmap.invoice_s));
                    m_isSelect = true;
                }
                break;
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_invoice_type;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "开发票", true);
    }
}
