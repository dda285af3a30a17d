/*
 * Checks the wallet screen: the balance it loads, the refusal of an empty top-up, a failed payment
 * that leaves the screen's result unset, and the broadcast that marks a paid top-up. The screen is
 * opened with a forResult extra, and the test reads its result code before and after that
 * broadcast. The balance shown is reloaded from the server after the broadcast, so the test
 * credits the server first.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.settings.BroadcastConstant;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        GlobalVariables.setToken(server.signIn("13800000002"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theWalletShowsTheBalanceAndAnUnpaidTopUpLeavesIt() throws Exception {
        server.credit("13800000002", 50);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class);
        // With forResult set, a paid top-up sets RESULT_OK; a failed one leaves the result as it
        // started, 0 with no intent.
        intent.putExtra("forResult", 112);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
        TextView amount = wallet.findViewById(R.id.tv_amount);
        TestApp.runUntil(() -> "50".equals(amount.getText().toString()));

        wallet.findViewById(R.id.tv_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty amount is refused with a toast before any payment starts.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) wallet.findViewById(R.id.et_recharge_amount)).setText("30");
        wallet.findViewById(R.id.tv_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment choices open in a popup window; the one picked here fails in the test, and
        // its toast starts with the failure text.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_zfb).performClick();
        TestApp.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertNull(shadowOf(wallet).getResultIntent());
        assertEquals(0, shadowOf(wallet).getResultCode());

        // WeChat's answer to a paid top-up, as WXPayEntryActivity sends it
        server.credit("13800000002", 30);
        Intent paid = new Intent(BroadcastConstant.BROADCAST_RECEIVE_RECHARGE_WX);
        // type 5 and errCode 0 are the extras the screen's receiver takes as a paid top-up.
        paid.putExtra("type", 5);
        paid.putExtra("errCode", 0);
        wallet.sendBroadcast(paid);
        TestApp.runUntil(() -> "80".equals(amount.getText().toString()));
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());
    }
}
