/*
 * Checks the template search screen's input rule and its history of past searches, with no server.
 * open builds a new screen and idles. The history outlives each screen, so what one instance
 * records shows in the next. click idles after the click so toasts, results and list changes have
 * happened before they are checked.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocumentListSearchActivityTest {
    private static DocumentListSearchActivity open() {
        DocumentListSearchActivity search = Robolectric.buildActivity(DocumentListSearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String line(RecyclerView history, int position) {
        // Each history row's item view is itself a TextView.
        return ((TextView) history.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void aSearchIsKeptInTheHistoryUntilItIsCleared() {
        DocumentListSearchActivity search = open();
        // With empty input the search only toasts and keeps the screen open.
        click(search, R.id.rl_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        ((EditText) search.findViewById(R.id.et_text)).setText(" 劳动合同 ");
        // The input is trimmed before it is returned as strText with RESULT_OK.
        click(search, R.id.rl_search);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("劳动合同", shadowOf(search).getResultIntent().getStringExtra("strText"));

        // shown next time, with the line that clears it; a line searches again
        search = open();
        RecyclerView history = search.findViewById(R.id.recycler_view);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("劳动合同", line(history, 0));
        assertEquals("清空历史搜索记录", line(history, 1));
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("劳动合同", shadowOf(search).getResultIntent().getStringExtra("strText"));

        search = open();
        history = search.findViewById(R.id.recycler_view);
        // Clearing empties the open list in place, and a screen opened afterwards shows no history
        // either.
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) open().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
