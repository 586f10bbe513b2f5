/*
 * Carries a status code and the data returned for requested tags while an EMV transaction runs,
 * moved between processes as an Android Parcel. writeToParcel and the Parcel constructor handle
 * ret first and then the data array, in the same order.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 读取EMV过程中的一些数据，返回set的tag对应的值
 */
public class EmvGetKernelProgressResult implements Parcelable {
    private int ret;
    private byte[] dataOut;

    public EmvGetKernelProgressResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * The accessors named tagData read and write the dataOut field; the array is stored and
     * returned by reference, not copied.
     */
    public byte[] getTagData() {
        return dataOut;
    }

    public void setTagData(byte[] tagData) {
        this.dataOut = tagData;
    }



    protected EmvGetKernelProgressResult(Parcel in) {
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

    public static final Creator<EmvGetKernelProgressResult> CREATOR = new Creator<EmvGetKernelProgressResult>() {
        @Override
        public EmvGetKernelProgressResult createFromParcel(Parcel in) {
            return new EmvGetKernelProgressResult(in);
        }

        @Override
        public EmvGetKernelProgressResult[] newArray(int size) {
            return new EmvGetKernelProgressResult[size];
        }
    };
}
