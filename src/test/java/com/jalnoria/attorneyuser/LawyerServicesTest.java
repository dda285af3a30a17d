package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lawyer letters, lawyer reservations and document reviews, ordered through their forms. */
@RunWith(RobolectricTestRunner.class)
public class LawyerServicesTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // no coins, no VIP
        GlobalVariables.setToken(server.signIn("13800000002"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the case types and picks the one at the index. */
    private static void pickType(Activity screen, int index) throws InterruptedException {
        tap(screen.findViewById(R.id.ll_documents_type));
        TestApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    @Test
    public void aLetterTakesCoinsAndTooFewBringTheWallet() throws Exception {
        LawyerLetterActivity letter = Robolectric.buildActivity(LawyerLetterActivity.class).setup().get();
        pickType(letter, 2);
        assertEquals("合同纠纷", ((TextView) letter.findViewById(R.id.tv_documents_type)).getText().toString());
        type(letter, R.id.et_name, "李四");
        type(letter, R.id.et_phone, "13800000002");
        type(letter, R.id.et_email, "li@example.com");
        type(letter, R.id.et_text1, "催收货款");
        type(letter, R.id.et_text2, "上海市浦东新区1号");
        tap(letter.findViewById(R.id.tv_commit));
        confirm();
        // the not-enough-coins dialog, not the question
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) == null);
        confirm();
        Intent wallet = shadowOf(letter).getNextStartedActivityForResult().intent;
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(112, wallet.getIntExtra("forResult", 0));

        // topped up in the wallet: the letter goes again without asking
        server.credit("13800000002", 350);
        shadowOf(letter).receiveResult(wallet, Activity.RESULT_OK, null);
        TestApp.runUntil(letter::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        MyWalletActivity mine = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView amount = mine.findViewById(R.id.tv_amount);
        TestApp.runUntil(() -> "50".equals(amount.getText().toString()));
    }
}
