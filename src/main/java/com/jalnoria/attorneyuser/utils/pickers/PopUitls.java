package com.jalnoria.attorneyuser.utils.pickers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.base.DateBean;
import com.jalnoria.attorneyuser.bean.base.PriceBean;

import java.util.Calendar;
import java.util.List;

/** Pickers that pop up over a screen and hand back what was picked. */
public class PopUitls {

    /** A list of the case types by name; hands back the PriceBean picked. */
    public static void showPopSelect(Activity activity, final List<PriceBean> list, final OnTaskSuccessComplete callback) {
        // The names are in list order, so the dialog's "which" indexes list directly.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> callback.onSuccess(list.get(which)))
                .show();
    }

    /** A date from today on; hands back a DateBean (month from 1). */
    public static void showDataSelect(Activity activity, final OnTaskSuccessComplete callback) {
        Calendar today = Calendar.getInstance();
        // DatePickerDialog counts months from 0, hence month + 1: March arrives as 2 and is handed
        // on as "3". Numbers are not padded, so the 5th is "5".
        DatePickerDialog dialog = new DatePickerDialog(activity, (DatePicker view, int year, int month, int day) ->
                callback.onSuccess(new DateBean(String.valueOf(year), String.valueOf(month + 1), String.valueOf(day))),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before the moment read above, so today is the earliest day
        // offered.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }
}
