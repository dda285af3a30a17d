/*
 * Wrapper whose single data field holds an ArrayList of MyDocumentsBean. The field name matches
 * the data key used by ResponseDataUtils.getListData.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.MyDocumentsBean;

import java.util.ArrayList;

public class ResponseMyDocumentsBean  {
    private ArrayList<MyDocumentsBean> data;

    public ArrayList<MyDocumentsBean> getData() {
        return data;
    }

    public void setData(ArrayList<MyDocumentsBean> data) {
        this.data = data;
    }
}
