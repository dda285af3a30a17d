package com.jalnoria.attorneyuser.bean.base;

/** A case type (legal field): its name and the number the server knows it by. */
public class PriceBean {
    private String name;
    private String num;

    /**
     * Leaves both name and num null.
     */
    public PriceBean() {
    }

    /**
     * Only the name is set; num stays null.
     */
    public PriceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
