package com.jalnoria.attorneyuser.view.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;

/**
 * A filter button: its label is the current pick; a tap asks the screen to open its menu, which
 * drops down below a bar of the screen.
 */
public class FilterMenu extends TextView {
    private PopupWindow m_popup;

    public FilterMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the label as a String; any text styling is dropped.
     */
    @Override
    public String getText() {
        return super.getText().toString();
    }

    /** A tap hands the screen the moment to show the menu. */
    public void setPopupView(OnTaskSuccessComplete onOpen) {
        // Passes null. The screen is expected to build the menu and call showPopUpWindow.
        setOnClickListener(v -> onOpen.onSuccess(null));
    }

    public void showPopUpWindow(View menuView, LinearLayout anchor) {
        // Closes any menu already open, so each button has at most one menu showing.
        hidePopup();
        // A view may have only one parent, so it is detached from an earlier popup before it is
        // reused.
        if (menuView.getParent() != null) {
            ((ViewGroup) menuView.getParent()).removeView(menuView);
        }
        // Focusable, so the back key or a tap outside closes it and touches don't reach the screen
        // behind.
        m_popup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        m_popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        m_popup.setOutsideTouchable(true);
        m_popup.showAsDropDown(anchor);
    }

    public void hidePopup() {
        if (m_popup != null && m_popup.isShowing()) {
            m_popup.dismiss();
        }
    }
}
