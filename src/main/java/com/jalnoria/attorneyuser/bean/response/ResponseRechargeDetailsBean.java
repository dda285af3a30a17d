/*
 * Wrapper whose single data field holds a list of RechargeDetailsBean. The field name matches the
 * data key used by ResponseDataUtils.getListData.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.RechargeDetailsBean;

import java.util.List;

public class ResponseRechargeDetailsBean {
    private List<RechargeDetailsBean> data;

    public List<RechargeDetailsBean> getData() {
        return data;
    }

    public void setData(List<RechargeDetailsBean> data) {
        this.data = data;
    }
}
