package com.jalnoria.attorneyuser.bean.base;

/** A district of a city in the lawyer filter. */
public class ChildBean {
    /**
     * shortname is the district's name as the filter shows it.
     */
    private String shortname;

    public String getShortname() {
        return shortname;
    }
}
