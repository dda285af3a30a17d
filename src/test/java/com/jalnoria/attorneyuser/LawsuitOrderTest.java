/*
 * Orders lawsuits through LawsuitActivity against a local ApiServer, signed in with the account
 * holding 100 coins. tab builds the form for a case form index with law id L1. fillAndCommit fills
 * amount, phone, description and region, then submits, so callers pass an empty phone to get a
 * rejected first submit. The tests cover a paid order, a second order that runs out of coins, and
 * a quoted order left unpaid after WeChat is chosen. A last test checks quotes for a sum above two
 * billion yuan.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LawsuitOrderTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // 100 coins
        GlobalVariables.setToken(server.signIn("13800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search returning the first TextView whose text equals text, or null; finds the
     * region dialog's confirm button by label.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds and resumes LawsuitActivity with the form index in INTENT_TYPE and law id L1.
     */
    private static LawsuitActivity tab(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawsuitActivity.class);
        intent.putExtra(LawsuitActivity.INTENT_TYPE, tab);
        intent.putExtra("strLawId", "L1");
        return Robolectric.buildActivity(LawsuitActivity.class, intent).setup().get();
    }

    private void fillAndCommit(LawsuitActivity host, String phone) throws Exception {
        ((EditText) host.findViewById(R.id.et_input_amount)).setText("10000");
        ((EditText) host.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) host.findViewById(R.id.et_text)).setText("对方拖欠货款不还");
        tap(host.findViewById(R.id.ll_address));
        // The region dialog opens asynchronously, so the test waits until it is showing before
        // confirming.
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Confirming without changes keeps the dialog's preset region, shown as one joined string.
        assertEquals("上海市上海市浦东新区", ((TextView) host.findViewById(R.id.tv_address)).getText().toString());
        tap(host.findViewById(R.id.tv_commit));
    }

    @Test
    public void aLawsuitIsQuotedAndOrderedWhileTooFewCoinsOpenTheWallet() throws Exception {
        LawsuitActivity host = tab(1);
        fillAndCommit(host, "");
        // An empty phone stops the submit at a toast, before any quote.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());

        ((EditText) host.findViewById(R.id.et_phone)).setText("13900001111");
        tap(host.findViewById(R.id.tv_commit));
        // stage 一审 50 + 10 for 10000 yuan + 20 in 上海
        TestApp.runUntil(() -> "80".equals(((TextView) host.findViewById(R.id.tv_amount)).getText().toString()));
        // Confirming the quote dialog places the order; the activity then finishes with a success
        // toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        TestApp.runUntil(host::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 100 coins minus the 80 quote leaves 20.
        assertEquals(20, server.wallet("13800000001"));

        LawsuitActivity again = tab(1);
        fillAndCommit(again, "13900001111");
        TestApp.runUntil(() -> "80".equals(((TextView) again.findViewById(R.id.tv_amount)).getText().toString()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The second 80 quote exceeds the 20 left, so the next dialog has btn_ok but no tv_msg,
        // unlike the quote dialog; confirming it opens the wallet for a result.
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) == null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Intent wallet = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(112, wallet.getIntExtra("forResult", 0));
        // Nothing was charged for the refused order, so the balance stays 20.
        assertEquals(20, server.wallet("13800000001"));
    }

    @Test
    public void aWeChatPaymentLeavesTheQuotedLawsuitUnpaid() throws Exception {
        LawsuitActivity host = tab(1);
        fillAndCommit(host, "13900001111");
        // The quote dialog is told apart from others by having tv_msg.
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        TestApp.runUntil(host::isFinishing);
        // Order 1 is the one just placed; the server gives it the 3000 that the details screen
        // shows as tv_amount2.
        server.moveLitigate("1", "3000", false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawsuitDetailsActivity_2.class);
        intent.putExtra("strId", "1");
        LawsuitDetailsActivity_2 details = Robolectric.buildActivity(LawsuitDetailsActivity_2.class, intent).setup().get();
        TextView quote = details.findViewById(R.id.tv_amount2);
        TestApp.runUntil(() -> "3000".equals(quote.getText().toString()));
        assertEquals("王明", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("一审", ((TextView) details.findViewById(R.id.tv_type1)).getText().toString());

        tap(details.findViewById(R.id.tv_commit));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_wx));
        // The WeChat option fails with the not-installed toast, so the details stay open and set
        // no result.
        TestApp.runUntil(() -> "未安装微信，无法使用微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!details.isFinishing());
        assertEquals(0, shadowOf(details).getResultCode());
    }

    @Test
    public void aSumBeyondTwoBillionYuanIsQuotedInEachCaseForm() throws Exception {
        // Forms 1, 4 and 5 with their expected quotes; form 4 is quoted 20 below the others.
        int[] tabs = {1, 4, 5};
        String[] quotes = {"3000070", "3000050", "3000070"};
        for (int i = 0; i < tabs.length; i++) {
            LawsuitActivity host = tab(tabs[i]);
            // The empty phone makes this first submit stop at the toast, leaving the form filled
            // for the requote below.
            fillAndCommit(host, "");
            ((EditText) host.findViewById(R.id.et_phone)).setText("13900001111");
            ((EditText) host.findViewById(R.id.et_input_amount)).setText("3000000000");
            // Tapping the amount row requotes from the new amount before the submit.
            tap(host.findViewById(R.id.ll_amount));
            String quote = quotes[i];
            TestApp.runUntil(() -> quote.equals(((TextView) host.findViewById(R.id.tv_amount)).getText().toString()));
            tap(host.findViewById(R.id.tv_commit));
            // The quote dialog's message must carry the same figure as tv_amount; it is dismissed
            // so the next form starts without it.
            TestApp.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null && ((TextView)
                    ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString().contains(quote));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
