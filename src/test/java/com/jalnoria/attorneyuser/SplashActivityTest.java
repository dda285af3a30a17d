/*
 * Robolectric tests of the app's start. SplashActivity picks the next screen: the guide on the
 * first run, otherwise the log-in screen. When the ApiServer offers a newer version, it passes
 * that version to the log-in screen in intent extras, and a dialog there offers it. Each test gets
 * its own server. GlobalVariables keeps the first-run flag and the ignored version from one start
 * to the next within a test. startApp builds a splash screen and returns the intent it starts, so
 * a test can check the extras before launching that screen itself.
 */
package com.jalnoria.attorneyuser;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
     * The next screen is not started by Robolectric, only recorded; nextStartedActivity runs the
     * main looper until an intent is recorded.
     */
    private static Intent startApp() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return TestApp.nextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenTheLogInScreen() throws Exception {
        Intent next = startApp();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = TestApp.launch(next);
        ((ViewPager) guide.findViewById(R.id.guide_pages)).setCurrentItem(2);
        guide.findViewById(R.id.btn_goto).performClick();

        next = TestApp.nextStartedActivity();
        // The guide goes back to the splash, which then moves on to log-in.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        TestApp.launch(next);
        next = TestApp.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No version was published, so no version extra is passed.
        assertNull(next.getStringExtra("APP_NEW_VERSION_CODE"));
        LoginActivity login = TestApp.launch(next);
        assertTrue(login.findViewById(R.id.et_login_account).isShown());

        // the next start goes straight to the log-in screen
        assertEquals(LoginActivity.class.getName(), startApp().getComponent().getClassName());
    }

    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void aNewerVersionIsOfferedUnlessIgnoredOrForced() throws Exception {
        // Skips the guide so the splash goes to log-in.
        GlobalVariables.setFirstRun(false);
        server.publishVersion("android", "1.1.0", "新增合同模板", false);
        Intent next = startApp();
        assertEquals("1.1.0", next.getStringExtra("APP_NEW_VERSION_CODE"));
        // The download URL is built from the server's address and the version.
        assertEquals(server.url() + "download/attorneyuser-1.1.0.apk", next.getStringExtra("APP_NEW_VERSION_URL"));
        TestApp.launch(next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本,是否升级？", text(dialog, R.id.tv_title).getText().toString());
        assertTrue(text(dialog, R.id.tv_msg).getText().toString().contains("新增合同模板"));
        // Ignoring closes the dialog and stores the version, so the next start with the same
        // version passes no extra.
        dialog.findViewById(R.id.btn_ignore).performClick();
        assertFalse(dialog.isShowing());

        // the ignored version is not offered again, a newer one is
        assertNull(startApp().getStringExtra("APP_NEW_VERSION_CODE"));
        server.publishVersion("android", "1.2", "", false);
        // "1.2" is offered although it has one part fewer than "1.1.0", because it is newer than
        // the ignored version.
        assertEquals("1.2", startApp().getStringExtra("APP_NEW_VERSION_CODE"));

        // a forced update is offered even when ignored, and cannot be put off
        GlobalVariables.setIgnoreVersion("1.2");
        // The same version republished as forced overrides the stored ignore.
        server.publishVersion("android", "1.2", "", true);
        next = startApp();
        assertTrue(next.getBooleanExtra("APP_NEW_VERSION_FORCE_UPDATE", false));
        LoginActivity login = TestApp.launch(next);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本升级", text(dialog, R.id.tv_title).getText().toString());
        // A forced update hides the ignore button, so it cannot be put off.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_ignore).getVisibility());
        // Confirming downloads the APK into DownLoads under the app's external files directory,
        // and the log-in screen finishes once that is done.
        dialog.findViewById(R.id.btn_ok).performClick();
        TestApp.runUntil(login::isFinishing);
        assertTrue(new File(login.getExternalFilesDir(null), "DownLoads/attorneyuser-1.2.apk").isFile());

        // an older version on the server is no update
        server.publishVersion("android", "0.9.9", "", true);
        // 0.9.9 counts as older, so even a forced release passes no extra.
        assertNull(startApp().getStringExtra("APP_NEW_VERSION_CODE"));
    }

    @Test
    public void aCancelledUpdateDownloadIsNotKept() throws Exception {
        GlobalVariables.setFirstRun(false);
        server.publishVersion("android", "1.1.0", "", false);
        LoginActivity login = TestApp.launch(startApp());
        File apk = new File(login.getExternalFilesDir(null), "DownLoads/attorneyuser-1.1.0.apk");
        // Both taps run while this thread holds the server object's monitor, so any server code
        // that synchronizes on that object waits until cancel has been tapped.
        synchronized (server) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        }
        // the download ends (its end is handled on the main looper, which is not run here)
        for (int i = 0; i < 1500 && !apk.isFile(); i++) {
            // Polls for up to 1500 × 10 ms = 15 s for the file to appear, without running the
            // looper.
            Thread.sleep(10);
        }
        // Running the looper lets the app handle the end of the download, which must delete the
        // cancelled file.
        TestApp.runUntil(() -> !apk.isFile());
    }

    @Test
    public void withoutNetworkTheSplashWaitsAndOffersTheSettings() throws Exception {
        GlobalVariables.setFirstRun(false);
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The real network info is kept so it can be restored; setting null makes the app see no
        // network.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("网络设置", text(ShadowDialog.getLatestDialog(), R.id.tv_title).getText().toString());
        // Without a network the splash shows the settings dialog and starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // back from the settings with the network on, it checks the version and moves on
        shadowOf(manager).setActiveNetworkInfo(network);
        // Pause and resume stand in for coming back from the system settings.
        splash.pause().resume();
        assertEquals(LoginActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedVersionCheckStillMovesOn() throws Exception {
        GlobalVariables.setFirstRun(false);
        // The second server re-points the app at itself; stopping it makes the version check fail
        // even though setUp's server still runs.
        ApiServer gone = TestApp.server();
        gone.stop();
        Intent next = startApp();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("APP_NEW_VERSION_CODE"));
        // The failure shows an error dialog while the app still moves on to log-in.
        assertEquals("错误", text(ShadowDialog.getLatestDialog(), R.id.tv_title).getText().toString());
    }
}
