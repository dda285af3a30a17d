/*
 * Walks the invoice flow against a local ApiServer for the second test account. Two credited
 * top-ups appear in the recharge history, and one is chosen. It is typed as a paper invoice,
 * filled in and confirmed, and then refused when invoiced again. withText, listOf and text are
 * view lookups shared by the tests, and listOf also waits for a list to reach a given size. The
 * second test only checks that the member centre shows the passed score and opens the recharge and
 * invoice history screens.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import static org.junit.Assert.assertNull;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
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

    /**
     * Depth-first search from view returning the first TextView whose text equals text exactly, or
     * null when none matches; used to reach a dialog button by its label.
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
     * Returns the screen's lrv_list once its adapter holds exactly items rows, so row lookups
     * afterwards see loaded data.
     */
    private static RecyclerView listOf(android.app.Activity screen, int items) throws Exception {
        RecyclerView list = screen.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == items);
        return list;
    }

    /**
     * Reads a TextView from the row at position; findViewHolderForAdapterPosition gives null for
     * rows not laid out, so only rows on screen can be read.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void creditedTopUpsAreInvoicedOnceAndTheInvoiceIsInTheHistory() throws Exception {
        server.credit("13800000002", 50);
        server.credit("13800000002", 30);
        RechargeDetailsActivity details = Robolectric.buildActivity(RechargeDetailsActivity.class).setup().get();
        // Three rows: the two credits plus one more that the account's history already holds; the
        // newest credit, +30, comes first.
        RecyclerView history = listOf(details, 2 + 1);
        assertEquals("+30", text(history, 0, R.id.tv_amount));
        tap(details.findViewById(R.id.tv_title_right));

        RechargeDetailsSelectActivity select = TestApp.launch(TestApp.nextStartedActivity());
        // Only the two credited top-ups are open for invoicing.
        RecyclerView open = listOf(select, 2);
        tap(select.findViewById(R.id.btn_commit));
        // Committing with nothing chosen only raises the toast and starts no invoice screen.
        assertEquals("请选择要开发票的充值记录", ShadowToast.getTextOfLatestToast());
        // Row 0 is the 30 top-up, so the invoice type screen receives iAmount 30.
        tap(open.findViewHolderForAdapterPosition(0).itemView);
        tap(select.findViewById(R.id.btn_commit));
        Intent type = TestApp.nextStartedActivity();
        assertEquals(30, type.getIntExtra("iAmount", 0));

        InvoiceTypeActivity invoiceType = TestApp.launch(type);
        tap(invoiceType.findViewById(R.id.iv_register_agree));
        tap(invoiceType.findViewById(R.id.btn_commit));
        InvoicePaperActivity paper = TestApp.launch(TestApp.nextStartedActivity());
        assertEquals("30", ((TextView) paper.findViewById(R.id.tv_amount)).getText().toString());
        ((EditText) paper.findViewById(R.id.et_name)).setText("张三");
        ((EditText) paper.findViewById(R.id.et_phone)).setText("13900001111");
        ((EditText) paper.findViewById(R.id.et_address)).setText("世纪大道1号");
        tap(paper.findViewById(R.id.ll_address));
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The region dialog is confirmed through its button labelled 确定, found by text.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(paper.findViewById(R.id.btn_commit));
        // A missing invoice title is rejected before the confirm popup, which is why no popup
        // exists yet.
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        ((EditText) paper.findViewById(R.id.et_invoice_name)).setText("某某科技有限公司");
        tap(paper.findViewById(R.id.rb_select_1));
        ((EditText) paper.findViewById(R.id.et_invoice_no)).setText("91310000MA1K000000");
        tap(paper.findViewById(R.id.btn_commit));
        // With title, option and number filled, committing opens the confirmation popup whose
        // tv_ok sends the invoice.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(confirm.getContentView().findViewById(R.id.tv_ok));
        InvoicePaperSuccessActivity success = TestApp.launch(TestApp.nextStartedActivity());
        tap(success.findViewById(R.id.btn_commit));
        assertEquals(MainActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());

        // the same top-up a second time
        tap(paper.findViewById(R.id.btn_commit));
        // The paper screen is still alive, so committing it again resends the same 30 top-up, and
        // the server answers with a message dialog.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok));
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        assertEquals("该充值记录已开过发票", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // After invoicing, only the 50 top-up is left open.
        listOf(Robolectric.buildActivity(RechargeDetailsSelectActivity.class).setup().get(), 1);

        // The history holds exactly one invoice, the 30 one with the title typed above.
        RecyclerView invoices = listOf(Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get(), 1);
        assertEquals("某某科技有限公司", text(invoices, 0, R.id.tv_name));
        assertEquals("30", text(invoices, 0, R.id.tv_amount));
    }

    @Test
    public void theMemberCentreShowsTheUserAndLeadsToTheTopUpsAndInvoices() throws Exception {
        // Name and score come from extras, not the server, and the score is shown as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class);
        intent.putExtra("strName", "用户0002");
        intent.putExtra("strScore", "120");
        MemberCenterActivity centre = TestApp.launch(intent);
        assertEquals("120", ((TextView) centre.findViewById(R.id.tv_integral)).getText().toString());
        tap(centre.findViewById(R.id.ll_details));
        assertEquals(RechargeDetailsActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
        tap(centre.findViewById(R.id.ll_history));
        assertEquals(InvoiceHistoryActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }
}
