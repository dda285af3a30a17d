/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if hashing
 * throws.
 */
package com.jalnoria.attorneyuser.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static MD5Util instance;

    public static MD5Util getInstance() {
        if (instance == null){
            instance = new MD5Util();
        }
        return instance;
    }
    public static String md5Code(String str){
        try {
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // str.getBytes uses the platform default charset, so the same text can hash
            // differently where that charset differs.
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes){
                // Masking turns a signed byte into 0 to 255, so -1 becomes 255 (ff). Values below
                // 16 get a leading zero so each byte gives two characters: 10 gives a, which
                // becomes 0a.
                int num = b & 0xff;//与运算
                String pwd = Integer.toHexString(num);//转十六进制
                if (pwd.length() < 2){
                    pwd = "0" + pwd;
                }
                stringBuffer.append(pwd);
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
