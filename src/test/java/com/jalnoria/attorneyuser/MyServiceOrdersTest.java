/*
 * Checks the user's lists of lawyer reservations, document reviews and letters, their detail
 * screens, and their cancel and confirm buttons, under Robolectric against a per-test ApiServer.
 * Orders are placed through ApiStores by send, which waits for the answer and returns its status.
 * The server then takes some orders for a lawyer, and the tests watch the lists follow. row waits
 * until the view at a position shows the expected status before handing it back, so each step sees
 * the list after a reload. Coins are credited per test because the signed-in user starts with
 * none.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.photopapger.PhotoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.function.Consumer;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static com.jalnoria.attorneyuser.TestApp.tapAndConfirm;
import static org.robolectric.Shadows.shadowOf;

/** My lawyer reservations, document reviews and letters: listed, their details, cancelled or confirmed. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceOrdersTest {
    /**
     * This user starts with no coins and no card, so each test credits what its orders cost before
     * placing them.
     */
    private static final String MOBILE = "13800000002";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // no coins, no VIP
        GlobalVariables.setToken(server.signIn(MOBILE));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends an order as its form does; returns the answer's status. */
    private static int send(Consumer<HttpCallback<ResponseBaseBean>> call) throws InterruptedException {
        // -1 means no answer yet: a success stores the server's status and a failure stores 0, so
        // the wait ends either way.
        int[] status = {-1};
        call.accept(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                status[0] = data.getStatus();
            }

            @Override
            public void OnFailure(String msg) {
                status[0] = 0;
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
            }
        });
        TestApp.runUntil(() -> status[0] != -1);
        return status[0];
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    /** The row at a position once its status reads as given. */
    private static View row(Activity list, int position, String tag) throws InterruptedException {
        // Waits until a view holder exists at the position and its tv_progress reads the tag, then
        // returns that row's view.
        RecyclerView rows = list.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> rows.findViewHolderForAdapterPosition(position) != null
                && tag.equals(text(rows.findViewHolderForAdapterPosition(position).itemView, R.id.tv_progress).getText().toString()));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aWaitingReservationIsCancelledWithItsCoinsAndATakenOneConfirmed() throws Exception {
        server.credit(MOBILE, 400);
        for (int i = 0; i < 2; i++) {
            // Both reservations must be accepted; after one of them is cancelled, the wallet must
            // read 200.
            assertEquals(1, send(cb -> ApiStores.userReserve("1", "李四", MOBILE, "离婚财产分割", "2030年1月5日", "上海市浦东新区", 1, null, cb)));
        }
        // Order 1 is the first reservation and appears at position 1, so the list shows the newest
        // first.
        server.takeServiceOrder("1", "L1");
        MyLawyerNeedActivity mine = Robolectric.buildActivity(MyLawyerNeedActivity.class).setup().get();
        View taken = row(mine, 1, "审查中");
        taken.performClick();
        // TestApp.launch builds the started details screen from its intent, so its fields can be
        // checked once the server answers.
        LawyerNeedDetailsActivity details = TestApp.launch(TestApp.nextStartedActivity());
        TestApp.runUntil(() -> "王明".equals(text(details.getWindow().getDecorView(), R.id.tv_lawyer_name).getText().toString()));
        assertEquals("2030年1月5日", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("200律币/小时", ((TextView) details.findViewById(R.id.tv_amount)).getText().toString());

        tapAndConfirm(row(mine, 0, "待接单").findViewById(R.id.tv_btn_cancle));
        row(mine, 0, "已取消");
        // The cancelled reservation's coins come back, leaving the wallet at 200.
        assertEquals(200, server.wallet(MOBILE));
        tapAndConfirm(row(mine, 1, "审查中").findViewById(R.id.tv_btn_commit));
        row(mine, 1, "已完成");
    }

    @Test
    @Config(qualifiers = "w360dp-xxhdpi")
    public void aDocumentReviewShowsItsPicturesAndOpensThem() throws Exception {
        server.credit(MOBILE, 200);
        // Two pictures are sent as strings; this review becomes order 1, the id in the picture
        // addresses below.
        assertEquals(1, send(cb -> ApiStores.userInstrument("1", "李四", MOBILE, Arrays.asList("AAAA", "BBBB"), "合同审查", cb)));
        MyDocumentsActivity mine = Robolectric.buildActivity(MyDocumentsActivity.class).setup().get();
        row(mine, 0, "待接单").performClick();
        DocumentsDetailsActivity details = TestApp.launch(TestApp.nextStartedActivity());
        GridView pictures = details.findViewById(R.id.gridview_functions);
        TestApp.runUntil(() -> pictures.getAdapter().getCount() == 2);
        // four columns across the 1080 px less a 45dp (135 px) margin
        assertEquals(236, pictures.getAdapter().getView(0, null, pictures).getLayoutParams().width);
        assertEquals("待接单", ((TextView) details.findViewById(R.id.tv_status)).getText().toString());

        // Clicking position 1 starts the preview with every picture's address and the second one
        // as the current page.
        pictures.performItemClick(null, 1, 1);
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(server.url() + "images/1/1", preview.getStringArrayListExtra("extra_photos").get(1));
        // the server gives back the picture's bytes at that address
        assertEquals(3, new java.net.URL(server.url() + "images/1/1").openStream().read(new byte[8]));
        PhotoPreviewActivity photos = TestApp.launch(preview);
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_photos)).getCurrentItem());
    }

    @Test
    public void anOrderTakenWhileListedNoLongerOffersItsCancellation() throws Exception {
        // Enough coins for one order of each of the three kinds.
        server.credit(MOBILE, 700);
        assertEquals(1, send(cb -> ApiStores.userReserve("1", "李四", MOBILE, "离婚财产分割", "2030年1月5日", "上海市浦东新区", 1, null, cb)));
        assertEquals(1, send(cb -> ApiStores.userInstrument("1", "李四", MOBILE, Arrays.asList("AAAA"), "合同审查", cb)));
        assertEquals(1, send(cb -> ApiStores.userLetter("1", "李四", MOBILE, "催收货款", "上海市浦东新区1号", "li@example.com", cb)));
        // The orders were placed in the same order the screens are visited, so ++id gives ids 1, 2
        // and 3 to the matching screen.
        int id = 0;
        for (Class<? extends Activity> screen : Arrays.asList(MyLawyerNeedActivity.class, MyDocumentsActivity.class, MyLawyerLetterActivity.class)) {
            Activity mine = Robolectric.buildActivity(screen).setup().get();
            // The row is first seen waiting, and only then is the order taken on the server, so
            // the screen holds stale data until it reloads.
            row(mine, 0, "待接单");
            server.takeServiceOrder(String.valueOf(++id), "L1");
            // pulled down to load again
            RecyclerView rows = mine.findViewById(R.id.lrv_list);
            // A press at y 10 and a release at y 500 make the pull-down that asks the list to load
            // again.
            rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 500, 0));
            View taken = row(mine, 0, "审查中");
            // Once an order is taken, its row offers confirmation and hides cancellation.
            assertEquals(View.VISIBLE, taken.findViewById(R.id.ll_commit).getVisibility());
            assertEquals(View.GONE, taken.findViewById(R.id.ll_cancle).getVisibility());
        }
    }
}
