/*
 * Wrapper that holds a single UserInfoBean under the field name common. The getter returns null
 * until a value is set.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.UserInfoBean;

public class ResponseUserInfoBean {

    private UserInfoBean common;

    public UserInfoBean getCommon() {
        return common;
    }

    public void setCommon(UserInfoBean common) {
        this.common = common;
    }
}
