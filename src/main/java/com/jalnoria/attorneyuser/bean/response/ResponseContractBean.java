/*
 * Reads only the lists key into ContractBean items, and a missing key leaves it null.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.ContractBean;

import java.util.List;

/** A page of contract templates. */
public class ResponseContractBean {
    private List<ContractBean> lists;

    public List<ContractBean> getLists() {
        return lists;
    }
}
