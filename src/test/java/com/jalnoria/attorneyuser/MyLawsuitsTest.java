/*
 * Places lawsuit and arbitration orders through ApiStores, then checks the user's lists of them as
 * the server moves them between states. setUp signs in a user who starts with 100 coins. order
 * waits until each request has finished. row waits until the first row's status text matches
 * before it hands back that row's view, so each step sees the list after the server's change has
 * loaded.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static com.jalnoria.attorneyuser.TestApp.tapAndConfirm;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyLawsuitsTest {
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

    /** Orders a case of a kind for 5000 yuan in 南京, as the order tabs send it. */
    private static void order(String kind, String type1, String type2) throws InterruptedException {
        // done is set in OnRequestFinish and not in OnSuccess, so the wait also ends when the
        // request fails; the status assertion runs only on success.
        boolean[] done = new boolean[1];
        ApiStores.userLitigate("L1", type1, type2, "5000", "江苏省南京市玄武区", "13900001111", "拖欠工资", kind, "", new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                assertEquals(1, data.getStatus());
            }

            @Override
            public void OnFailure(String msg) {
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
                done[0] = true;
            }
        });
        TestApp.runUntil(() -> done[0]);
    }

    /**
     * Only position 0 is checked, so each test must keep a single order at the top; tag is the
     * status text expected in tv_progress.
     */
    private static View row(Activity list, String tag) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> {
            RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
            return first != null && tag.equals(((TextView) first.itemView.findViewById(R.id.tv_progress)).getText().toString());
        });
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void cancellingAnArbitrationGivesItsCoinsBack() throws Exception {
        // 申请仲裁 30 + 5 for 5000 yuan
        order("arbitrage", "apply", "from");
        // The order takes 35 coins (30 + 5 for 5000 yuan), leaving 100 - 35 = 65.
        assertEquals(65, server.wallet("13800000001"));
        MyArbitrageActivity mine = Robolectric.buildActivity(MyArbitrageActivity.class).setup().get();
        tapAndConfirm(row(mine, "待报价").findViewById(R.id.tv_btn_cancle));
        // Waiting for the cancelled status makes sure the cancel has reached the server before the
        // wallet is read back at the full 100.
        row(mine, "已取消");
        assertEquals(100, server.wallet("13800000001"));
    }

    @Test
    public void aQuotedLawsuitOpensItsPaymentAndAPaidOneIsConfirmedDone() throws Exception {
        order("litigate", "first", "from");
        // Quotes order 1 at 3000 and leaves it unpaid, so the row shows that amount and its
        // payment state.
        server.moveLitigate("1", "3000", false);
        MyLawsuitActivity mine = Robolectric.buildActivity(MyLawsuitActivity.class).setup().get();
        View quoted = row(mine, "待付款");
        assertEquals("3000", ((TextView) quoted.findViewById(R.id.tv_amount)).getText().toString());
        quoted.performClick();
        // The row opens the details for a result; delivering RESULT_OK back is what makes the list
        // reload and show the order as in progress.
        Intent details = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(LawsuitDetailsActivity_2.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("strId"));

        // The order is marked paid on the server before the result is delivered, so the reload
        // sees it.
        server.moveLitigate("1", "3000", true);
        shadowOf(mine).receiveResult(details, Activity.RESULT_OK, null);
        tapAndConfirm(row(mine, "进行中").findViewById(R.id.tv_btn_commit));
        // Confirming the order in progress moves it to done.
        row(mine, "已完成");
    }
}
