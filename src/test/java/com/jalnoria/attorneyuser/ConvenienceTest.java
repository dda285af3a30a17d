/*
 * Exercises the convenience query tab and the screens it opens, each test against a fresh
 * ApiServer and with no sign-in. loadedList waits for the server's rows and idles the main looper
 * so view holders exist before a row is clicked. The screen a click would start is read from the
 * application's queue of started intents, and TestApp.launch builds it only where a test needs
 * that screen itself.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConvenienceTest {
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
     * Waits until the adapter holds more than one item: on the article screens item 0 is not an
     * article, since their counts are 1 plus the articles. It then idles so the rows are bound.
     */
    private static RecyclerView loadedList(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void theTabOpensItsFourScreens() throws Exception {
        View host = TestApp.mainTab(1);
        assertEquals("便民查询", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        int[] rows = {R.id.ll_enterprise_msg, R.id.ll_hotline, R.id.ll_referee, R.id.ll_statute};
        Class<?>[] screens = {EnterpriseMsgActivity.class, HotLineActivity.class, RefereeActivity.class, StatuteActivity.class};
        // Rows and screens are paired by index. The idle lets the click's work run, and
        // getNextStartedActivity removes the intent it returns, so each pass sees only the screen
        // its own click started.
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void companyInformationListsAndSearchesTheServersArticles() throws Exception {
        EnterpriseMsgActivity enterprise = Robolectric.buildActivity(EnterpriseMsgActivity.class).setup().get();
        RecyclerView list = loadedList(enterprise);
        // One extra item comes before the four articles; position 1 is the first article, whose id
        // in the page URL is 0.
        assertEquals(1 + 4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = TestApp.nextStartedActivity();
        assertEquals("公司注册需要哪些材料", page.getStringExtra("title"));
        assertEquals(server.url() + "page?action=article&type=enterprise&id=0", page.getStringExtra("webViewUrl"));

        ((EditText) enterprise.findViewById(R.id.et_search)).setText("年报");
        // The search loads no list: it opens a web page whose Query parameter is the typed text,
        // percent-encoded in UTF-8.
        enterprise.findViewById(R.id.tv_search).performClick();
        assertEquals(server.url() + "page?action=search&type=enterprise&Query=%E5%B9%B4%E6%8A%A5",
                TestApp.nextStartedActivity().getStringExtra("webViewUrl"));

        // judgments are the same screen over their own articles
        RefereeActivity referee = Robolectric.buildActivity(RefereeActivity.class).setup().get();
        // The judgment screen shows three articles behind its extra item, under its own title.
        assertEquals(1 + 3, loadedList(referee).getAdapter().getItemCount());
        assertEquals("裁判文书", ((TextView) referee.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aHotlineOffersToDialItsNumber() throws Exception {
        HotLineActivity hotLine = Robolectric.buildActivity(HotLineActivity.class).setup().get();
        RecyclerView list = loadedList(hotLine);
        // Clicking a hotline shows a popup with its number in tv_sales. Tapping the number starts
        // a dial intent with a tel: URI, which only opens the dialer with the number filled in.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView number = popup.getContentView().findViewById(R.id.tv_sales);
        assertEquals("12348", number.getText().toString());
        number.performClick();
        Intent dial = TestApp.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12348", dial.getDataString());
    }

    @Test
    public void eachStarServiceOpensItsUserNotes() throws Exception {
        StarServiceActivity star = Robolectric.buildActivity(StarServiceActivity.class).setup().get();
        // tv_right opens the notes for the second service and iv_left those for the first. Each
        // launched notes screen shows the chosen file name in pdfView, read here as a TextView.
        star.findViewById(R.id.tv_right).performClick();
        HallServiceActivity notes = TestApp.launch(TestApp.nextStartedActivity());
        assertEquals("service_2.pdf", ((TextView) notes.findViewById(R.id.pdfView)).getText().toString());
        star.findViewById(R.id.iv_left).performClick();
        notes = TestApp.launch(TestApp.nextStartedActivity());
        assertEquals("service_1.pdf", ((TextView) notes.findViewById(R.id.pdfView)).getText().toString());
    }
}
