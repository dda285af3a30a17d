/*
 * Drives the contract template details screen through Robolectric against an ApiServer that
 * TestApp starts for each test and that tearDown stops. setUp stores the signed-in token in
 * GlobalVariables, so screens built in a test act as that user until a test signs in someone else.
 * open builds the screen for a template uuid and returns once it has loaded. The tests then tap
 * through the popup menu and dialogs it raises, which popupView and editText find, and check what
 * the server received or which intent was started.
 */
package com.jalnoria.attorneyuser;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
public class ContractDetailsActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // a user without VIP, who pays for templates
        GlobalVariables.setToken(server.signIn("13800000002"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The uuid travels as the "uuid" extra. setup() returns before the details have loaded, so
     * this waits until tv_right is no longer empty; callers can then read tv_left and tv_right
     * without a wait of their own.
     */
    private static ContractDetailsActivity_1 open(String uuid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDetailsActivity_1.class);
        intent.putExtra("uuid", uuid);
        ContractDetailsActivity_1 details = Robolectric.buildActivity(ContractDetailsActivity_1.class, intent).setup().get();
        TextView right = details.findViewById(R.id.tv_right);
        TestApp.runUntil(() -> right.getText().length() > 0);
        return details;
    }

    /**
     * Looks only in the latest popup window the application showed, so it must follow the tap that
     * opened the menu; findViewById gives null if that popup lacks the id.
     */
    private static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /**
     * Depth-first search that returns the first EditText it meets, the view itself before its
     * children, or null when there is none. The dialog's input has no id known to the test, so it
     * is reached this way.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group skips the
        // loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFreeTemplateIsEmailedAndShared() throws Exception {
        ContractDetailsActivity_1 details = open("c1");
        assertEquals("免费", ((TextView) details.findViewById(R.id.tv_left)).getText().toString());
        android.support.v7.widget.RecyclerView pages = details.findViewById(R.id.lrv_list);
        // Two items, one for each preview page of c1.
        assertEquals(2, pages.getAdapter().getItemCount());
        // a preview page shows as the server's picture of it, in place of the placeholder
        TestApp.runUntil(() -> pages.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) pages.findViewHolderForAdapterPosition(0).itemView).getDrawable() instanceof BitmapDrawable);

        // tv_right opens the popup menu, and tv_send_mail there opens a dialog asking for an
        // address whose positive button sends the request. server.outbox stays null until mail for
        // that address arrives, hence the wait before checking that it starts with the title, a
        // space and the server's download link.
        tap(details.findViewById(R.id.tv_right));
        tap(popupView(R.id.tv_send_mail));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("me@example.com");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.runUntil(() -> server.outbox("me@example.com") != null);
        assertTrue(server.outbox("me@example.com").startsWith("劳动合同（通用版） " + server.url() + "download/labour-contract.doc"));

        // Sharing starts a chooser around a send intent whose stream is the template file under
        // DownLoads, named as in the download link above.
        tap(details.findViewById(R.id.tv_right));
        tap(popupView(R.id.tv_share));
        Intent chooser = TestApp.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/DownLoads/labour-contract.doc"));
    }

    @Test
    public void buyingATemplateIsLeftUnpaidByThePaymentServices() throws Exception {
        // c2 is a paid template: tv_left shows its price and tv_right the buy label.
        ContractDetailsActivity_1 details = open("c2");
        assertEquals("19.90元", ((TextView) details.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("立即购买", ((TextView) details.findViewById(R.id.tv_right)).getText().toString());

        // Each payment item is reached by reopening the menu from tv_right. The first tap ends in
        // a toast starting with the failure text and the second in the toast about the missing
        // app; tv_right still shows the buy label afterwards, so nothing counts as bought.
        tap(details.findViewById(R.id.tv_right));
        tap(popupView(R.id.tv_zfb));
        TestApp.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));

        tap(details.findViewById(R.id.tv_right));
        tap(popupView(R.id.tv_wx));
        TestApp.runUntil(() -> "未安装微信，无法使用微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即购买", ((TextView) details.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void myContractsListsTheTemplatesTheUserBought() throws Exception {
        // Replaces the token from setUp with that of 13800000001, the user who has bought c2 on
        // this server.
        GlobalVariables.setToken(server.signIn("13800000001"));
        ContractActivity mine = Robolectric.buildActivity(ContractActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = mine.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1);
        // The count can reach 1 before the row is laid out; idling the main looper gives
        // findViewHolderForAdapterPosition(0) a holder to return.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = TestApp.nextStartedActivity();
        assertEquals("c2", details.getStringExtra("uuid"));
        // The test launches the list's intent itself after adding checkVip "0"; the bought
        // template then shows the bought label in tv_left and the share label in tv_right.
        details.putExtra("checkVip", "0");
        ContractDetailsActivity_1 bought = TestApp.launch(details);
        TextView right = bought.findViewById(R.id.tv_right);
        TestApp.runUntil(() -> right.getText().length() > 0);
        assertEquals("已购", ((TextView) bought.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("分享", right.getText().toString());
    }
}
