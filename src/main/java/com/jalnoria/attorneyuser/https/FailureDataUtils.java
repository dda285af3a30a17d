/*
 * Static pass-throughs to the app's shared dialog helpers: one raises a confirm dialog, the other
 * an alert built from a response bean.
 */
package com.jalnoria.attorneyuser.https;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

/** Shows what the server said when it refused a request. */
public class FailureDataUtils {
    /**
     * Every argument goes unchanged to Utils.showConfirmDialog.
     */
    public static void showConfirmDialog(Activity activity, String title, String msg,
                                         View.OnClickListener onConfirm, boolean bShowCancel) {
        Utils.showConfirmDialog(activity, title, msg, onConfirm, bShowCancel);
    }

    public static void showServerReturnErrorMessageFragment(Context context, ResponseBaseBean bean) {
        // The alert's body is bean.getResult() under a fixed title, so bean must not be null.
        AlertUtils.MessageAlertShow(context, "提示", bean.getResult());
    }
}
