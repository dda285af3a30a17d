/*
 * Static helpers for AES in CBC mode with PKCS5 padding. generateKey and generateIV each fill 16
 * bytes from SecureRandom and return them as a hex string through HexUtil. encrypt and decrypt
 * wrap a Cipher over raw byte arrays; both print any exception and return null, so callers must
 * check for null.
 */
package com.jalnoria.attorneyuser.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * Lazily created shared instance; every method is static, so it holds no state.
     */
    public static AESUtil instance;

    public static AESUtil getInstance() {
        if (instance == null) {
            instance = new AESUtil();
        }
        return instance;
    }

    // 随机生成128位key
    public static String generateKey() {
        byte[] key = new byte[16];
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < key.length; i++)
            key[i] = (byte) random.nextInt(256);
        return HexUtil.parseByte2HexStr(key);
    }

    // 随机生成128位iv
    public static String generateIV() {
        byte[] iv = new byte[16];
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < iv.length; i++) {
            iv[i] = (byte) random.nextInt(256);
        }
        return HexUtil.parseByte2HexStr(iv);
    }

    public static byte[] encrypt(byte[] clean, byte[] key, byte[] iv) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // PKCS5 padding always adds 1 to 16 bytes, so a 16-byte input encrypts to 32 bytes.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(clean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] decrypt(byte[] encrypted, byte[] key, byte[] iv) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // A wrong key or damaged ciphertext usually fails the padding check in doFinal, which
            // ends in the null return below.
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
