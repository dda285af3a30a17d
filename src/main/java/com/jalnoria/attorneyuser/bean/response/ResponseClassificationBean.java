package com.jalnoria.attorneyuser.bean.response;

import java.util.List;

/** The groups of case types (a bare array, read through ResponseDataUtils). */
public class ResponseClassificationBean {
    private List<ResponsePriceBean> data;

    public List<ResponsePriceBean> getData() {
        return data;
    }
}
