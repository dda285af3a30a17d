/*
 * Wrapper whose single data field holds an ArrayList of MyLawsuitBean. The field name matches the
 * data key that ResponseDataUtils adds.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.MyLawsuitBean;

import java.util.ArrayList;

public class ResponseMyLawsuitBean {
    private ArrayList<MyLawsuitBean> data;

    public ArrayList<MyLawsuitBean> getData() {
        return data;
    }

    public void setData(ArrayList<MyLawsuitBean> data) {
        this.data = data;
    }
}
