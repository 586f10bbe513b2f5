/*
 * Holds a return code and a mac byte array, sent across a Parcel as an int followed by the array
 * through ParcelableUtil.
 */
package com.zenvotec.sdk.api.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class PosGetMacResult implements Parcelable {
    private int ret;
    /**
     * Null until setMac or the Parcel constructor sets it.
     */
    private byte[] mac;

    public PosGetMacResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getMac() {
        return mac;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    /**
     * Reads in the order writeToParcel writes; a mismatch would misplace the array.
     */
    protected PosGetMacResult(Parcel in) {
        ret = in.readInt();
        mac = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, mac);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosGetMacResult> CREATOR = new Creator<PosGetMacResult>() {
        @Override
        public PosGetMacResult createFromParcel(Parcel in) {
            return new PosGetMacResult(in);
        }

        @Override
        public PosGetMacResult[] newArray(int size) {
            return new PosGetMacResult[size];
        }
    };
}
