/*
 * Walks from the contract categories to one kind's template list, pages it, searches it and opens
 * a template, against a fresh ApiServer. Each next screen is launched by the test from the intent
 * the previous one started. The search screen's result is passed back by hand with receiveResult.
 * list waits for an exact item count and idles so row holders exist.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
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

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView list(Activity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void browseAKindOfContractPageByPageAndSearchIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class);
        intent.putExtra("checkVip", "0");
        DocumentActivity categories = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        // The outer list has three items; item 0 holds its own nested list of kinds, and the first
        // kind opens the template list with id 11.
        RecyclerView kinds = list(categories, 3).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = TestApp.nextStartedActivity();
        assertEquals(DocumentListDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));

        DocumentListDetailsActivity contracts = TestApp.launch(next);
        // Ten templates on the first page; scrolling past the end loads one more.
        RecyclerView templates = list(contracts, 10);
        templates.scrollBy(0, 100000);
        list(contracts, 11);

        contracts.findViewById(R.id.ll_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent searchIntent = TestApp.nextStartedActivity();
        DocumentListSearchActivity search = TestApp.launch(searchIntent);
        ((EditText) search.findViewById(R.id.et_text)).setText("劳动合同");
        search.findViewById(R.id.rl_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // receiveResult hands the search screen's result code and intent to the template list,
        // which shows the query in tv_search and reloads to five matches.
        shadowOf(contracts).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("劳动合同", ((TextView) contracts.findViewById(R.id.tv_search)).getText().toString());
        list(contracts, 5);

        // templates is the same RecyclerView, now holding the matches, and the first of them is
        // c1. The checkVip "0" set at the start is carried through to the details intent.
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = TestApp.nextStartedActivity();
        assertEquals(ContractDetailsActivity_1.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("uuid"));
        assertEquals("0", details.getStringExtra("checkVip"));
    }
}
