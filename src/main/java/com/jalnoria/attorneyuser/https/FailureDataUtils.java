package com.jalnoria.attorneyuser.https;

import android.content.Context;

import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

/** Shows what the server said when it refused a request. */
public class FailureDataUtils {
    public static void showServerReturnErrorMessageFragment(Context context, ResponseBaseBean bean) {
        AlertUtils.MessageAlertShow(context, "提示", bean.getResult());
    }
}
