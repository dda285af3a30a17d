/*
 * Robolectric tests for the free-question flow and the consultation centre, run against a local
 * ApiServer with 13800000001 signed in before each test. The ask helper posts a question straight
 * through ApiStores and returns the server's wzid. The tests then make the server accept, stop or
 * record things and check which screens, alerts and server states follow. Leaving a message and
 * sending an expert question are checked by reading the server's stored messages.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskLawyerTest {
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
     * Posts a question through the API, waits for a success answer, then decrypts its data into a
     * FindLawyerBean and returns the wzid. The one-element array lets the anonymous callback store
     * a result that the waiting lambda can read.
     */
    private static String ask() throws InterruptedException {
        ResponseBaseBean[] answer = new ResponseBaseBean[1];
        ApiStores.askConsult(1, "合同纠纷", new HttpCallback<ResponseBaseBean>() {
            public void OnSuccess(ResponseBaseBean bean) { answer[0] = bean; }
            public void OnFailure(String message) { }
            public void OnRequestStart() { }
            public void OnRequestFinish() { }
        });
        TestApp.runUntil(() -> answer[0] != null);
        return new Gson().fromJson(Decrypt.getInstance().decrypt(answer[0].getData()), FindLawyerBean.class).getWzid();
    }

    @Test
    public void aFreeQuestionWaitsForAnOnDutyLawyerAndOpensTheChatWhenTaken() throws Exception {
        AskLawyerActivity askScreen = Robolectric.buildActivity(AskLawyerActivity.class).setup().get();
        TextView number = askScreen.findViewById(R.id.tv_lawyer_number);
        // Waits until the lawyer count shows "7", i.e. the screen's server data has arrived.
        TestApp.runUntil(() -> "7".equals(number.getText().toString()));
        // OK tapped before any choice is made starts no screen.
        tap(askScreen.findViewById(R.id.btn_ok));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        // After both choices are tapped, OK starts the waiting screen with a new wzid whose server
        // status is 0.
        tap(askScreen.findViewById(R.id.tv_hyjs));
        tap(askScreen.findViewById(R.id.three_layout));
        tap(askScreen.findViewById(R.id.btn_ok));
        Intent next = TestApp.nextStartedActivity();
        assertEquals(NotifyLawyerAskActivity.class.getName(), next.getComponent().getClassName());
        String wzid = next.getStringExtra("wzid");
        assertEquals(0, server.consultStatus(wzid));

        // The waiting screen is set up before the server accepts, so the acceptance reaches it and
        // it opens the chat.
        ActivityController<NotifyLawyerAskActivity> waiting = Robolectric.buildActivity(NotifyLawyerAskActivity.class, next).setup();
        assertTrue(server.acceptConsult(wzid));
        Intent chat = TestApp.nextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("lawyerL1", chat.getStringExtra("userId"));
        assertEquals("L1", chat.getStringExtra("law_id"));
        // Accepting moves the status from 0 to 2, and the wallet still reads 100.
        assertEquals(2, server.consultStatus(wzid));
        assertEquals(100, server.wallet("13800000001"));
        waiting.destroy();
    }

    @Test
    public void theConsultationCentreListsTheUsersConsultationsAndStartsATakenOne() throws Exception {
        // Two questions are asked and only the second is taken; the centre lists the taken one
        // first with the lawyer's name and the other as waiting.
        ask();
        String taken = ask();
        server.acceptConsult(taken);
        ConsultationCenterActivity centre = Robolectric.buildActivity(ConsultationCenterActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王明", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("等待接单", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_type)).getText().toString());
        // Tapping the taken row's type label opens the chat for that wzid.
        tap(first.findViewById(R.id.tv_type));
        Intent chat = TestApp.nextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("lawyerL1", chat.getStringExtra("userId"));
        assertEquals(taken, chat.getStringExtra("wzid"));
        assertEquals(2, server.consultStatus(taken));

        // the started consultation with the server out of reach: the user is told and stays
        ConsultationCenterActivity again = Robolectric.buildActivity(ConsultationCenterActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        server.stop();
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type));
        // Exactly one alert must show, with no wait dialog left open and no screen started.
        TestApp.runUntil(() -> TestApp.alertsShown() == 1);
        assertFalse(TestApp.waitDialogShows());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWaitForAnOnDutyLawyerEndsWhenTheServerIsOutOfReach() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyLawyerAskActivity.class);
        String wzid = ask();
        intent.putExtra("wzid", wzid);
        ActivityController<NotifyLawyerAskActivity> waiting = Robolectric.buildActivity(NotifyLawyerAskActivity.class, intent).setup();
        // The acceptance lands just before the server stops, so the waiting screen's next contact
        // fails and ends in one alert.
        server.acceptConsult(wzid);
        server.stop();
        TestApp.runUntil(() -> TestApp.alertsShown() == 1);
        assertFalse(TestApp.waitDialogShows());
        waiting.destroy();
    }

    @Test
    public void aLeftMessageReachesTheServer() throws Exception {
        LeaveMsgActivity leave = Robolectric.buildActivity(LeaveMsgActivity.class).setup().get();
        ((EditText) leave.findViewById(R.id.et_leave)).setText("希望增加夜间值班律师");
        tap(leave.findViewById(R.id.btn_commit));
        // The screen finishes only after the server has taken the message.
        TestApp.runUntil(leave::isFinishing);
        assertEquals(Collections.singletonList("希望增加夜间值班律师"), server.leftMessages("13800000001"));
    }

    @Test
    public void anExpertQuestionNeedsATopicAndReachesTheServer() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Hosts the fragment in a plain activity at android.R.id.content; commitNow makes its
        // views exist at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentGroupExperts()).commitNow();
        ((EditText) host.findViewById(R.id.name_edt)).setText("张三");
        ((EditText) host.findViewById(R.id.phone_edt)).setText("13800000001");
        ((EditText) host.findViewById(R.id.content_edt)).setText("房屋买卖合同违约怎么办");
        tap(host.findViewById(R.id.btn_ok));
        // Without a chosen type the fragment only shows this toast; tapping text3 chooses one.
        assertEquals("请选择咨询类型", ShadowToast.getTextOfLatestToast());
        tap(host.findViewById(R.id.text3));
        tap(host.findViewById(R.id.btn_ok));
        TestApp.runUntil(() -> server.leftMessages("13800000001").size() == 1);
        assertEquals("房屋买卖合同违约怎么办", server.leftMessages("13800000001").get(0));
    }
}
