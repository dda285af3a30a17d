package com.jalnoria.attorneyuser.bean.base;

/** An entry of the academy: its name, icon and what it offers. */
public class FragmentVadioBean_3 {
    /**
     * All three are fixed when the bean is made.
     */
    private final String title;
    private final int icon;
    private final String text;

    public FragmentVadioBean_3(String title, int icon, String text) {
        this.title = title;
        this.icon = icon;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
