/*
 * Drives the personal centre screens against a local ApiServer, signed in as the account whose
 * name the server returns. The first test reads the user on the main tab, edits the name through
 * MineActivity and hands its result back by hand, then logs out. The second logs out from the
 * standalone centre page while a MainActivity is alive. setUp gives each test a fresh server and
 * token, and tearDown stops the server.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalCenterTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // The token set here is what the app's requests carry; logging out is checked by it
        // becoming empty.
        GlobalVariables.setToken(server.signIn("13800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabShowsTheUserAndAnEditedNameAndLogsOut() throws Exception {
        View page = TestApp.mainTab(4);
        Activity host = (Activity) page.getContext();
        TextView name = page.findViewById(R.id.tv_name);
        // The name arrives from the server asynchronously, so the test waits for it before reading
        // anything else on the page.
        TestApp.runUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_distribution).getVisibility());

        tap(page.findViewById(R.id.ll_mine));
        Intent edit = TestApp.nextStartedActivity();
        MineActivity mine = TestApp.launch(edit);
        ((EditText) mine.findViewById(R.id.et_name)).setText("张小三");
        tap(mine.findViewById(R.id.tv_title_right));
        TestApp.runUntil(mine::isFinishing);
        // Robolectric records started activities without delivering their results, so the edit
        // intent's OK result is passed to the host here; the name refreshes only after this.
        shadowOf(host).receiveResult(edit, Activity.RESULT_OK, null);
        TestApp.runUntil(() -> "张小三".equals(name.getText().toString()));

        tap(page.findViewById(R.id.btn_logout));
        // Logging out first asks in a dialog; only its OK button starts the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertEquals("", GlobalVariables.getToken());
    }

    @Test
    public void theOlderPageAsksTheMainScreenToLogOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalCenterActivity_1 centre = Robolectric.buildActivity(PersonalCenterActivity_1.class).setup().get();
        TestApp.runUntil(() -> "张三".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString()));
        tap(centre.findViewById(R.id.btn_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(centre.isFinishing());
        Intent login = TestApp.nextStartedActivity();
        // Other activities may be started before the login screen, so intents are skipped until
        // the one naming LoginActivity.
        while (!LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = TestApp.nextStartedActivity();
        }
        // Logging out on the older page must also finish the MainActivity built first.
        assertTrue(main.isFinishing());
        assertEquals("", GlobalVariables.getToken());
    }
}
