package com.jalnoria.attorneyuser.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;

/**
 * Counts down the seconds the lawyers have to take a consultation, on the screen's notify button.
 * When the time is up and the screen is still open, the button may notify again and the callback
 * is handed true.
 */
public class NotifyLawyerCounter extends CountDownTimer {
    private final Activity m_activity;
    private final TextView m_tvNotify;
    private final OnTaskSuccessComplete m_onFinish;

    public NotifyLawyerCounter(Activity activity, TextView tvNotify, long millisInFuture, long countDownInterval,
                               OnTaskSuccessComplete onFinish) {
        super(millisInFuture, countDownInterval);
        m_activity = activity;
        m_tvNotify = tvNotify;
        m_onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This rounds up: 59,001 ms shows 60, and the last part-second shows 1 rather than 0.
        m_tvNotify.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        // Once the screen is closing, the button is not touched and the callback does not run.
        if (m_activity.isFinishing()) {
            return;
        }
        m_tvNotify.setEnabled(true);
        m_tvNotify.setText("重新通知");
        m_onFinish.onSuccess(true);
    }
}
