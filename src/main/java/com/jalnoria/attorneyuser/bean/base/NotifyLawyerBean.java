package com.jalnoria.attorneyuser.bean.base;

/** A started consultation: the id of the lawyer who took it. */
public class NotifyLawyerBean {
    private String id;

    public String getId() {
        return id;
    }
}
