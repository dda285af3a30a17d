package com.jalnoria.attorneyuser.bean.base;

/** The consultation still open with a lawyer: its id, the lawyer's chat name and the seconds left. */
public class FindLawyerContinueBean {
    private String id;
    /**
     * username is the lawyer's chat name.
     */
    private String username;
    /**
     * This is the seconds left, as text.
     */
    private String end_time;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getEnd_time() {
        return end_time;
    }
}
