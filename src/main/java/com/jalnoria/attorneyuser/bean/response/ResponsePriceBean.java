package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.PriceBean;

import java.util.List;

/** A group of case types. */
public class ResponsePriceBean {
    private String name;
    private List<PriceBean> child;

    /**
     * The name field has no getter, so only this child list of case types can be read.
     */
    public List<PriceBean> getChild() {
        return child;
    }
}
