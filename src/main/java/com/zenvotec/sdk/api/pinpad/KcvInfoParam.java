/*
 * Holds a check mode and a 128-byte buffer. parse fills them from a fixed 132-byte layout, and
 * packet serializes them as the mode's four bytes, then a length prefix made from the buffer
 * length as two hex digits, then the buffer. parse reads no such prefix, so the two byte forms
 * differ by that prefix. Instances also cross processes as a Parcelable.
 */
package com.zenvotec.sdk.api.pinpad;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.zenvotec.sdk.api.util.DataConversionUtils;
import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class KcvInfoParam implements Parcelable {
    private static final String TAG = "KcvInfoParam";
    /**
     * Four bytes of check mode plus 128 bytes of buffer, 132 in all; parse rejects anything
     * shorter.
     */
    public static final int TOTAL_SIZE = 4 + 128;

    private int checkMode;
    /**
     * Starts as 128 zero bytes, so packet works before any parse or setCheckBuf call.
     */
    private byte[] checkBuf = new byte[128];

    public KcvInfoParam() {
    }

    public void parse(byte[] param) {
        Log.e(TAG, "parse: param--->" + DataConversionUtils.showResult16Str(param));
        // On null or short input the method returns silently and keeps the previous field values;
        // bytes past TOTAL_SIZE are ignored.
        if (param == null || param.length < TOTAL_SIZE) {
            return;
        }
        checkMode = HexUtil.bytes2int(HexUtil.subByteArray(param, 0, 4), false);
        checkBuf = HexUtil.subByteArray(param, 4, TOTAL_SIZE);

    }

    /**
     * Concatenates into a new array, first then second; a one-byte prefix and a 128-byte buffer
     * give 129 bytes. A null argument throws NullPointerException.
     */
    public static byte[] mergeByteArrays(byte[] array1, byte[] array2) {
        byte[] mergedArray = new byte[array1.length + array2.length];

        // 拷贝第一个数组到合并数组的开头
        System.arraycopy(array1, 0, mergedArray, 0, array1.length);

        // 拷贝第二个数组到合并数组的结尾
        System.arraycopy(array2, 0, mergedArray, array1.length, array2.length);

        return mergedArray;
    }

    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            bout.write(HexUtil.int2bytes(checkMode, false));
            Log.e(TAG, "packet: checkMode--->" + checkMode);
            Log.e(TAG, "checkBuf: "+ DataConversionUtils.showResult16Str(checkBuf));
            // For a 128-byte buffer, toHexString gives "80" and "%02x" gives "80".
            String kcvLen = Integer.toHexString(checkBuf.length);
            Log.e(TAG, "packet: kcvLen--->" + kcvLen);
            // Length prefix: the length as hex digits, padded to two digits
            String formattedString = String.format("%02x", checkBuf.length);
            byte[] checkBytesLen = DataConversionUtils.hexString2ByteArray(formattedString);
            byte[] prefixedBuf = mergeByteArrays(checkBytesLen,checkBuf);
            Log.e(TAG, "packet: prefixedBuf--->" + DataConversionUtils.showResult16Str(prefixedBuf));
            bout.write(prefixedBuf);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bout.toByteArray();
    }

    public int getCheckMode() {
        return checkMode;
    }

    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
    }

    /**
     * Returns the stored array itself, so changes the caller makes appear in later packet output.
     */
    public byte[] getCheckBuf() {
        return checkBuf;
    }

    public void setCheckBuf(byte[] checkBuf) {
        this.checkBuf = checkBuf;
    }

    /**
     * Reads fields in the order writeToParcel writes them, int first, then the array; changing one
     * side without the other breaks unparceling.
     */
    protected KcvInfoParam(Parcel in) {
        checkMode = in.readInt();
        checkBuf = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkMode);
        ParcelableUtil.writeByteArray(dest, checkBuf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KcvInfoParam> CREATOR = new Creator<KcvInfoParam>() {
        @Override
        public KcvInfoParam createFromParcel(Parcel in) {
            return new KcvInfoParam(in);
        }

        @Override
        public KcvInfoParam[] newArray(int size) {
            return new KcvInfoParam[size];
        }
    };
}
