/*
 * Robolectric tests of the statute list screen against an ApiServer. setUp opens the screen, waits
 * until the server's first page has filled the list beyond its header row, and idles the looper so
 * the rows exist as view holders. The tests check the rows and the tag list. They also check that
 * tapping a row, searching, or tapping a tag starts WebViewActivity with a URL built from the
 * server's address.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatuteActivityTest {
    private ApiServer server;
    private StatuteActivity statute;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        statute = Robolectric.buildActivity(StatuteActivity.class).setup().get();
        list = statute.findViewById(R.id.lrv_list);
        // Position 0 is a header, so a count of 1 means nothing has loaded yet.
        TestApp.runUntil(() -> list.getAdapter().getItemCount() > 1);
        // Idling lays the rows out, so findViewHolderForAdapterPosition can return them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theListShowsTheServersArticlesWhichOpenTheirPages() throws Exception {
        // the header, then the first page of the statutes
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        TextView first = row(list, 1).itemView.findViewById(R.id.tv_title);
        assertEquals("中华人民共和国民法典", first.getText().toString());
        RecyclerView tags = statute.findViewById(R.id.recycler_view);
        assertEquals("劳动", ((TextView) row(tags, 0).itemView).getText().toString());

        // Row 2 is the second article, so its title differs from row 1's.
        row(list, 2).itemView.performClick();
        Intent page = TestApp.nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("中华人民共和国劳动法", page.getStringExtra("title"));
        // The article URL carries the article's id and channel=ios.
        assertEquals(server.url() + "page?action=article&type=regulation&id=1&channel=ios", page.getStringExtra("webViewUrl"));
    }

    @Test
    public void aSearchOpensTheSearchPageWithTheQuery() throws Exception {
        ((EditText) statute.findViewById(R.id.et_search)).setText("  ");
        statute.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入要搜索的内容！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) statute.findViewById(R.id.et_search)).setText("劳动合同");
        statute.findViewById(R.id.tv_search).performClick();
        // The search text reaches the page as its Query parameter.
        assertEquals("劳动合同", Uri.parse(TestApp.nextStartedActivity().getStringExtra("webViewUrl")).getQueryParameter("Query"));

        RecyclerView tags = statute.findViewById(R.id.recycler_view);
        row(tags, 1).itemView.performClick();
        // A tapped tag is searched by its name the same way as typed text.
        assertTrue(TestApp.nextStartedActivity().getStringExtra("webViewUrl").contains("&Query=婚姻&"));
    }
}
