/*
 * Checks the older lawyer profile and directory screens, opened with the same law_id extra the
 * newer ones take, against a per-test ApiServer. open waits until the profile's name is filled,
 * which marks the profile request as answered. orderByPicker taps an order button, picks the first
 * kind in the popup and checks the waiting screen it starts and the wallet after. The same
 * signed-in user is used throughout, with lawyer L1 having comments and L6 none.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

/** The older find-a-lawyer screens, started as the newer ones are. */
@RunWith(RobolectricTestRunner.class)
public class OlderLawyerScreensTest {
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
     * Opens a lawyer screen with law_id and returns it once tv_name has text, so the profile
     * fields can be read straight away.
     */
    private static <T extends Activity> T open(Class<T> type, String lawyerId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("law_id", lawyerId);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.runUntil(() -> ((TextView) screen.findViewById(R.id.tv_name)).getText().length() > 0);
        return screen;
    }

    /** Picks the first kind (图文咨询, "0") in the type picker; returns the screen that opens next. */
    private Intent orderByPicker(View button) throws InterruptedException {
        // The first tap opens the kind picker as a popup window; tapping tv_type1 in it chooses
        // the first kind.
        tap(button);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_type1));
        Intent next = TestApp.nextStartedActivity();
        assertEquals(NotifyLawyerFindActivity.class.getName(), next.getComponent().getClassName());
        // callForType carries the chosen kind, "0" for the first one.
        assertEquals("0", next.getStringExtra("callForType"));
        // The wallet must read 0 once the picker has started the order.
        assertEquals(0, server.wallet("13800000001"));
        return next;
    }

    @Test
    public void theProfileListShowsTheLawyerWithComments() throws Exception {
        LawyerDetailsListActivity_1 profile = open(LawyerDetailsListActivity_1.class, "L1");
        RecyclerView list = profile.findViewById(R.id.lrv_list);
        assertEquals("北京北京", ((TextView) profile.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("100", ((TextView) profile.findViewById(R.id.tv_amount)).getText().toString());
        // The list holds one heading item plus one per comment: 3 for L1's two comments, and 1 for
        // L6, which has none.
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollToPosition(2);
        // Scrolling and idling binds the third item, so its view holder exists to be read.
        shadowOf(Looper.getMainLooper()).idle();
        View comment = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("不满意", ((TextView) comment.findViewById(R.id.tv_type)).getText().toString());

        tap(profile.findViewById(R.id.tv_focus));
        // The follow button's text changes only after the server answers, hence the wait.
        TestApp.runUntil(() -> "已关注".equals(((TextView) profile.findViewById(R.id.tv_focus)).getText().toString()));
        orderByPicker(profile.findViewById(R.id.tv_commit));
    }

    @Test
    public void aLawyerWithoutCommentsHidesTheirHeading() throws Exception {
        LawyerDetailsListActivity_1 profile = open(LawyerDetailsListActivity_1.class, "L6");
        assertEquals(View.GONE, profile.findViewById(R.id.ll_comment).getVisibility());
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.lrv_list)).getAdapter().getItemCount());
    }

    @Test
    public void theOlderProfileShowsCommentsOrdersAndLeavesAMessage() throws Exception {
        LawyerDetailsActivity profile = open(LawyerDetailsActivity.class, "L1");
        assertEquals("王明", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_profession2).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.ll_profession3).getVisibility());
        assertEquals(2, ((RecyclerView) profile.findViewById(R.id.list)).getAdapter().getItemCount());

        // The waiting screen also carries the lawyer's id in strLawyerId.
        Intent waiting = orderByPicker(profile.findViewById(R.id.tv_advice));
        assertEquals("L1", waiting.getStringExtra("strLawyerId"));
        tap(profile.findViewById(R.id.tv_message));
        assertEquals(LeaveMsgActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderDirectoryListsTheFreeLawyers() throws Exception {
        FindLawyerActivity find = Robolectric.buildActivity(FindLawyerActivity.class).setup().get();
        RecyclerView list = find.findViewById(R.id.lrv_list);
        // The test expects the adapter count to be one more than ten lawyers.
        TestApp.runUntil(() -> list.getAdapter().getItemCount() - 1 == 10);
    }
}
