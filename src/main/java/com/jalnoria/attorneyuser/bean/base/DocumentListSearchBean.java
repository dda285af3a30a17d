package com.jalnoria.attorneyuser.bean.base;

/** A line of the search history. */
public class DocumentListSearchBean {
    /**
     * The text is fixed once the line is made.
     */
    private final String title;

    public DocumentListSearchBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
