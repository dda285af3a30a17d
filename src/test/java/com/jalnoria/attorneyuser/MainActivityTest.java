/*
 * Checks the main screen's home page, its tab switching and its start-up dialogs under Robolectric
 * against a local ApiServer built per test. Each test signs a user in on the server and stores the
 * token in GlobalVariables before MainActivity is built, so the home page requests run as that
 * user. Some tests first place orders through ApiStores with inline HttpCallbacks and then move
 * them along on the server, so the screen meets them on start. Answers arrive asynchronously, so
 * each assertion follows a TestApp.runUntil wait. Screens the home page starts are read with
 * TestApp.nextStartedActivity and not launched.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.bean.base.FindLawyerBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds and sets up MainActivity with the given intent; a token must already be stored, since
     * the home page requests use it.
     */
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void theHomePageShowsTheUsersCardAndLeadsToTheServices() throws Exception {
        // This user has an annual card: once the card text arrives, the member block shows, the
        // grid of cards on sale is hidden and the VIP flag is set.
        GlobalVariables.setToken(server.signIn("13800000001"));
        // The controller is kept so a later intent can be delivered to this same instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView card = main.findViewById(R.id.tv_card_type);
        TestApp.runUntil(() -> card.getText().length() > 0);
        assertEquals("年度会员卡", card.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_grid_vip).getVisibility());
        assertTrue(GlobalVariables.getVip());

        tap(main.findViewById(R.id.iv_free));
        assertEquals(FindLawyerActivity_1.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
        // a contract kind of the grid opens its templates
        RecyclerView kinds = main.findViewById(R.id.rv_grid_video);
        // Clicking the first contract kind passes its id in the id extra, 11 for this server's
        // data.
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent templates = TestApp.nextStartedActivity();
        assertEquals(DocumentListMemberDetailsActivity.class.getName(), templates.getComponent().getClassName());
        assertEquals("11", templates.getStringExtra("id"));

        // "contract download" opens the tab of the courses, with the way to the templates
        tap(main.findViewById(R.id.rl_contract_download));
        Intent tab = TestApp.nextStartedActivity();
        // strIntentType carries fragment_4, which asks the main screen for its fourth tab.
        assertEquals("fragment_4", tab.getStringExtra("strIntentType"));
        // the one main screen takes the intent (singleTask) and shows the fourth tab
        ActivityInfo info = main.getPackageManager().getActivityInfo(tab.getComponent(), 0);
        // Because MainActivity is singleTask, the intent is delivered to the existing instance
        // with newIntent instead of building a second one; child 3 of ll_tabs is the fourth tab.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        controller.newIntent(tab);
        assertTrue(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(3).isSelected());
        tap(main.findViewById(R.id.iv_pic));
        assertEquals(DocumentActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutVipSeesTheCardsOnSaleAndIsToldOfAnUnpaidLawsuit() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000002"));
        // This user has no card; the coins credited here are spent on the two orders placed below.
        server.credit("13800000002", 200);
        // a labour arbitration and a lawsuit ordered as their tabs do, both quoted by their lawyer: the lawsuit waits to be paid
        String[][] cases = {{"apply", "arbitrage"}, {"first", "litigate"}};
        // Each order waits for its status-1 answer before the next, so the server numbers them 1
        // and 2 in that order; moveLitigate then quotes order i + 1 at 3000 and leaves it unpaid.
        for (int i = 0; i < cases.length; i++) {
            // A one-element array lets the anonymous callback set a flag that the lambda passed to
            // runUntil can read, since captured locals must be effectively final.
            boolean[] ordered = new boolean[1];
            ApiStores.userLitigate("L1", cases[i][0], "from", "10000", "上海市上海市浦东新区", "13900001111", "对方拖欠货款", cases[i][1],
                    new HttpCallback<ResponseBaseBean>() {
                        public void OnSuccess(ResponseBaseBean bean) { ordered[0] = bean.getStatus() == 1; }
                        public void OnFailure(String message) { }
                        public void OnRequestStart() { }
                        public void OnRequestFinish() { }
                    });
            TestApp.runUntil(() -> ordered[0]);
            server.moveLitigate(String.valueOf(i + 1), "3000", false);
        }

        // The screen is built only after both orders exist, so its start-up check finds the unpaid
        // lawsuit.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView cards = main.findViewById(R.id.rv_grid_vip);
        // Two cards on sale means the list has loaded; the member block stays hidden for a user
        // without a card.
        TestApp.runUntil(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.rl_vip).getVisibility());
        // the server's banners: a lawyer's, and one with a web link that opens the web page
        ViewPager banners = main.findViewById(R.id.banner_pager);
        assertEquals(3, banners.getAdapter().getCount());
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog for the unpaid lawsuit: its OK button opens the payment details with strId 2,
        // the second order placed, which is the lawsuit.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Intent pay = TestApp.nextStartedActivity();
        assertEquals(LawsuitDetailsActivity_2.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("strId"));
        banners.setCurrentItem(2);
        // The page is selected and the looper idled before its view is fetched; instantiateItem
        // returns the view of page 2 so that view can be clicked directly.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) banners.getAdapter().instantiateItem(banners, 2)).performClick();
        Intent page = TestApp.nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The banner with a web link opens WebViewActivity on the article address the server gave
        // it.
        assertEquals(server.url() + "page?action=article&type=regulation&id=0", page.getStringExtra("webViewUrl"));
    }

    /**
     * Asks for a consultation with the given lawyer and returns its wzid. The answer's data is
     * decrypted, then parsed from JSON into FindLawyerBean. OnFailure leaves the result null, so
     * the wait does not end early on a failed request.
     */
    private static String findConsult(String lawyerId) throws InterruptedException {
        String[] wzid = new String[1];
        ApiStores.findConsult(1, lawyerId, "0", new HttpCallback<ResponseBaseBean>() {
            public void OnSuccess(ResponseBaseBean bean) {
                wzid[0] = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), FindLawyerBean.class).getWzid();
            }
            public void OnFailure(String message) { }
            public void OnRequestStart() { }
            public void OnRequestFinish() { }
        });
        TestApp.runUntil(() -> wzid[0] != null);
        return wzid[0];
    }

    @Test
    public void aTakenConsultationMarksTheNoticesAndAWaitingOneOffersTheOrders() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        server.credit("13800000001", 500);
        // L1's consultation is accepted on the server while L4's stays waiting, so the home page
        // has both a taken one and a waiting one to report.
        server.acceptConsult(findConsult("L1"));
        findConsult("L4");

        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The taken consultation lights the notice dot and shows the notice row; the waiting one
        // brings up the dialog whose OK opens the orders list.
        TestApp.runUntil(() -> main.findViewById(R.id.v_notify_dot).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_notify).getVisibility());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(MyOrderActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorOnTheHomePageIsShownAndTheScreenStays() throws Exception {
        // A token the server does not know makes the home page request fail; its error text must
        // appear in the alert's tv_msg while the activity stays open.
        GlobalVariables.setToken("not-a-session");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("用户尚未登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(main.isFinishing());
    }
}
