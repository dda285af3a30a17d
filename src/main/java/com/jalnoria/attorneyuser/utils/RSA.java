package com.jalnoria.attorneyuser.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Opens the AES key and iv of the server's replies: each was encrypted with the server's private
 * key (RSA, PKCS#1) and Base64-encoded; this class holds the matching public key.
 */
public class RSA {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJos6BVjTIjYe+5ZorBNUyVKlEdgta22dUK19KScLpPdZmd0VPfC2PKFhVEiyklb2JSrn+XutaHMrdXRzpAcy/tfApYOdFSkO9fzIqymP6v0Gw3lbbY+p7MssJ/3s2c3DjQt44cFoFzN3/AD19c6dwB0NrV/iaZ4O+8wvvbXkS+wIDAQAB";

    public static RSA instance;

    public static RSA getInstance() {
        if (instance == null) {
            instance = new RSA();
        }
        return instance;
    }

    public String decryptByPublicKey(String data) {
        try {
            // The key is rebuilt from its Base64 X.509 form on every call.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The input must be Base64 of exactly one RSA block. The plain bytes are read as
            // UTF-8.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bad Base64, bad padding or a key mismatch all end here with null, so callers must check
        // for null.
        return null;
    }
}
