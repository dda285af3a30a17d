package com.jalnoria.attorneyuser.bean.base;

/** A page of a template's preview: the address of its picture. */
public class ContractDetailsPahtBean {
    /**
     * The address is fixed when the bean is made.
     */
    private final String path;

    public ContractDetailsPahtBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
