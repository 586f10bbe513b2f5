/*
 * Carries an int result code and a byte array through a Parcel, so the outcome of a UART call can
 * cross a binder boundary. The Parcel constructor and writeToParcel must keep the same order: the
 * int first, then the array.
 */
package com.android.wd.uart;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class UARTManagerResult implements Parcelable {

    private int ret;
    private byte[] dataOut;

    public UARTManagerResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the same dataOut field that the Parcel code reads and writes, only under the tagData
     * name.
     */
    public byte[] getTagData() {
        return dataOut;
    }

    public void setTagData(byte[] tagData) {
        dataOut = tagData;
    }

    /**
     * Rebuilds the object from a Parcel that writeToParcel produced; reading in any other order
     * would put bytes into the wrong field.
     */
    protected UARTManagerResult(Parcel in) {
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

    public static final Creator<UARTManagerResult> CREATOR = new Creator<UARTManagerResult>() {
        @Override
        public UARTManagerResult createFromParcel(Parcel in) {
            return new UARTManagerResult(in);
        }

        @Override
        public UARTManagerResult[] newArray(int size) {
            return new UARTManagerResult[size];
        }
    };
}
