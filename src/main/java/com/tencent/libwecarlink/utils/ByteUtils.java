/*
 * Decodes a byte array as UTF-8 text and returns null instead of throwing when decoding fails, for
 * example when the array is null.
 */
package com.tencent.libwecarlink.utils;

public class ByteUtils {
    private static final String CharSet = "UTF-8";

    public static String decodeUtf8(byte[] data) {
        String strMsg = null;
        try {
            strMsg = new String(data, CharSet);
        } catch (Exception e) {
        }
        return strMsg;
    }
}
