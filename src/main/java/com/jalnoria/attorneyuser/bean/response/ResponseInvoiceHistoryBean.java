/*
 * Wrapper whose single data field holds a list of InvoiceHistoryBean. The field name matches the
 * data key used by ResponseDataUtils.getListData.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.InvoiceHistoryBean;

import java.util.List;

public class ResponseInvoiceHistoryBean {


    private List<InvoiceHistoryBean> data;


    public List<InvoiceHistoryBean> getData() {
        return data;
    }

    public void setData(List<InvoiceHistoryBean> data) {
        this.data = data;
    }




}
