package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoria.attorneyuser.https.ResponseResultBean;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalCenterTest {
    /** Hosts the personal-centre tab as the main screen does. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentPersonalCenter()).commitNow();
        }
    }

    private ApiServer server;
    private ResponseResultBean<?> posted;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        GlobalVariables.setToken(server.signIn("13800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Subscribe
    public void onResult(ResponseResultBean<?> result) {
        posted = result;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabShowsTheUserAndAnEditedNameAndLogsOut() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View page = host.getSupportFragmentManager().getFragments().get(0).getView();
        TextView name = page.findViewById(R.id.tv_name);
        TestApp.runUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_distribution).getVisibility());

        tap(page.findViewById(R.id.ll_mine));
        Intent edit = TestApp.nextStartedActivity();
        MineActivity mine = TestApp.launch(edit);
        ((EditText) mine.findViewById(R.id.et_name)).setText("张小三");
        tap(mine.findViewById(R.id.tv_title_right));
        TestApp.runUntil(mine::isFinishing);
        shadowOf(host).receiveResult(edit, Activity.RESULT_OK, null);
        TestApp.runUntil(() -> "张小三".equals(name.getText().toString()));

        tap(page.findViewById(R.id.btn_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertEquals("", GlobalVariables.getToken());
    }

    @Test
    public void theOlderPageAsksTheMainScreenToLogOut() throws Exception {
        PersonalCenterActivity_1 centre = Robolectric.buildActivity(PersonalCenterActivity_1.class).setup().get();
        TestApp.runUntil(() -> "张三".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString()));
        EventBus.getDefault().register(this);
        tap(centre.findViewById(R.id.btn_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(201, posted.getCode());
        assertTrue(centre.isFinishing());
    }
}
