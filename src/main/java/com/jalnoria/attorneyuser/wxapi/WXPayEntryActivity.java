/*
 * Receives WeChat's answer to a payment. onCreate hands the launching intent to the WeChat API
 * object, which calls onResp. onResp sends out the response type and error code as a broadcast
 * under BROADCAST_RECEIVE_RECHARGE_WX and then closes the activity.
 */
package com.jalnoria.attorneyuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnoria.attorneyuser.settings.BroadcastConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** WeChat opens this with its answer to a payment; the answer goes out as a broadcast. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(BroadcastConstant.BROADCAST_RECEIVE_RECHARGE_WX);
        // Receivers of this broadcast read the extras under the keys "type" and "errCode", so
        // these names must match on both sides.
        intent.putExtra("type", resp.getType());
        intent.putExtra("errCode", resp.errCode);
        sendBroadcast(intent);
        // Finishes right after broadcasting, so this screen only passes the answer on and does not
        // stay open.
        finish();
    }
}
