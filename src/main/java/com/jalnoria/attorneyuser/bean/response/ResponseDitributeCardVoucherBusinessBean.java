/*
 * Wrapper whose single data field holds a list of DistriButeCardVoucherBusinessBean. The field
 * name matches the data key that ResponseDataUtils puts around decrypted JSON.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.DistriButeCardVoucherBusinessBean;

import java.util.List;

public class ResponseDitributeCardVoucherBusinessBean {
    private List<DistriButeCardVoucherBusinessBean> data;

    public List<DistriButeCardVoucherBusinessBean> getData() {
        return data;
    }

    public void setData(List<DistriButeCardVoucherBusinessBean> data) {
        this.data = data;
    }
}
