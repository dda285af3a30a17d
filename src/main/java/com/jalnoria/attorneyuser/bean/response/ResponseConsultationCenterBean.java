/*
 * Wrapper whose single data field holds a list of ConsultationCenterBean. The field name matches
 * the key that ResponseDataUtils wraps around decrypted JSON.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.ConsultationCenterBean;

import java.util.List;

public class ResponseConsultationCenterBean {

    private List<ConsultationCenterBean> data;

    public List<ConsultationCenterBean> getData() {
        return data;
    }

    public void setData(List<ConsultationCenterBean> data) {
        this.data = data;
    }
}
