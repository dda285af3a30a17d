package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.MyOrderBean;

import java.util.List;

/** A page of the user's orders. */
public class ResponseMyOrderBean {
    private List<MyOrderBean> data;

    public List<MyOrderBean> getData() {
        return data;
    }
}
