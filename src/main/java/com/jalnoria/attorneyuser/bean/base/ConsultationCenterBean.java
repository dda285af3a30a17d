package com.jalnoria.attorneyuser.bean.base;

/**
 * One of the user's consultations: status 0 waiting for a lawyer, 1 taken (not started), 2 started
 * (end_time: seconds left); the lawyer's name, picture and chat name once taken.
 */
public class ConsultationCenterBean {
    private String wzid;
    private String username;
    private String headimg;
    /**
     * hxName is the lawyer's chat name. It is set only once the consultation is taken.
     */
    private String hxName;
    private int status;
    private String category;
    private String createdAt;
    /**
     * end_time is the seconds left, as text, and only means something in status 2. Parse it before
     * counting down.
     */
    private String end_time;

    public String getWzid() {
        return wzid;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHxName() {
        return hxName;
    }

    public int getStatus() {
        return status;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEnd_time() {
        return end_time;
    }
}
