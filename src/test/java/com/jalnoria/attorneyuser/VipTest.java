/*
 * Robolectric tests of VIP card activation against an ApiServer, signed in as a user the server
 * has as neither VIP nor certified. The card pages are web views: follow hands a custom-scheme
 * link to the screen's WebViewClient as a tap on the page would. The app answers with a new screen
 * or a popup window, whose fields activate fills in. Results are read from alert dialogs, the
 * latest popup, GlobalVariables and the screens' result codes. The second test shows that without
 * iAuth set to 1, activation first asks for a licence upload.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.base.MyApplication;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalnoria.attorneyuser.TestApp.tap;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // a user without VIP or company certification
        GlobalVariables.setToken(server.signIn("13800000002"));
        GlobalVariables.setVip(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View popupView(int id) {
        // The application's latest popup; findViewById gives null when that popup lacks the id,
        // which the waits further down rely on.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Follows a link of the screen's page as a tap on it would. */
    private static void follow(Activity screen, String link) {
        WebView web = screen.findViewById(R.id.webview);
        // True means the client handled the link itself instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    }

    private static void activate(String cardNum, String cardPwd) {
        ((EditText) popupView(R.id.et_card_num)).setText(cardNum);
        ((EditText) popupView(R.id.et_card_pwd)).setText(cardPwd);
        tap(popupView(R.id.tv_commit));
    }

    private static String alertText() throws InterruptedException {
        // Waits for a dialog that has a message view, passing over any dialog without tv_msg, such
        // as a wait spinner.
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        return ((TextView) alert.findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void aCardFromTheShopActivatesOnceWithItsPassword() throws Exception {
        // Marks the user certified, so activation goes straight to the card popup.
        MyApplication.getInstance().iAuth = 1;
        VipActivity shop = Robolectric.buildActivity(VipActivity.class).setup().get();
        follow(shop, "lvjt://vipCard?id=1&title=季度会员卡");
        Intent intent = TestApp.nextStartedActivity();
        assertEquals("1", intent.getStringExtra("strCardId"));
        // The card's id and title come from the link; the details page URL is built from the id.
        assertEquals(server.url() + "page?action=vipCard&id=1", intent.getStringExtra("webViewUrl"));
        VipDetailsActivity details = TestApp.launch(intent);

        follow(details, "lvjt://activeCard");
        activate("VIP2026000001", "000000");
        assertEquals("卡号或密码错误", alertText());
        // Clearing the recorded dialogs makes the next alertText wait for a new alert instead of
        // reading this one.
        ShadowDialog.reset();

        follow(details, "lvjt://activeCard");
        activate("VIP2026000001", "831942");
        TestApp.runUntil(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // A successful activation sets the result, finishes the details screen and sets the VIP
        // flag.
        assertTrue(GlobalVariables.getVip());
        MyCardActivity mine = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        TestApp.runUntil(() -> "季度会员卡".equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));

        VipDetailsActivity again = TestApp.launch(intent);
        follow(again, "lvjt://activeCard");
        activate("VIP2026000001", "831942");
        // A card that is already active is refused, and the screen stays open.
        assertEquals("该会员卡已被激活", alertText());
        assertFalse(again.isFinishing());
    }

    @Test
    public void anUncertifiedUserUploadsTheLicenceBeforeTheCard() throws Exception {
        // Card 2 is opened directly with the extras the shop link would give.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), VipDetailsActivity.class)
                .putExtra("title", "年度会员卡").putExtra("strCardId", "2");
        VipDetailsActivity details = Robolectric.buildActivity(VipDetailsActivity.class, card).setup().get();
        follow(details, "lvjt://activeCard");
        Intent intent = TestApp.nextStartedActivity();
        assertEquals(UploadMsgActivity.class.getName(), intent.getComponent().getClassName());
        UploadMsgActivity upload = TestApp.launch(intent);

        tap(upload.findViewById(R.id.tv_commit));
        // Committing with nothing chosen keeps the upload screen open.
        assertFalse(upload.isFinishing());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Puts a 40×30 picture in the public pictures folder before the selection is tapped, which
        // the test expects to end with tv_type reading "已选择".
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "licence.png"));
        tap(upload.findViewById(R.id.ll_select));
        TestApp.runUntil(() -> "已选择".equals(((TextView) upload.findViewById(R.id.tv_type)).getText().toString()));
        ((EditText) upload.findViewById(R.id.et_name)).setText("王五");
        ((EditText) upload.findViewById(R.id.et_phone)).setText("13900000003");
        tap(upload.findViewById(R.id.tv_commit));

        // After the upload the user counts as certified, and the card popup opens on its own.
        TestApp.runUntil(() -> MyApplication.getInstance().iAuth == 1 && popupView(R.id.et_card_num) != null);
        activate("VIP2026000002", "270615");
        // The popup with tv_ok is the success one; it shows the card's title and the name given on
        // the upload.
        TestApp.runUntil(() -> popupView(R.id.tv_ok) != null);
        assertEquals("年度会员卡", ((TextView) popupView(R.id.tv_card_title)).getText().toString());
        assertEquals("王五", ((TextView) popupView(R.id.tv_name)).getText().toString());
        tap(popupView(R.id.tv_ok));
        // Confirming finishes the upload screen with RESULT_OK, and the user is now VIP.
        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertTrue(GlobalVariables.getVip());
    }
}
