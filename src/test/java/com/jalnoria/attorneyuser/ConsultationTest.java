/*
 * Robolectric tests for ordering a consultation with lawyer L1 and waiting for it to be taken,
 * against a local ApiServer. findConsult orders straight through the API, waitForLawyer opens the
 * waiting screen for a wzid, and askTheLawyer walks from the lawyer's profile through the type tab
 * and back. The tests cover the countdown, acceptance opening the chat, cancelling, timeouts, the
 * server going away, too few coins, and chat messages kept after the chat screen closes.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.bean.base.FindLawyerBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Orders a consultation with the lawyer as the lawyer's profile does; returns the server's answer. */
    private static ResponseBaseBean findConsult(String type) throws InterruptedException {
        // The one-element array lets the anonymous callback hand its answer to the waiting lambda.
        ResponseBaseBean[] answer = new ResponseBaseBean[1];
        ApiStores.findConsult(5, "L1", type, new HttpCallback<ResponseBaseBean>() {
            public void OnSuccess(ResponseBaseBean bean) { answer[0] = bean; }
            public void OnFailure(String message) { }
            public void OnRequestStart() { }
            public void OnRequestFinish() { }
        });
        TestApp.runUntil(() -> answer[0] != null);
        return answer[0];
    }

    /**
     * Opens the waiting screen for a given wzid with type "2" and callForType "3", as used by the
     * tests that order through findConsult.
     */
    private static NotifyLawyerFindActivity waitForLawyer(String wzid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyLawyerFindActivity.class);
        intent.putExtra("wzid", wzid);
        intent.putExtra("type", "2");
        intent.putExtra("callForType", "3");
        return Robolectric.buildActivity(NotifyLawyerFindActivity.class, intent).setup().get();
    }

    /** On the lawyer's profile, "consult" opens the type tab; the type picked there goes back to the profile, which orders. */
    private static LawyerDetailsListActivity askTheLawyer(String type) throws InterruptedException {
        return askTheLawyer(type, () -> { });
    }

    /**
     * The Runnable runs after the type is picked and before the profile gets the result, so a test
     * can change the server right before the profile orders.
     */
    private static LawyerDetailsListActivity askTheLawyer(String type, Runnable beforeOrdering) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawyerDetailsListActivity.class);
        intent.putExtra("law_id", "L1");
        LawyerDetailsListActivity profile = Robolectric.buildActivity(LawyerDetailsListActivity.class, intent).setup().get();
        // A shown name means the profile's data has loaded, which the consult button needs.
        TestApp.runUntil(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().length() > 0);
        tap(profile.findViewById(R.id.ll_ask));
        Intent tab = TestApp.nextStartedActivity();
        LawsuitActivity lawsuit = Robolectric.buildActivity(LawsuitActivity.class, tab).setup().get();
        // Type "3" taps the third button; any other type taps the first, so "0" uses the first.
        tap(lawsuit.findViewById(type.equals("3") ? R.id.iv_btn3 : R.id.iv_btn1));
        assertTrue(lawsuit.isFinishing());
        beforeOrdering.run();
        // Hands the tab's result to the profile as a finished startActivityForResult would, which
        // makes the profile order.
        shadowOf(profile).receiveResult(tab, shadowOf(lawsuit).getResultCode(), shadowOf(lawsuit).getResultIntent());
        return profile;
    }

    @Test
    public void aPaidConsultationWaitsForTheLawyerAndOpensTheChatWhenTaken() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        LawyerDetailsListActivity profile = askTheLawyer("3");
        Intent next = TestApp.nextStartedActivity();
        assertEquals(NotifyLawyerFindActivity.class.getName(), next.getComponent().getClassName());
        // Ordering type "3" leaves this user's wallet at 0.
        assertEquals(0, server.wallet("13800000001"));
        NotifyLawyerFindActivity waiting = Robolectric.buildActivity(NotifyLawyerFindActivity.class, next).setup().get();
        String wzid = next.getStringExtra("wzid");
        TextView notify = waiting.findViewById(R.id.tv_notify);
        // The countdown starts at 35 and reads 25 after 10 seconds of looper time, one step per
        // second.
        assertEquals("35", notify.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("25", notify.getText().toString());

        assertTrue(server.acceptConsult(wzid));
        Intent chat = TestApp.nextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("lawyerL1", chat.getStringExtra("userId"));
        assertEquals("王明", chat.getStringExtra("chatUserInfoTitle"));
        assertEquals("L1", chat.getStringExtra("law_id"));
        assertEquals("3", chat.getStringExtra("callForType"));
        // Once taken, the chat opens with the lawyer's data and the waiting screen finishes
        // itself.
        assertTrue(waiting.isFinishing());
        // the consultation is open now: ordering again goes back to it
        assertEquals("continue", findConsult("0").getResult());
        assertEquals(0, server.wallet("13800000001"));
        // the consultation centre lists it first, with the time it was ordered
        ConsultationCenterActivity centre = Robolectric.buildActivity(ConsultationCenterActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        String time = ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString();
        // The first 10 characters of the row's time must match today's date as yyyy-MM-dd.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), time.substring(0, 10));
    }

    @Test
    public void cancellingWhileWaitingGivesTheCoinsBack() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        String wzid = new Gson().fromJson(Decrypt.getInstance().decrypt(findConsult("0").getData()), FindLawyerBean.class).getWzid();
        NotifyLawyerFindActivity waiting = waitForLawyer(wzid);
        // Back asks for confirmation; confirming cancels, the wallet is back at 100 and the status
        // becomes -1.
        tap(waiting.findViewById(R.id.tv_title_back));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        TestApp.runUntil(waiting::isFinishing);
        assertEquals(100, server.wallet("13800000001"));
        assertEquals(-1, server.consultStatus(wzid));
    }

    @Test
    public void whenNoLawyerTakesItInTimeTheUserNotifiesAgainOrCancels() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        String wzid = new Gson().fromJson(Decrypt.getInstance().decrypt(findConsult("0").getData()), FindLawyerBean.class).getWzid();
        NotifyLawyerFindActivity waiting = waitForLawyer(wzid);
        TextView notify = waiting.findViewById(R.id.tv_notify);
        // 36 seconds passes the 35-second countdown, so the timeout dialog is up; OK notifies
        // again and the countdown restarts at 45 with the status still 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        TestApp.runUntil(() -> "45".equals(notify.getText().toString()));
        assertEquals(0, server.consultStatus(wzid));

        // 46 seconds passes the new 45-second countdown; cancelling there finishes the screen and
        // sets the status to -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        TestApp.runUntil(waiting::isFinishing);
        assertEquals(-1, server.consultStatus(wzid));
    }

    @Test
    public void withTheServerOutOfReachTheWaitsEndAndTheUserIsTold() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        String wzid = new Gson().fromJson(Decrypt.getInstance().decrypt(findConsult("0").getData()), FindLawyerBean.class).getWzid();
        NotifyLawyerFindActivity waiting = waitForLawyer(wzid);
        // the lawyer takes the waiting order and the user orders again, both as the connection drops
        askTheLawyer("3", () -> {
            server.acceptConsult(wzid);
            server.stop();
        });
        // Two alerts show, one from the waiting screen and one from the profile's order, and the
        // waiting screen stays open.
        TestApp.runUntil(() -> TestApp.alertsShown() == 2);
        assertFalse(TestApp.waitDialogShows());
        assertFalse(waiting.isFinishing());
    }

    @Test
    public void tooFewCoinsOfferTheWalletAndLeaveTheBalance() throws Exception {
        // This user has too few coins, so the profile offers the wallet, and the balance stays at
        // 0.
        GlobalVariables.setToken(server.signIn("13800000002"));
        LawyerDetailsListActivity profile = askTheLawyer("0");
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Intent wallet = TestApp.nextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(0, server.wallet("13800000002"));
    }

    @Test
    public void aSentMessageShowsAndStaysInTheConversation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userId", "kefu");
        intent.putExtra("chatTypeKefu", true);
        intent.putExtra("chatTYpeChatTime", "1800");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好，请问合同怎么签？");
        tap(chat.findViewById(R.id.btn_send));
        ListView list = chat.findViewById(R.id.list);
        assertEquals("你好，请问合同怎么签？", text(list, list.getAdapter().getCount() - 1));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        chat.finish();

        // A new chat screen built from the same intent still shows the message, so it is kept
        // beyond the first screen.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ListView listAgain = again.findViewById(R.id.list);
        assertEquals("你好，请问合同怎么签？", text(listAgain, listAgain.getAdapter().getCount() - 1));
    }

    /**
     * Builds the row through the adapter with no recycled view, so the text can be read even when
     * the ListView has not laid that row out.
     */
    private static String text(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString();
    }
}
