/*
 * Wrapper whose single data field holds an ArrayList of VideoBean_3. The field name matches the
 * data key that ResponseDataUtils adds.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.VideoBean_3;

import java.util.ArrayList;

public class ResponseVideoBean_3 {

    private ArrayList<VideoBean_3> data;

    public ArrayList<VideoBean_3> getData() {
        return data;
    }

    public void setData(ArrayList<VideoBean_3> data) {
        this.data = data;
    }
}
