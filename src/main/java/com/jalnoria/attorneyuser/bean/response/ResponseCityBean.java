/*
 * Wraps a reply whose data key holds a list of CityBean entries.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.CityBean;

import java.util.ArrayList;

public class ResponseCityBean {
    private ArrayList<CityBean> data;

    public ArrayList<CityBean> getData() {
        return data;
    }
}
