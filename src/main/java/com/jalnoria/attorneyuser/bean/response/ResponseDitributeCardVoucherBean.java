/*
 * Wrapper whose single data field holds a list of DistriButeCardVoucherBean. The field name
 * matches the data key that ResponseDataUtils builds around the decrypted text.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.DistriButeCardVoucherBean;

import java.util.List;

public class ResponseDitributeCardVoucherBean {
    private List<DistriButeCardVoucherBean> data;

    public List<DistriButeCardVoucherBean> getData() {
        return data;
    }

    public void setData(List<DistriButeCardVoucherBean> data) {
        this.data = data;
    }
}
