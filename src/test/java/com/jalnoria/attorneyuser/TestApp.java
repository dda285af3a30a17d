package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoria.attorneyuser.https.HttpClient;
import com.jalnoria.attorneyuser.https.HttpSetUrl;
import com.jalnoria.attorneyuser.utils.alert.Alert;
import com.jalnoria.attorneyuser.utils.dialog.WaitDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** The server replacement, started once, and the steps that drive the app as its user would. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts a server replacement of its own for a test and points the app at it. */
    public static ApiServer server() throws Exception {
        // Every call starts a new server and points the app at it, so the app always uses the
        // server started last.
        ApiServer server = ApiServer.start();
        pointAppAt(server.url());
        return server;
    }

    public static void pointAppAt(String url) {
        HttpSetUrl.setAppUrl(url);
        // The client is set up again after each change of address, since every test starts a
        // server on a URL of its own.
        HttpClient.init(RuntimeEnvironment.getApplication(), true);
    }

    /** Taps a view as the user would and lets the main looper run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        // idle() runs only tasks that are already due. Delayed posts need runUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button that asks first, and confirms in the dialog it shows. */
    public static void tapAndConfirm(View button) {
        tap(button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    /** Whether a wait dialog (the spinner of a request under way) still covers a screen. */
    public static boolean waitDialogShows() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof WaitDialog && dialog.isShowing());
    }

    /** How many message dialogs (AlertUtils') show. */
    public static long alertsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof Alert && dialog.isShowing()).count();
    }

    /** Runs the main looper and its clock with real time until the condition holds (at most 15 s). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The 15 000 ms limit is real time, not the looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real 10 ms sleep gives network threads time to answer. The looper's clock then
            // moves on by the same 10 ms, so delayed posts come due. The condition is checked
            // before any of this, so one that already holds returns without running the looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Opens the main screen on a tab (from 0) as its tab bar does, and returns that tab's page. */
    public static View mainTab(int tab) {
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The other tabs' pages stay added but hidden, so the shown one is the page neither
            // hidden nor without a view.
            if (!page.isHidden() && page.getView() != null) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab shows");
    }

    /** Runs the main looper until a screen is started, and returns its intent. */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call answers
        // the next screen started.
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its class; one without a component fails here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }
}
