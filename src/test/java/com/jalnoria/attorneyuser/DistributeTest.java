/*
 * Covers the agent distribution screens: the commission summary, voucher lists by status,
 * allocating vouchers to a sub-agent, handing vouchers out for an order, setting a sub-agent's
 * share and the invitation QR code. setUp signs in as 13800000001 against a fresh ApiServer; one
 * test switches to 13800000002 partway. A change made on one screen is checked by opening another
 * screen against the same server, which keeps the vouchers, orders and shares for the whole test.
 * Lists hosted in a FragmentTabHost are looked up again after each tab switch, because the list
 * belongs to the tab's fragment.
 */
package com.jalnoria.attorneyuser;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent 张三 (lid 1, commission 30%) with the agents 李四 (lid 2) and 王五 (lid 3) under him. */
@RunWith(RobolectricTestRunner.class)
public class DistributeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        GlobalVariables.setToken(server.signIn("13800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a screen for the sub-agent with the given lid, where 2 and 3 are the agents under the
     * signed-in one, and adds isHaveId as a boolean extra.
     */
    private static <T extends android.app.Activity> T launch(Class<T> screen, String lid, boolean isHaveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("lid", lid);
        intent.putExtra("isHaveId", isHaveId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search that tries a group's children before the view itself and returns the
     * first EditText found, or null. The invitation dialog's input is found this way.
     */
    private static EditText editText(android.view.View view) {
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    @Test
    public void theSummaryShowsTheAgentsSettledCommission() throws Exception {
        DistributeDistributionActivity summary = Robolectric.buildActivity(DistributeDistributionActivity.class).setup().get();
        TextView amount = summary.findViewById(R.id.tv_amount);
        // Waits for the server's settled commission, 1280.00, to reach tv_amount; grid item 3 then
        // opens the voucher list.
        TestApp.runUntil(() -> "1280.00".equals(amount.getText().toString()));
        summary.m_gridView.performItemClick(null, 3, 3);
        assertEquals(DistributeCardVoucherActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVoucherListsPageByStatus() throws Exception {
        DistributeCardVoucherActivity vouchers = Robolectric.buildActivity(DistributeCardVoucherActivity.class).setup().get();
        // A one-slot array, because the lambda captures only effectively final locals while the
        // list must be looked up anew. lrv_list is null until the tab's fragment has its view. 1 +
        // 10 is the extra item plus a first page of ten.
        RecyclerView[] list = new RecyclerView[1];
        TestApp.runUntil(() -> (list[0] = vouchers.findViewById(R.id.lrv_list)) != null && list[0].getAdapter().getItemCount() == 1 + 10);
        shadowOf(Looper.getMainLooper()).idle();
        // the page fills the area below the tab bar
        View tabs = vouchers.findViewById(android.R.id.tabs);
        assertSame(list[0], vouchers.findViewById(R.id.realtabcontent).findViewById(R.id.lrv_list));
        int[] tabsAt = new int[2], listAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        list[0].getLocationInWindow(listAt);
        // The list lies wholly below the tab bar and is more than four tab heights tall, so it
        // fills the content area rather than collapsing or overlapping the tabs.
        assertTrue(tabs.getHeight() > 0 && listAt[1] >= tabsAt[1] + tabs.getHeight() && list[0].getHeight() > 4 * tabs.getHeight());
        // Scrolling far past the end loads the next page, which adds two vouchers.
        list[0].scrollBy(0, 100000);
        TestApp.runUntil(() -> list[0].getAdapter().getItemCount() == 1 + 12);

        ((FragmentTabHost) vouchers.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Tab 1 holds vouchers of another status, two of them, in a list looked up again after the
        // switch.
        TestApp.runUntil(() -> (list[0] = vouchers.findViewById(R.id.lrv_list)) != null && list[0].getAdapter().getItemCount() == 1 + 2);
    }

    @Test
    public void allocatingValidatedVouchersMovesThemToTheSubAgent() throws Exception {
        DistributeVoucherSetActivity allocate = launch(DistributeVoucherSetActivity.class, "2", false);
        EditText cardNo = allocate.findViewById(R.id.et_card_no_input);
        TextView count = allocate.findViewById(R.id.tv_page);
        TextView amount = allocate.findViewById(R.id.tv_amount);
        // Each card number is looked up as it is typed: tv_page counts the accepted vouchers and
        // tv_amount sums their value, 200.0 for these two. The commit then finishes the screen.
        cardNo.setText("PC100001");
        TestApp.runUntil(() -> "1".equals(count.getText().toString()));
        cardNo.setText("PC100002");
        TestApp.runUntil(() -> "2".equals(count.getText().toString()));
        assertEquals("200.0", amount.getText().toString());
        allocate.findViewById(R.id.btn_commit).performClick();
        TestApp.runUntil(allocate::isFinishing);

        // the vouchers are 李四's now: 张三 can no longer hand them out
        DistributeVoucherSetActivity again = launch(DistributeVoucherSetActivity.class, "3", false);
        ((EditText) again.findViewById(R.id.et_card_no_input)).setText("PC100001");
        // The wait also requires tv_msg, so an earlier dialog without that view does not end it.
        // The message says the voucher does not exist, since the signed-in agent no longer holds
        // it.
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("卡券不存在", ((TextView) refused.findViewById(R.id.tv_msg)).getText().toString());

        // As the lid 2 agent, the voucher list holds the extra item, the two moved vouchers and
        // two more.
        GlobalVariables.setToken(server.signIn("13800000002"));
        DistributeCardVoucherActivity hers = Robolectric.buildActivity(DistributeCardVoucherActivity.class).setup().get();
        TestApp.runUntil(() -> hers.findViewById(R.id.lrv_list) != null
                && ((RecyclerView) hers.findViewById(R.id.lrv_list)).getAdapter().getItemCount() == 1 + 2 + 2);
    }

    @Test
    public void leavingBeforeACardNumberIsLookedUpLeavesNoFault() throws Exception {
        // RxJava sends errors it cannot deliver to this plugin handler, so a lookup whose reply
        // reaches a destroyed screen is caught here. Typing starts the lookup, back and destroy
        // come before its reply, and the test then waits one second of wall time for the reply to
        // land.
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        ActivityController<DistributeVoucherSetActivity> allocate = Robolectric.buildActivity(DistributeVoucherSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DistributeVoucherSetActivity.class).putExtra("lid", "2")).setup();
        ((EditText) allocate.get().findViewById(R.id.et_card_no_input)).setText("PC100001");
        TestApp.tap(allocate.get().findViewById(R.id.iv_back));
        allocate.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        TestApp.runUntil(() -> System.currentTimeMillis() > end);
        // Resetting before the assertion leaves later tests with RxJava's default handling even if
        // this one fails; comparing with an empty list prints any collected errors.
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<Throwable>(), unhandled);
    }

    @Test
    public void handingOutVouchersForAWaitingOrderCompletesIt() throws Exception {
        DistributeCardVoucherBusinessActivity trades = Robolectric.buildActivity(DistributeCardVoucherBusinessActivity.class).setup().get();
        ((FragmentTabHost) trades.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Tab 1 lists orders waiting for vouchers; the idle runs the tab switch before the list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] list = new RecyclerView[1];
        TestApp.runUntil(() -> (list[0] = trades.findViewById(R.id.lrv_list)) != null && list[0].getAdapter().getItemCount() == 1 + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The row's first button opens the allocation screen for that order; a single voucher
        // fills it, and the commit finishes the screen.
        list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_btn_1).performClick();
        DistributeVoucherSetActivity allocate = TestApp.launch(TestApp.nextStartedActivity());
        ((EditText) allocate.findViewById(R.id.et_card_no_input)).setText("PC100003");
        TestApp.runUntil(() -> "1".equals(((TextView) allocate.findViewById(R.id.tv_page)).getText().toString()));
        allocate.findViewById(R.id.btn_commit).performClick();
        TestApp.runUntil(allocate::isFinishing);

        // the order is done: it shows among the sold ones, no more among the waiting ones
        ((FragmentTabHost) trades.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        // Tab 0 lists sold orders, now two with the completed one among them.
        TestApp.runUntil(() -> (list[0] = trades.findViewById(R.id.lrv_list)) != null && list[0].getAdapter().getItemCount() == 1 + 2);
    }

    @Test
    public void aCommissionAboveTheAgentsOwnIsRefused() throws Exception {
        DistributeProxyServiceActivity agents = Robolectric.buildActivity(DistributeProxyServiceActivity.class).setup().get();
        RecyclerView list = agents.findViewById(R.id.lrv_list);
        // Two sub-agents follow the extra item. Row 1's first button opens the share screen for
        // one of them, filled with its current 20 and a tip naming the agent's own 30% as the
        // upper bound.
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1 + 2);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_btn_1).performClick();
        DistributeDivideSetActivity divide = TestApp.launch(TestApp.nextStartedActivity());
        EditText percent = divide.findViewById(R.id.et_set);
        TestApp.runUntil(() -> "20".equals(percent.getText().toString()));
        assertEquals("您当前的代理分成为30%,请输入0-30之间的数值", ((TextView) divide.findViewById(R.id.tv_tips)).getText().toString());

        // 31 is refused with the out-of-range toast after a bare idle, with no wait on the server,
        // so the bound is checked on the screen.
        percent.setText("31");
        divide.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分成比例超出范围", ShadowToast.getTextOfLatestToast());

        // 25 is in range: the screen finishes, and a fresh share screen for lid 2 loads 25 back
        // from the server.
        percent.setText("25");
        divide.findViewById(R.id.btn_commit).performClick();
        TestApp.runUntil(divide::isFinishing);
        EditText saved = launch(DistributeDivideSetActivity.class, "2", false).findViewById(R.id.et_set);
        TestApp.runUntil(() -> "25".equals(saved.getText().toString()));
    }

    @Test
    public void theQrScreenShowsTheServersInvitationLink() throws Exception {
        DistributeEvmActivity evm;
        // the server answers only once the screen is laid out, as a network does: the code draws
        // the code at the picture's laid-out size
        synchronized (server) {
            // The server's monitor is held through setup() and 100 ms of main-looper time, so the
            // layout pass runs before the reply is handled.
            evm = Robolectric.buildActivity(DistributeEvmActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ImageView pic = evm.findViewById(R.id.iv_pic);
        TestApp.runUntil(() -> pic.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) pic.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied out and read by ZXing: luminance from the pixels, a
        // hybrid binarizer to black and white, then the QR reader, which throws if it finds no
        // code. The link carries lid 1.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(server.url() + "page?action=invite&lid=1", text);

        // The register button asks for a phone number, and the positive button sends the
        // invitation. The outbox for that number then holds the inviter's name, a fixed phrase and
        // the same link the code encodes.
        evm.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(ask.getWindow().getDecorView()).setText("13900000009");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三邀请您加入 " + text, server.outbox("13900000009"));
    }
}
