/*
 * Runs under a 360x640dp xhdpi screen with native graphics, so drawing the decor view into a
 * bitmap yields a real picture. The loop follows each started intent and launches it, stepping
 * through splash and guide screens. The first other screen counts as the landing screen. print
 * then walks that screen's views depth-first, one line per view.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of the test run): starts the server replacement, points the app at
 * it, launches SplashActivity and lets the clock run to the landing screen, passing the guide as a
 * user would; then prints that screen's view tree and writes target/landing.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = TestApp.server();
        System.out.println("Server replacement at " + server.url());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestApp.nextStartedActivity();
        // Any activity other than the guide or splash screen ends the loop and is treated as the
        // landing screen.
        while (next.getComponent().getClassName().equals(GuideActivity.class.getName())
                || next.getComponent().getClassName().equals(SplashActivity.class.getName())) {
            System.out.println("Screen: " + next.getComponent().getShortClassName());
            Activity activity = TestApp.launch(next);
            if (activity instanceof GuideActivity) {
                ((ViewPager) activity.findViewById(R.id.guide_pages)).setCurrentItem(2);
                activity.findViewById(R.id.btn_goto).performClick();
            }
            next = TestApp.nextStartedActivity();
        }
        Activity landing = TestApp.launch(next);
        // Idling runs the landing screen's queued main-thread work before its views are printed
        // and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landing screen: " + landing.getClass().getSimpleName());
        View root = landing.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target directory does not exist.
        File png = new File("target/landing.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Prints one line per view: indent, class name, " #" and the id's entry name, quoted text and
     * hint for text views, and "(gone)" or "(invisible)". Each child goes two spaces deeper, e.g.
     * '  TextView #tv_title "标题"'.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
