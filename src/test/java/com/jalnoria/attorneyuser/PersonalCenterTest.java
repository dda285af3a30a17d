/*
 * Robolectric tests of the personal centre screens. Each test gets a fresh ApiServer from
 * TestApp.server(), which is stopped afterwards, and setUp stores the token of a user signed in by
 * phone number in GlobalVariables. Requests go through the app's own ApiStores: call and focus put
 * a callback's answer in a one-slot array, and TestApp.runUntil spins the main looper until that
 * slot is filled. The tests then build activities, drive them by taps and set texts, and wait on
 * the looper until the server's answers show on screen.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseFocusBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Starting the server also points the app's HTTP client at it, so it must come before any
        // request or screen in the test.
        server = TestApp.server();
        GlobalVariables.setToken(server.signIn("13800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends one request through the app's ApiStores and waits for its answer. */
    private static ResponseBaseBean call(Consumer<HttpCallback<ResponseBaseBean>> request) throws InterruptedException {
        // The one-element array lets the anonymous callback write a result the method can read.
        // OnFailure leaves it null, so a failed request ends in runUntil's timeout AssertionError
        // after 15 s rather than a null return.
        ResponseBaseBean[] reply = new ResponseBaseBean[1];
        request.accept(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean bean) {
                reply[0] = bean;
            }

            @Override
            public void OnFailure(String strMsg) {
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
            }
        });
        // runUntil idles the main looper between checks, so an answer posted there can arrive.
        TestApp.runUntil(() -> reply[0] != null);
        return reply[0];
    }

    /** Follows the lawyer, or stops following, as the lawyer's page does; answers whether followed. */
    private static int focus(String lawyerId) throws InterruptedException {
        ResponseFocusBean[] reply = new ResponseFocusBean[1];
        ApiStores.focus(lawyerId, new HttpCallback<ResponseFocusBean>() {
            @Override
            public void OnSuccess(ResponseFocusBean bean) {
                reply[0] = bean;
            }

            @Override
            public void OnFailure(String strMsg) {
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
            }
        });
        TestApp.runUntil(() -> reply[0] != null);
        // The same call toggles the state: the last test reads 1 after the first call for a lawyer
        // and 0 after the second.
        return reply[0].getFocus();
    }

    private static void tap(Activity activity, int id) {
        TestApp.tap(activity.findViewById(id));
    }

    @Test
    public void theCentreShowsTheUserAndAnEditedProfileComesBack() throws Exception {
        // setup() takes the activity through create, start and resume, so its first request is
        // already under way.
        ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PersonalCenterActivity centre = controller.get();
        TextView name = centre.findViewById(R.id.tv_name);
        // The name shows only once the server's answer has been handled, hence the wait instead of
        // a direct assert.
        TestApp.runUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_distribution).getVisibility());

        tap(centre, R.id.ll_mine);
        // Robolectric only records a started intent; the test reads it and launches MineActivity
        // from it itself.
        Intent edit = TestApp.nextStartedActivity();
        assertEquals("zhang@example.com", edit.getStringExtra("strMail"));
        MineActivity mine = TestApp.launch(edit);
        assertEquals("13800000001", ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) mine.findViewById(R.id.et_name)).setText("张小三");
        ((TextView) mine.findViewById(R.id.et_mail)).setText("zhang@");
        // "zhang@" fails the mail check: a toast shows and the screen stays open.
        tap(mine, R.id.tv_title_right);
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertFalse(mine.isFinishing());

        ((TextView) mine.findViewById(R.id.et_mail)).setText("xiao@example.com");
        tap(mine, R.id.tv_title_right);
        // A valid save finishes MineActivity only after the server has answered.
        TestApp.runUntil(mine::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        // Robolectric does not deliver the result to the caller on its own; receiveResult hands it
        // to the centre, after which it is expected to show the new name.
        shadowOf(centre).receiveResult(edit, Activity.RESULT_OK, null);
        TestApp.runUntil(() -> "张小三".equals(name.getText().toString()));
    }

    @Test
    public void myOrdersListTheUsersOrdersOfEveryKind() throws Exception {
        // Both orders are created through the API before the list opens; status 1 is the success
        // the test expects.
        assertEquals(1, call(cb -> ApiStores.userLetter("1", "张三", "13800000001", "催告付款", "北京", "zhang@example.com", "L1", cb)).getStatus());
        assertEquals(1, call(cb -> ApiStores.findConsult(1, "L2", "1", cb)).getStatus());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.lrv_list);
        // Idling after the count matches lays the rows out. findViewHolderForAdapterPosition gives
        // null for a row that has not been laid out.
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // the newest first: the consultation, then the letter
        assertEquals("咨询", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText().toString());
        TextView letter = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_type);
        assertEquals("律师函", letter.getText().toString());
        assertEquals("王明", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aFollowedLawyerIsListedUntilUnfollowed() throws Exception {
        assertEquals(1, focus("L1"));
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王明", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // The second call unfollows the lawyer.
        assertEquals(0, focus("L1"));
        // This cycle brings the collection screen back to the foreground, as a return from another
        // screen would; the list is then expected to refresh and come back empty.
        controller.pause().stop().restart().start().resume();
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("您还没有关注律师", ((TextView) controller.get().findViewById(R.id.tv_empty)).getText().toString());
    }
}
