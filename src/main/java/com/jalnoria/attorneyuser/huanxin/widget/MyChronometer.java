/*
 * Chronometer whose constructors only delegate, and whose one change is to pass VISIBLE on every
 * window visibility change, so Chronometer's own visibility check never pauses its tick updates.
 */
package com.jalnoria.attorneyuser.huanxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
	
	
    public MyChronometer(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyChronometer(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public MyChronometer(Context context) {
		super(context);
	}

	// 始终按可见处理，使计时在窗口不可见时也继续运行
	@Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The real visibility value is dropped, so only an explicit stop() ends the ticking.
        super.onWindowVisibilityChanged(VISIBLE);
    }
}
