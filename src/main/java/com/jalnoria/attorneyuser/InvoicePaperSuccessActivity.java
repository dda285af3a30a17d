/*
 * Confirmation screen shown after an invoice request succeeds, where both the commit button and
 * the back key open MainActivity and close this screen.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

public class InvoicePaperSuccessActivity extends BaseAppCompatActivity {

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_invoice_paper_success;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "电子发票", true);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClick(View view){
        switch(view.getId()){

            case R.id.btn_commit:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then MainActivity is started and this activity
        // finished. The commit button calls this method, so it behaves exactly like Back.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
