package com.zenvotec.sdk.api.util;

/**
 * Hex text helpers for log lines and for KcvInfoParam's length byte.
 */
public class DataConversionUtils {
    /** The bytes as upper-case hex text; "null" for a null array. */
    public static String showResult16Str(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /** Two hex digits a byte: "80" gives the one byte 0x80. */
    public static byte[] hexString2ByteArray(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
