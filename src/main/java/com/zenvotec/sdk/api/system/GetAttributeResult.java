/*
 * Pairs an int return code with a byte-array value so it can be returned over Binder. The array is
 * length-prefixed by ParcelableUtil, so a null value arrives as null and a zero-length value
 * arrives as an empty array.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 功能描述:用于IPC机制的传输相关返回值
 */
public class GetAttributeResult implements Parcelable {

    private int ret;

    /**
     * May be null, in which case the parcel carries -1 as its length.
     */
    private byte[] value;

    public GetAttributeResult() {
    }

    /**
     * Reads ret and then value, the same order writeToParcel uses; the CREATOR below builds every
     * incoming instance through this constructor.
     */
    protected GetAttributeResult(Parcel in) {
        ret = in.readInt();
        value = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetAttributeResult> CREATOR = new Creator<GetAttributeResult>() {
        @Override
        public GetAttributeResult createFromParcel(Parcel in) {
            return new GetAttributeResult(in);
        }

        @Override
        public GetAttributeResult[] newArray(int size) {
            return new GetAttributeResult[size];
        }
    };

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
