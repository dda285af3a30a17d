package com.jalnoria.attorneyuser.bean.base;

/** A legal field a lawyer practises in. */
public class ProfessionBean {
    private String name;

    public String getName() {
        return name;
    }
}
