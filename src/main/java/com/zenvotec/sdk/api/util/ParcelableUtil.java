/*
 * Writes and reads a byte array as an int length followed by the bytes, with -1 marking null.
 */
package com.zenvotec.sdk.api.util;

import android.os.Parcel;

public class ParcelableUtil {
    public static void writeByteArray(Parcel out, byte[] data){
        if (data == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(data.length);
            // For a zero length nothing more is written, and readByteArray then returns an empty
            // array without reading further.
            if (data.length > 0) {
                out.writeByteArray(data);
            }
        }

    }

    public static byte[] readByteArray(Parcel in){
        byte[] data = null;
        int len = in.readInt();
        if (len >= 0) {
            data = new byte[len];
            if (len > 0) {
                in.readByteArray(data);
            }
        }
        return data;
    }
}
