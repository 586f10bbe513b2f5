package com.zenvotec.sdk.api.util;

/**
 * Byte helpers for the fixed records that parse() and packet() read and write. Every caller passes
 * bigEndian false: the low byte comes first, as the terminal kernel's C structs hold numbers.
 */
public class HexUtil {
    /** src[begin] up to but not including src[end]. */
    public static byte[] subByteArray(byte[] src, int begin, int end) {
        byte[] data = new byte[end - begin];
        System.arraycopy(src, begin, data, 0, data.length);
        return data;
    }

    public static byte[] int2bytes(int value, boolean bigEndian) {
        return toBytes(value, 4, bigEndian);
    }

    public static int bytes2int(byte[] data, boolean bigEndian) {
        return (int) fromBytes(data, 4, bigEndian);
    }

    public static byte[] short2bytes(short value, boolean bigEndian) {
        return toBytes(value, 2, bigEndian);
    }

    public static short bytes2short(byte[] data, boolean bigEndian) {
        return (short) fromBytes(data, 2, bigEndian);
    }

    private static byte[] toBytes(int value, int size, boolean bigEndian) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[bigEndian ? size - 1 - i : i] = (byte) (value >> (8 * i));
        }
        return data;
    }

    private static long fromBytes(byte[] data, int size, boolean bigEndian) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value |= (data[bigEndian ? size - 1 - i : i] & 0xFFL) << (8 * i);
        }
        return value;
    }
}
