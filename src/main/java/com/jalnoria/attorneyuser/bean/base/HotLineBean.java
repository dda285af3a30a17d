package com.jalnoria.attorneyuser.bean.base;

/** A service hotline: whose it is and its number. */
public class HotLineBean {
    private String name;
    /**
     * phone is text, so leading zeros and dashes stay as sent.
     */
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
