package com.jalnoria.attorneyuser.bean.base;

import java.util.ArrayList;
import java.util.List;

/** A city in the lawyer filter, with its districts. */
public class CityBean {
    private String shortname;
    /**
     * The list starts empty rather than null, so districts can be added at once.
     */
    private List<ChildBean> child = new ArrayList<>();

    public CityBean(String shortname) {
        this.shortname = shortname;
    }

    public String getShortname() {
        return shortname;
    }

    public List<ChildBean> getChild() {
        return child;
    }
}
