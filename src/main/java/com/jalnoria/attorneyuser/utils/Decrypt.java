/*
 * Unwraps a hybrid-encrypted payload. The AES key and IV arrive RSA-encrypted and are recovered
 * with rsa.decryptByPublicKey; data1 is then Base64-decoded and AES-CBC decrypted with them, and
 * the plaintext bytes are returned as a string. One overload reads the three fields from a JSON
 * string, the other from a ResponseDataBean. Intermediate values are kept in the fields of the
 * single lazily made instance.
 */
package com.jalnoria.attorneyuser.utils;

import android.util.Base64;

import com.jalnoria.attorneyuser.bean.response.ResponseDataBean;

import org.json.JSONException;
import org.json.JSONObject;

public class Decrypt {
    private String key, iv, data1;
    public RSA rsa = RSA.getInstance();
    public AESUtil aes = AESUtil.getInstance();
    public static Decrypt instance;

    public static Decrypt getInstance() {
        if (instance == null) {
            instance = new Decrypt();
        }
        return instance;
    }

    public String decrypt(String json) {
        try {
            JSONObject object = new JSONObject(json);
            key = rsa.decryptByPublicKey(object.getString("key"));
            iv = rsa.decryptByPublicKey(object.getString("iv"));
            data1 = object.getString("data1");
            // getBytes uses the platform default charset, so the decrypted strings must yield 16
            // bytes for the IV and 16, 24 or 32 for the key, or AESUtil returns null.
            byte[] keyByte = key.getBytes();
            byte[] ivByte = iv.getBytes();
            byte[] data = Base64.decode(data1, Base64.DEFAULT);
            byte[] result = aes.decrypt(data, keyByte, ivByte);
            return new String(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public String decrypt(ResponseDataBean bean) {
            key = rsa.decryptByPublicKey(bean.getKey());
            iv = rsa.decryptByPublicKey(bean.getIv());
            data1 = bean.getData1();
            byte[] keyByte = key.getBytes();
            byte[] ivByte = iv.getBytes();
            byte[] data = Base64.decode(data1, Base64.DEFAULT);
            byte[] result = aes.decrypt(data, keyByte, ivByte);
            return new String(result);
    }
}
