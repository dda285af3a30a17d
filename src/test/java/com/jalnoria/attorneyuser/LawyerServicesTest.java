/*
 * Orders lawyer letters, reservations and document reviews against a local ApiServer, signed in by
 * default as the account with no coins and no VIP. pickType and type fill forms, and confirm taps
 * the newest dialog's OK button. walletBalance reads the balance from a fresh MyWalletActivity,
 * and host builds a LawsuitActivity form for a given index and law id. Coins are credited on the
 * server during a test, so an order either meets or is spared the not-enough-coins dialog. VIP
 * behaviour comes from validating a card in one test and from signing in as the other account in
 * the last.
 */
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
import static com.jalnoria.attorneyuser.TestApp.tap;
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

    /**
     * Replaces the text of the EditText with that id on the screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the case types and picks the one at the index. */
    private static void pickType(Activity screen, int index) throws InterruptedException {
        // Keeps the previous newest alert dialog so the wait below ends only once the tap has
        // opened a new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(screen.findViewById(R.id.ll_documents_type));
        TestApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // Runs the main looper's pending work so the chosen item is applied before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps OK on whichever dialog is newest; callers must already know which dialog that is.
     */
    private static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    @Test
    public void aLetterTakesCoinsAndTooFewBringTheWallet() throws Exception {
        LawyerLetterActivity letter = Robolectric.buildActivity(LawyerLetterActivity.class).setup().get();
        // Index 2 of the type list shows on the form as 合同纠纷.
        pickType(letter, 2);
        assertEquals("合同纠纷", ((TextView) letter.findViewById(R.id.tv_documents_type)).getText().toString());
        type(letter, R.id.et_name, "李四");
        type(letter, R.id.et_phone, "13800000002");
        type(letter, R.id.et_email, "li@example.com");
        type(letter, R.id.et_text1, "催收货款");
        type(letter, R.id.et_text2, "上海市浦东新区1号");
        tap(letter.findViewById(R.id.tv_commit));
        // Confirms the submit question; with no coins the order is then refused.
        confirm();
        // the not-enough-coins dialog, not the question nor the wait dialog
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) == null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        confirm();
        // The wallet is started for a result, so it is taken from the shadow's for-result record.
        Intent wallet = shadowOf(letter).getNextStartedActivityForResult().intent;
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(112, wallet.getIntExtra("forResult", 0));

        // topped up in the wallet: the letter goes again without asking
        server.credit("13800000002", 350);
        // Handing back the wallet's OK result resubmits the letter without the question.
        shadowOf(letter).receiveResult(wallet, Activity.RESULT_OK, null);
        TestApp.runUntil(letter::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // 350 credited minus the letter's 300 leaves 50.
        assertEquals("50", walletBalance());

        // my letters: its details, then cancelled, which gives the coins back
        MyLawyerLetterActivity mine = Robolectric.buildActivity(MyLawyerLetterActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = mine.findViewById(R.id.lrv_list);
        TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1);
        // Idling lets the list lay out its row so a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("待接单", ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());
        tap(row);
        // Tapping the row opens that letter's details, which load the address asynchronously.
        LawyerLetterDetailsActivity details = TestApp.launch(TestApp.nextStartedActivity());
        TextView address = details.findViewById(R.id.tv_text2);
        TestApp.runUntil(() -> "上海市浦东新区1号".equals(address.getText().toString()));
        assertEquals("待接单", ((TextView) details.findViewById(R.id.tv_status)).getText().toString());

        // The cancel button sits in the row of MyLawyerLetterActivity, which is still live after
        // the details were launched.
        tap(row.findViewById(R.id.tv_btn_cancle));
        confirm();
        // The row is rebound after cancelling, so the holder is fetched afresh on each poll.
        TestApp.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null && "已取消".equals(((TextView)
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_progress)).getText().toString()));
        // Cancelling returns the 300, bringing the balance back to 350.
        assertEquals("350", walletBalance());
    }

    /**
     * Builds a new wallet screen and waits for its amount to load; the result is the balance as
     * displayed.
     */
    private static String walletBalance() throws InterruptedException {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView amount = wallet.findViewById(R.id.tv_amount);
        TestApp.runUntil(() -> amount.getText().length() > 0);
        return amount.getText().toString();
    }

    /**
     * Builds and resumes LawsuitActivity with form index tab and law id lawId.
     */
    private static Activity host(int tab, String lawId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawsuitActivity.class);
        intent.putExtra(LawsuitActivity.INTENT_TYPE, tab);
        intent.putExtra("strLawId", lawId);
        return Robolectric.buildActivity(LawsuitActivity.class, intent).setup().get();
    }

    @Test
    public void aReservationWithAChosenLawyerIsMadeForItsDate() throws Exception {
        // Form 3 with law id 7 is the first step of a reservation.
        Activity lawsuit = host(3, "7");
        pickType(lawsuit, 0);
        type(lawsuit, R.id.et_name, "李四");
        type(lawsuit, R.id.et_text, "离婚财产分割");
        tap(lawsuit.findViewById(R.id.tv_commit));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // A missing phone keeps the form in place with no next step started.
        assertNull(shadowOf(lawsuit).getNextStartedActivity());

        type(lawsuit, R.id.et_phone, "13800000002");
        tap(lawsuit.findViewById(R.id.tv_commit));
        // The second step is started for a result and receives the law id and category as strings.
        Intent step2 = shadowOf(lawsuit).getNextStartedActivityForResult().intent;
        assertEquals("7", step2.getStringExtra("strLawId"));
        assertEquals("1", step2.getStringExtra("strCategory"));
        LawyerNeedActivity_2 reserve = Robolectric.buildActivity(LawyerNeedActivity_2.class, step2).setup().get();
        tap(reserve.findViewById(R.id.three_layout));
        tap(reserve.findViewById(R.id.ll_documents_type));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January and the label reads 2030年1月5日.
        date.updateDate(2030, 0, 5);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2030年1月5日", ((TextView) reserve.findViewById(R.id.tv_time)).getText().toString());
        type(reserve, R.id.et_address, "上海市浦东新区");
        // 800 coins are credited first so the reservation can be paid.
        server.credit("13800000002", 800);
        tap(reserve.findViewById(R.id.tv_commit));
        confirm();
        TestApp.runUntil(reserve::isFinishing);
        // The second step reports RESULT_OK back to the first.
        assertEquals(Activity.RESULT_OK, shadowOf(reserve).getResultCode());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipLetterIsFreeUntilItsQuotaIsUsedThenCostsCoins() throws Exception {
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals while the flag must change.
        boolean[] activated = {false};
        // Validates the card through the app's own API call; status 1 means accepted, and the test
        // waits for that before opening forms.
        com.jalnoria.attorneyuser.https.ApiStores.vipCardValidate("VIP2026000001", "831942",
                new com.jalnoria.attorneyuser.https.HttpCallback<com.jalnoria.attorneyuser.bean.response.ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(com.jalnoria.attorneyuser.bean.response.ResponseBaseBean bean) {
                        activated[0] = bean.getStatus() == 1;
                    }

                    @Override
                    public void OnFailure(String strMsg) {
                    }

                    @Override
                    public void OnRequestStart() {
                    }

                    @Override
                    public void OnRequestFinish() {
                    }
                });
        TestApp.runUntil(() -> activated[0]);
        // Two letters in a row: the first uses the free VIP quota, and the second must be paid.
        for (int i = 0; i < 2; i++) {
            Activity lawsuit = host(2, "7");
            TextView amount = lawsuit.findViewById(R.id.tv_amount);
            if (i == 0) {
                // Only the first form is checked for the free label; by the second, the quota is
                // spent.
                TestApp.runUntil(() -> "VIP本次免费".equals(amount.getText().toString()));
            }
            pickType(lawsuit, 1);
            type(lawsuit, R.id.et_name, "李四");
            type(lawsuit, R.id.et_phone, "13800000002");
            type(lawsuit, R.id.et_email, "li@example.com");
            type(lawsuit, R.id.et_text1, "追讨工资");
            type(lawsuit, R.id.et_text2, "上海市浦东新区1号");
            tap(lawsuit.findViewById(R.id.tv_commit));
            confirm();
            if (i == 0) {
                TestApp.runUntil(lawsuit::isFinishing);
            } else {
                // With the quota used the price reads 300 per letter, and since the account has no
                // coins the order stops at the dialog.
                assertEquals("300律币/封", amount.getText().toString());
                // the not-enough-coins dialog, not the wait dialog before it
                TestApp.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) == null);
                assertTrue(!lawsuit.isFinishing());
            }
        }
    }

    @Test
    public void aDocumentReviewIsPricedByItsPictures() throws Exception {
        // Granted up front so the gallery can use storage and the camera without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Four 8x8 PNGs are written where the picker reads pictures, giving it something to
        // select.
        java.io.File pictures = cn.finalteam.rxgalleryfinal.RxGalleryFinal.picturesFolder();
        pictures.mkdirs();
        for (int i = 0; i < 4; i++) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB),
                    "png", new java.io.File(pictures, "page" + i + ".png"));
        }
        DocumentsActivity review = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        pickType(review, 2);
        type(review, R.id.et_name, "李四");
        type(review, R.id.et_phone, "13800000002");
        tap(review.findViewById(R.id.tv_commit));
        // Without pictures the submit stops at a toast.
        assertEquals("请添加文书", ShadowToast.getTextOfLatestToast());

        android.view.ViewGroup photos = review.findViewById(R.id.snpl_moment_add_photos);
        // The last child of the photo grid is tapped to add pictures; once they are in, the price
        // shows the 3-10 band.
        tap(photos.getChildAt(photos.getChildCount() - 1));
        TextView amount = review.findViewById(R.id.tv_amount);
        TestApp.runUntil(() -> "500律币/3-10张".equals(amount.getText().toString()));
        // one picture taken off again: three are priced lower
        tap(((android.view.ViewGroup) photos.getChildAt(0)).getChildAt(1));
        assertEquals("200律币/1-3张", amount.getText().toString());
        // 500 covers the 200 price for three pictures.
        server.credit("13800000002", 500);
        tap(review.findViewById(R.id.tv_commit));
        confirm();
        TestApp.runUntil(review::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFreeVipReviewStillNeedsItsPictures() throws Exception {
        // Replaces the setUp token with the other account, for which the price label reads free.
        GlobalVariables.setToken(server.signIn("13800000001"));
        DocumentsActivity review = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        TestApp.runUntil(() -> "VIP本次免费".equals(((TextView) review.findViewById(R.id.tv_amount)).getText().toString()));
        pickType(review, 2);
        type(review, R.id.et_name, "张三");
        type(review, R.id.et_phone, "13800000001");
        // Free or not, the submit is refused until pictures are added.
        tap(review.findViewById(R.id.tv_commit));
        assertEquals("请添加文书", ShadowToast.getTextOfLatestToast());
    }
}
