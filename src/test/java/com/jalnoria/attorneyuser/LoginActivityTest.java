/*
 * Drives the sign-in, sign-up and password-reset screens under Robolectric against a local
 * ApiServer that setUp starts for each test and tearDown stops. The tests fill the screens' fields
 * directly and press views through click, which also drains the main looper. They use
 * TestApp.runUntil to wait for answers that arrive later. The codes the server issues are read
 * back with lastPicCode and outbox, so each test can first see a wrong entry refused and then the
 * right one accepted. The sign-in test leaves a token and a first-run flag in GlobalVariables, and
 * the splash screen built at its end acts on them.
 */
package com.jalnoria.attorneyuser;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Shared by the sign-in and sign-up tests; outbox looks the sent code up by this number, so it
     * must match what is typed into the form.
     */
    private static final String PHONE = "13912345678";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps registrations and issued codes from one test out of the
        // next.
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so the server is stopped either way.
        server.stop();
    }

    private static void click(android.app.Activity activity, int id) {
        // performClick runs the listener at once, but anything it posts (toasts, dialogs) only
        // runs once the looper is idled.
        activity.findViewById(id).performClick();
        // Idling covers only work already queued on the main thread; answers from the server can
        // come later, which is why callers still wait with runUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the last alert shown, or "". */
    private static String dialogMessage() {
        // Walks the shown dialogs from newest to oldest and returns the text of the first one with
        // a tv_msg view, so dialogs without that view are skipped; returning "" when none matches
        // keeps the equals checks in runUntil false instead of throwing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView message = dialogs.get(i).findViewById(R.id.tv_msg);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return "";
    }

    @Test
    public void logInWithTheCodesLandsOnTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The picture-code image loads asynchronously, so the form is only used once its drawable
        // is set.
        TestApp.runUntil(() -> login.m_ivPicCode.getDrawable() != null);
        login.m_etAccount.setText(PHONE);
        login.m_etPicCode.setText("x");
        // A wrong picture code must be refused with an alert before any SMS code is sent.
        click(login, R.id.tv_register_getCode);
        TestApp.runUntil(() -> dialogMessage().equals("图形验证码错误"));

        // lastPicCode reads the picture the server just issued, so this request passes; the code
        // button turning disabled marks that the code was sent and its countdown began.
        login.m_etPicCode.setText(server.lastPicCode());
        click(login, R.id.tv_register_getCode);
        TestApp.runUntil(() -> !login.m_tvCode.isEnabled());
        String code = server.outbox(PHONE);

        // Picks a code certain to differ from the real one: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        login.m_etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        TestApp.runUntil(() -> dialogMessage().equals("验证码错误"));
        // A refused code must leave the sign-in screen open.
        assertFalse(login.isFinishing());

        login.m_etCode.setText(code);
        click(login, R.id.tv_login);
        // With the right code the login starts MainActivity, stores a non-empty token and leaves
        // the chat client signed in.
        Intent next = TestApp.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(GlobalVariables.getToken().isEmpty());
        assertTrue(EMClient.getInstance().isLoggedInBefore());

        // from now on the splash goes straight to the main screen
        GlobalVariables.setFirstRun(false);
        // The splash is built after the flag is cleared and while the token from the login is
        // still stored, and it must go straight to MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), TestApp.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdPartySignInIsNotAvailable() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The third-party button answers with a toast on the spot and starts no sign-in, so no
        // wait is needed.
        click(login, R.id.ll_login_wx);
        assertEquals("Wechat 服务在此不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerChecksThePasswordsThenCreatesTheUser() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.m_etTel.setText(PHONE);
        click(register, R.id.tv_register_getCode);
        TestApp.runUntil(() -> !register.m_tvCode.isEnabled());
        register.m_etCode.setText(server.outbox(PHONE));
        register.m_etPwd.setText("secret1");
        register.m_etConfirmPwd.setText("secret2");
        // The agreement is checked so that the differing passwords are the only fault and the
        // toast can come from no other rule.
        register.m_cbAgree.setChecked(true);
        click(register, R.id.tv_register_confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        register.m_etConfirmPwd.setText("secret1");
        // The passwords now match but the agreement is unchecked, testing that rule on its own.
        register.m_cbAgree.setChecked(false);
        click(register, R.id.tv_register_confirm);
        assertEquals("请阅读并同意服务和授权协议", ShadowToast.getTextOfLatestToast());

        click(register, R.id.tv_register_agreement);
        Intent agreement = TestApp.nextStartedActivity();
        // The agreement link hands the server's protocol page to WebViewActivity in the webViewUrl
        // extra, and the launched page must load exactly that address.
        assertEquals(server.url() + "page?action=protocol", agreement.getStringExtra("webViewUrl"));
        WebViewActivity page = TestApp.launch(agreement);
        assertEquals(server.url() + "page?action=protocol",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        register.m_cbAgree.setChecked(true);
        click(register, R.id.tv_register_confirm);
        // Only with every local check passed does the request reach the server; the screen
        // finishing is the sign that the user was created.
        TestApp.runUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // the phone number is taken now
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        again.m_etTel.setText(PHONE);
        // A second registration with the same number is refused by the server at the code step,
        // because the previous block created that user.
        click(again, R.id.tv_register_getCode);
        TestApp.runUntil(() -> dialogMessage().equals("该手机号已注册"));
    }

    @Test
    public void resetThePasswordByEmail() throws Exception {
        ForgetPwdActivity byPhone = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // The phone-based reset screen hands over to the email one; the started intent is launched
        // by hand to carry on in the new screen.
        click(byPhone, R.id.rl_other_type);
        Intent next = TestApp.nextStartedActivity();
        assertEquals(ForgetPwdEmailActivity.class.getName(), next.getComponent().getClassName());
        ForgetPwdEmailActivity reset = TestApp.launch(next);
        reset.m_etTel.setText("zhang@example.com");
        click(reset, R.id.tv_register_getCode);
        TestApp.runUntil(() -> !reset.m_tvCode.isEnabled());
        // The email address is the outbox key here, as the phone number is in the other tests.
        reset.m_etCode.setText(server.outbox("zhang@example.com"));
        reset.m_etPwd.setText("newpass");
        reset.m_etConfirmPwd.setText("newpass");
        click(reset, R.id.tv_register_confirm);
        // The screen finishing marks the reset as accepted; the toast is checked after it.
        TestApp.runUntil(reset::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
    }
}
