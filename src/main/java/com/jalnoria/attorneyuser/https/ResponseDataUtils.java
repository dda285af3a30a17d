/*
 * Decrypts a ResponseDataBean into JSON text, wraps that text as the value of a data key, and
 * parses the result with Gson into the given class.
 */
package com.jalnoria.attorneyuser.https;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.bean.response.ResponseDataBean;
import com.jalnoria.attorneyuser.utils.Decrypt;

public class ResponseDataUtils <T>{



    /**
     * For example, decrypted text holding a JSON array becomes an object whose data key holds that
     * array. This fills a wrapper whose data field is a list, such as ResponseMyLawsuitBean.
     */
    public T getListData(ResponseDataBean bean,Class<T> clazz) {
        //解密
        String result = Decrypt.getInstance().decrypt(bean);

        //将Json字符串转成Bean对象
        String json = "{\"data\":" + result + "}";
        return new Gson().fromJson(json, clazz);
    }
}
