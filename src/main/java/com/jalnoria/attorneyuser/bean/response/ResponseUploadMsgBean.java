/*
 * Wrapper whose data field holds one UploadmsgBean rather than a list. The getter returns null
 * until a value is set.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.UploadmsgBean;

public class ResponseUploadMsgBean  {
    private UploadmsgBean data;

    public UploadmsgBean getData() {
        return data;
    }

    public void setData(UploadmsgBean data) {
        this.data = data;
    }
}
