/*
 * Builds and shows Alert dialogs in two ways: as a message that closes on any click, or as a
 * choice whose clicks go to a caller-supplied listener.
 */
package com.jalnoria.attorneyuser.utils.alert;

import android.app.Dialog;
import android.content.Context;

import com.jalnoria.attorneyuser.R;

public class AlertUtils {
    public static void MessageAlertShow(Context context, String title, String msg) {
        Alert alert = new Alert(context, R.style.dialog, msg, new Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog is dismissed whether or not confirm is set.
                dialog.dismiss();
            }
        }).setTitle(title).setPositiveButton(null);
        alert.show();
    }

    public static void MessageAlertSelect(Context context, String title, String msg, Alert.OnCloseListener onCloseListener) {
        Alert alert = new Alert(context, R.style.dialog, msg, onCloseListener).setTitle(title);
        alert.show();
    }
}
