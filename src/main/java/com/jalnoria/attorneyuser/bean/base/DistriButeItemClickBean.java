package com.jalnoria.attorneyuser.bean.base;

/** A button pressed in a row of a list: which button (type) and which row (position). */
public class DistriButeItemClickBean {
    /**
     * Both values are fixed once made, so the click can be passed on unchanged.
     */
    private final int type;
    private final int position;

    public DistriButeItemClickBean(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
