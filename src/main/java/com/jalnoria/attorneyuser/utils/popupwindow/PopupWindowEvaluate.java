/*
 * Shows a full-screen popup where the user picks agree or disagree, types optional text and
 * submits an evaluation through the callback. The constructor inflates the layout and wires every
 * listener, and the type field records which option was tapped last. The isFinish flag is shared
 * by the commit handler and the dismiss listener. Commit sends an EvaluateBean, then clears the
 * flag before dismissing, so the listener does not also report null. A dismissal while the flag is
 * still true reports null instead.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.base.EvaluateBean;

public class PopupWindowEvaluate extends PopupWindow {

    public static final int RECHARGE_WX = 1;
    public static final int RECHARGE_ZFB = 2;

    /**
     * Selected option sent as the first EvaluateBean argument: 1 for agree (also the value when
     * nothing was tapped), 2 after disagree was tapped.
     */
    private int type = 1;
    //未提交就关闭时回调 null
    private boolean isFinish=true;

    @SuppressLint("ClickableViewAccessibility")
    public PopupWindowEvaluate(Context context, final OnTaskSuccessComplete onTaskSuccessComplete) {
        super(context);
        final View menuView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.ppw_evaluate_service, null);

        TextView agreeView = menuView.findViewById(R.id.tv_agree);
        TextView disagreeView = menuView.findViewById(R.id.tv_disagree);
        EditText editText = menuView.findViewById(R.id.et_edit);
        TextView commitView = menuView.findViewById(R.id.tv_commit);

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Translucent black backdrop behind the content; with MATCH_PARENT width and height it
        // dims the whole screen.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // A null result tells the caller the popup closed without a submission.
                if(isFinish){
                    onTaskSuccessComplete.onSuccess(null);
                }
            }
        });
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击内容区域上方时关闭
                int height = menuView.findViewById(R.id.popu_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        // Set again so that a close by tapping the backdrop reports null, even
                        // after an earlier commit cleared the flag.
                        isFinish=true;
                        dismiss();
                    }
                }
                return true;
            }
        });

        disagreeView.setOnClickListener(v -> {
            // The chosen option turns blue_color and the other turns dark, so the colours always
            // show the current value of type.
            disagreeView.setTextColor(context.getResources().getColor(R.color.blue_color));
            agreeView.setTextColor(context.getResources().getColor(R.color.dark));
            type = 2;
        });

        agreeView.setOnClickListener(v -> {
            agreeView.setTextColor(context.getResources().getColor(R.color.blue_color));
            disagreeView.setTextColor(context.getResources().getColor(R.color.dark));
            type = 1;
        });

        commitView.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (content.isEmpty()) {
                content = "";
            }
            onTaskSuccessComplete.onSuccess(new EvaluateBean(type, content));
            // Must be cleared before dismiss(), because the dismiss listener reads the flag and
            // would otherwise send a second, null result after the bean.
            isFinish=false;
            dismiss();
        });
    }

}
