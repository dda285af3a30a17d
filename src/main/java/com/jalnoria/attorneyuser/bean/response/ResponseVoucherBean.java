/*
 * Wrapper whose single data field holds a list of DistriButeVoucherBean. The field name matches
 * the data key used by ResponseDataUtils.getListData.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.DistriButeVoucherBean;

import java.util.List;

public class ResponseVoucherBean {
    private List<DistriButeVoucherBean>data;

    public List<DistriButeVoucherBean> getData() {
        return data;
    }

    public void setData(List<DistriButeVoucherBean> data) {
        this.data = data;
    }
}
