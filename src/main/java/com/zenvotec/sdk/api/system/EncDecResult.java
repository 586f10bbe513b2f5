/*
 * Holds the int return code and the output bytes of an encrypt or decrypt call so a Binder service
 * can send them back. The byte array goes through ParcelableUtil, so a null array and an empty
 * array arrive as themselves.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 加密解密 结果
 */

public class EncDecResult implements Parcelable {

    private int ret;

    private byte[] dataOut;

    public EncDecResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the dataOut field despite the accessor name, and setTagData assigns that same field.
     */
    public byte[] getTagData() {
        return dataOut;
    }

    public void setTagData(byte[] tagData) {
        this.dataOut = tagData;
    }

    /**
     * Field order must match writeToParcel: ret first, then the length-prefixed array.
     */
    protected EncDecResult(Parcel in) {
        ret = in.readInt();
        dataOut = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, dataOut);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EncDecResult> CREATOR = new Creator<EncDecResult>() {
        @Override
        public EncDecResult createFromParcel(Parcel in) {
            return new EncDecResult(in);
        }

        @Override
        public EncDecResult[] newArray(int size) {
            return new EncDecResult[size];
        }
    };
}
