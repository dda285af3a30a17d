package com.jalnoria.attorneyuser.bean.base;

/** A new consultation order: its id, for the screen that waits for the lawyer. */
public class FindLawyerBean {
    /**
     * The waiting screen follows this order by wzid.
     */
    private String wzid;

    public String getWzid() {
        return wzid;
    }
}
