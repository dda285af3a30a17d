package com.jalnoria.attorneyuser.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.utils.alert.Alert;

public class Utils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** After a code is sent, the button counts down 60 seconds before it can send again. */
    public static void startCodeCountDown(TextView tvCode) {
        // The button is disabled before counting, so no second code can be asked for during the
        // count.
        tvCode.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59,400 ms left shows 59.
                tvCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
            }
        }.start();
    }

    /** Fills the common title bar of a page that has no way back. */
    public static void initCommonTitle(View contentView, String title) {
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        contentView.findViewById(R.id.iv_back).setVisibility(View.GONE);
    }

    /** Fills the screen's common title bar; its back arrow closes the screen when shown. */
    public static void initCommonTitle(Activity activity, String title, boolean bShowBack) {
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        View back = activity.findViewById(R.id.iv_back);
        back.setVisibility(bShowBack ? View.VISIBLE : View.GONE);
        // The listener is set even while the arrow is hidden. If the arrow is shown later, it
        // still closes the screen.
        back.setOnClickListener(v -> activity.finish());
    }

    /** A touch anywhere but on a text field puts the keyboard away. */
    public static void setOnTouchEditTextOutSideHideIM(Activity activity) {
        hideIMOnTouch(activity, activity.findViewById(android.R.id.content));
    }

    private static void hideIMOnTouch(Activity activity, View view) {
        // Text fields keep their own touch handling, so a tap there leaves the keyboard up. Their
        // children are not visited.
        if (view instanceof EditText) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            // Returning false lets the touch go on to the view's own handling.
            return false;
        });
        if (view instanceof ViewGroup) {
            // The tree is walked once, at call time. Views added later get no listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideIMOnTouch(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Asks for an e-mail address and hands it to the callback. */
    public static void showEamilDialog(Activity activity, OnTaskSuccessComplete onEmail) {
        EditText etEmail = new EditText(activity);
        etEmail.setHint("请输入邮箱地址");
        etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(activity)
                .setTitle("发送到邮箱")
                .setView(etEmail)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    // Only emptiness is checked, not the address's form. The dialog closes on
                    // either button, even when the toast shows.
                    String strEmail = etEmail.getText().toString().trim();
                    if (strEmail.isEmpty()) {
                        showToast(activity, "请输入邮箱地址");
                    } else {
                        onEmail.onSuccess(strEmail);
                    }
                })
                .show();
    }

    public static int dp2px(Context context, float dp) {
        // +0.5f rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAppVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name means the package could not be found.
            return "";
        }
    }

    /** Offers the network settings; the screen checks the network again when it comes back. */
    public static void showNetConnectionDialog(Activity activity) {
        // Either button closes the dialog first. Only confirming opens the wireless settings.
        new Alert(activity, R.style.dialog, "网络连接不可用，是否进行设置？", (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        }).setTitle("网络设置").show();
    }

    /**
     * @param bShowCancel false shows the confirm button alone
     */
    public static void showConfirmDialog(Activity activity, String title, String msg,
                                         View.OnClickListener onConfirm, boolean bShowCancel) {
        Alert alert = new Alert(activity, R.style.dialog, msg, (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm && onConfirm != null) {
                // The listener is handed null for its view, so it must not use that argument.
                onConfirm.onClick(null);
            }
        }).setTitle(title);
        if (!bShowCancel) {
            // Passing null keeps the confirm button's label and hides cancel.
            alert.setPositiveButton(null);
        }
        alert.show();
    }

    /** The screen's title bar with the given picture behind its back arrow. */
    public static void initCommonTitle(Activity activity, String title, boolean bShowBack, int backIcon) {
        initCommonTitle(activity, title, bShowBack);
        // This runs after the base setup, which decides whether the arrow shows. It only sets the
        // arrow's background.
        activity.findViewById(R.id.iv_back).setBackgroundResource(backIcon);
    }

    /** The screen's title bar with an action (tv_title_right) of the given text at its right. */
    public static void initCommonTitle(Activity activity, String title, boolean bShowBack, String rightText) {
        initCommonTitle(activity, title, bShowBack);
        TextView right = activity.findViewById(R.id.tv_title_right);
        right.setText(rightText);
        // Only this setup shows tv_title_right. The others leave it as the layout has it.
        right.setVisibility(View.VISIBLE);
    }

    public static void initCommonTitle(Activity activity, String title) {
        // The back arrow is shown.
        initCommonTitle(activity, title, true);
    }

    public static void hintKeyboard(Activity activity, EditText editText) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** A dialog of the given layout; its btn_ok closes it and hands the dialog on, btn_cancel closes it. */
    public static void showDialog(Context context, int layoutId, OnTaskSuccessComplete onConfirm) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layoutId);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed before the callback runs. The callback still gets the dialog
            // and can read its views.
            onConfirm.onSuccess(dialog);
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static void showAskDialog(Context context, String title, String msg, OnTaskSuccessComplete onConfirm) {
        new Alert(context, R.style.dialog, msg, (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                // Only confirming calls back, and always with true. Cancel just closes the dialog.
                onConfirm.onSuccess(true);
            }
        }).setTitle(title).show();
    }

    public static void showCommitDialog(Context context, OnTaskSuccessComplete onConfirm) {
        showAskDialog(context, "提示", "确定提交吗？", onConfirm);
    }

    /** @param bConfirm true asks to confirm the finished order, false to cancel it */
    public static void showCommitDialog(Activity activity, boolean bConfirm, OnTaskSuccessComplete onConfirm) {
        showAskDialog(activity, "提示", bConfirm ? "确认律师已完成服务吗？" : "确定取消订单吗？", onConfirm);
    }

    public static void showCommitDialogAmount(Context context, String amount, OnTaskSuccessComplete onConfirm) {
        showAskDialog(context, "提示", "本次服务需支付" + amount + "律币，确定提交吗？", onConfirm);
    }

    /** Asks about the action on an order of this status: 3 confirm it done, 2 pay it, 1 cancel it. */
    public static void showCommitDialogMyLawsuit(Activity activity, int status, OnTaskSuccessComplete onConfirm) {
        // Any status other than 3 or 2 asks to cancel the order.
        showAskDialog(activity, "提示", status == 3 ? "确认律师已完成服务吗？" : status == 2 ? "确定支付律师报价吗？" : "确定取消订单吗？", onConfirm);
    }

    public static void showOrderDialog(Context context, OnTaskSuccessComplete onConfirm) {
        showAskDialog(context, "提示", "您有进行中的订单，是否查看？", onConfirm);
    }

    /** Tells of a lawsuit ordered at createAt and not yet paid; confirming goes to pay it. */
    public static void showHallDialog(Context context, String createAt, OnTaskSuccessComplete onConfirm) {
        showAskDialog(context, "提示", "您于" + createAt + "提交的诉讼订单尚未支付，是否去支付？", onConfirm);
    }

    public static void showCancleOrderDialog(Activity activity, OnTaskSuccessComplete onConfirm) {
        showAskDialog(activity, "提示", "确定取消订单吗？", onConfirm);
    }

    /** When no lawyer answered in time: true to notify the lawyers again, false to cancel the order. */
    public static void showCancleOrderDialogNotify(Activity activity, OnTaskSuccessComplete onChoice) {
        Alert alert = new Alert(activity, R.style.dialog, "暂时没有律师接单，是否再次通知律师？", (dialog, confirm) -> {
            dialog.dismiss();
            // The choice is handed on as it is: true notifies the lawyers again, false cancels the
            // order.
            onChoice.onSuccess(confirm);
        }).setTitle("提示");
        // The back key and outside taps are blocked, so the user must pick a button and the
        // callback always gets a choice.
        alert.setCancelable(false);
        alert.show();
    }

    /** Asks whether to log out; confirming hands on true. */
    public static void showLogOutDialog(Context context, OnTaskSuccessComplete onConfirm) {
        showAskDialog(context, "提示", "确定退出登录吗？", onConfirm);
    }

    /** Asks for a phone number and hands it to the callback. */
    public static void showCallPhoneDialog(Activity activity, OnTaskSuccessComplete onPhone) {
        EditText etPhone = new EditText(activity);
        etPhone.setHint("请输入手机号码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(activity)
                .setTitle("邀请好友注册")
                .setView(etPhone)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    // Only emptiness is checked, not the number's form. The dialog closes on
                    // either button.
                    String strPhone = etPhone.getText().toString().trim();
                    if (strPhone.isEmpty()) {
                        showToast(activity, "请输入手机号码");
                    } else {
                        onPhone.onSuccess(strPhone);
                    }
                })
                .show();
    }
}
