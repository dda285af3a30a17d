/*
 * Robolectric tests that drive the academy screens against a local ApiServer, started by
 * TestApp.server() before each test and stopped after it. Most tests sign in a phone number to set
 * the global token, open a screen or main tab, and wait with TestApp.runUntil for the server's
 * answers. They then check list sizes, row texts, the intents the screens start, dialogs and
 * toasts. They cover paging of the book list, the academy tab's blocks and course links, a lecture
 * note's download with and without the server, the other academy tab, and a login timeout.
 */
package com.jalnoria.attorneyuser;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
        // Waits until the first page has arrived (10 rows) before any view holder is read.
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 10);
        // Idling the main looper lets layout and binding run, so the view holder at position 0
        // exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("民法典释义", first.getText().toString());

        // Scrolling far past the end asks for the next page; the count reaching 12 means that page
        // brought 2 more rows.
        list.scrollBy(0, 100000);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 12);
        // the last page came short: no third page is asked for
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep and the second idle give a third-page request time to answer, so a wrongly
        // asked page would raise the count before the assert.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());

        // Position 11 is the last of the 12 rows, and the page it opens carries id=11 in its URL.
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent page = TestApp.nextStartedActivity();
        assertEquals(VadioWebViewActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals("继承法律问答", page.getStringExtra("title"));
        assertEquals(server.url() + "page?action=book&id=11", page.getStringExtra("webViewUrl"));
    }

    /**
     * Gives null while the row at that position is not laid out, which is why callers wait for it
     * or scroll to it first.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theAcademyTabLeadsToTheServersCourseBlocks() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        // Opens main tab 2 and returns its host view.
        View host = TestApp.mainTab(2);
        RecyclerView entries = host.findViewById(R.id.recycler_view);
        // A set banner adapter marks the server's answer as arrived; after an idle the entry list
        // holds 4 rows.
        TestApp.runUntil(() -> ((ViewPager) host.findViewById(R.id.banner_pager)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, entries.getAdapter().getItemCount());

        // Entry 1 opens the audio list, which fills with 3 items; entry 0 then opens the video
        // area.
        row(entries, 1).itemView.performClick();
        VideoActivity_1 audio = TestApp.launch(TestApp.nextStartedActivity());
        RecyclerView audios = audio.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> audios.getAdapter().getItemCount() == 3);

        row(entries, 0).itemView.performClick();
        VideoActivity_2 video = TestApp.launch(TestApp.nextStartedActivity());
        TestApp.runUntil(() -> ((TextView) video.findViewById(R.id.tv_text_3)).getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("精品课程", ((TextView) video.findViewById(R.id.tv_text_3)).getText().toString());
        RecyclerView courses = video.findViewById(R.id.recycler_view_3);
        assertEquals(4, courses.getAdapter().getItemCount());
        // Tapping the more button grows the course block from 4 rows to 5 and hides both more
        // buttons.
        video.findViewById(R.id.ll_more3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, courses.getAdapter().getItemCount());
        assertEquals(View.GONE, video.findViewById(R.id.ll_more3).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.ll_more4).getVisibility());

        row(courses, 0).itemView.performClick();
        Intent page = TestApp.nextStartedActivity();
        assertEquals(VadioWebViewActivity1.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "page?action=course&id=0&platform=android&client=lawyer", page.getStringExtra("webViewUrl"));
        // Fetches the course page from the server over a real connection, so the page body itself
        // is checked.
        assertTrue(text(page.getStringExtra("webViewUrl")).contains("<h3>民法典入门</h3>"));
    }

    /**
     * Reads the whole response as one string: the delimiter \A only matches at the start of input,
     * so Scanner.next never splits it; an empty body throws NoSuchElementException.
     */
    private static String text(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void aLectureNoteDownloadsAndOpensAsADocument() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        View host = TestApp.mainTab(2);
        RecyclerView entries = host.findViewById(R.id.recycler_view);
        TestApp.runUntil(() -> entries.getAdapter().getItemCount() == 4);
        // Row 3 may be off screen, so the list is scrolled and the test waits until its view
        // holder exists.
        entries.scrollToPosition(3);
        TestApp.runUntil(() -> row(entries, 3) != null);
        row(entries, 3).itemView.performClick();
        VideoActivity_4 manuscripts = TestApp.launch(TestApp.nextStartedActivity());
        RecyclerView list = manuscripts.findViewById(R.id.lrv_list);
        // The list holds one leading row plus three notes, so the first note sits at position 1.
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1 + 3);
        shadowOf(Looper.getMainLooper()).idle();
        View first = row(list, 1).itemView;
        assertEquals("律师讲课文稿：合同风险防范", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.performClick();
        Intent note = TestApp.nextStartedActivity();
        assertEquals(XWebViewActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("律师讲课文稿：合同风险防范", note.getStringExtra("strTitle"));
        // The downloaded file's path comes in the "PATh" extra and is read as UTF-8 to check the
        // note's content.
        String document = new String(java.nio.file.Files.readAllBytes(new java.io.File(note.getStringExtra("PATh")).toPath()),
                java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(document.contains("律师讲课文稿：合同风险防范") && document.contains("违约责任"));
        // The download's progress dialog must be closed once the note is saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        XWebViewActivity shown = TestApp.launch(note);
        assertEquals("file://" + note.getStringExtra("PATh"), shadowOf((WebView) shown.findViewById(R.id.web_view)).getLastLoadedUrl());

        // With the server stopped, the second note's download fails, a toast says so and the
        // dialog still ends closed.
        server.stop();
        row(list, 2).itemView.performClick();
        TestApp.runUntil(() -> "下载文件失败，请重新操作!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOtherAcademyTabShowsTheBlocksAndLeadsToTheContracts() throws Exception {
        GlobalVariables.setToken(server.signIn("13800000001"));
        // Main tab 3 shows its block titles and more button once the server has answered.
        View host = TestApp.mainTab(3);
        TestApp.runUntil(() -> ((TextView) host.findViewById(R.id.tv_text_1)).getText().length() > 0);
        assertEquals("讲课文稿", ((TextView) host.findViewById(R.id.tv_text_1)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_more3).getVisibility());

        host.findViewById(R.id.iv_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent contracts = TestApp.nextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), contracts.getComponent().getClassName());
        // The picture opens the contracts screen with checkVip set to "0".
        assertEquals("0", contracts.getStringExtra("checkVip"));
    }

    @Test
    public void aLoginTimeoutInTheVideoAreaReturnsToTheLogInScreen() throws Exception {
        // This test signs nobody in, so the video area's request ends in the login-timeout dialog.
        VideoActivity_2 video = Robolectric.buildActivity(VideoActivity_2.class).setup().get();
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录超时。请重新登录！", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // OK leads to MainActivity, which in turn starts LoginActivity once launched.
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent main = TestApp.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        TestApp.launch(main);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }
}
