package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AcademyTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theBooksListPagesToItsSecondPage() throws Exception {
        VideoActivity_3 books = Robolectric.buildActivity(VideoActivity_3.class).setup().get();
        RecyclerView list = books.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("民法典释义", first.getText().toString());

        list.scrollBy(0, 100000);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 12);
        // the last page came short: no third page is asked for
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent page = TestApp.nextStartedActivity();
        assertEquals(VadioWebViewActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals("继承法律问答", page.getStringExtra("title"));
        assertEquals(server.url() + "page?action=book&id=11", page.getStringExtra("webViewUrl"));
    }

    @Test
    public void theManuscriptsListShowsTheServersManuscripts() throws Exception {
        VideoActivity_4 manuscripts = Robolectric.buildActivity(VideoActivity_4.class).setup().get();
        RecyclerView list = manuscripts.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1 + 3);
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("律师讲课文稿：合同风险防范", first.getText().toString());
    }
}
