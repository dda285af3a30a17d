package com.jalnoria.attorneyuser.bean.base;

/** A kind of contract within a category. */
public class ChildsBean {
    /**
     * id names the kind, and title is what the list shows.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
