/*
 * Turns bytes into uppercase hex, two digits each, so {0x0A, -1} gives "0AFF".
 */
package com.jalnoria.attorneyuser.utils;

public class HexUtil {
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
