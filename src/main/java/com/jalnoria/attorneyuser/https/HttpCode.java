/*
 * Integer status constants: error is 0, success is 1, fail is 2, and HTTPCODE_ISLOGIN is 2000.
 */
package com.jalnoria.attorneyuser.https;

/**
 * Http状态码
 */
public interface HttpCode {
    int HTTPCODE_ERROR = 0;
    int HTTPCODE_SUCCESS = 1;
    int HTTPCODE_FAIL = 2;
    int HTTPCODE_ISLOGIN = 2000;
}
