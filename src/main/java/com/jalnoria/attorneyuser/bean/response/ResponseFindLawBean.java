/*
 * Wraps a data array of the base LawyerBean, one item per lawyer found.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.LawyerBean;

import java.util.List;

public class ResponseFindLawBean {
    private List<LawyerBean> data;

    public List<LawyerBean> getData() {
        return data;
    }
}
