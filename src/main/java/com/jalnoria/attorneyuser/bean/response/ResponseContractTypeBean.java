/*
 * Reads the cats key into an ArrayList of ContractTypeBean. The getter returns that same list, so
 * edits through it change the bean.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.ContractTypeBean;

import java.util.ArrayList;

/** The categories of contract templates. */
public class ResponseContractTypeBean {
    private ArrayList<ContractTypeBean> cats;

    public ArrayList<ContractTypeBean> getCats() {
        return cats;
    }
}
