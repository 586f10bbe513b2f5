/*
 * Holds a return code and a byte array named kcvInfo, passed between processes as a Parcelable
 * with the int written before the array.
 */
package com.zenvotec.sdk.api.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class PosGetKcvResult implements Parcelable {
    private int ret;
    /**
     * Null until setKcvInfo or unparceling assigns it.
     */
    private byte[] kcvInfo;

    public PosGetKcvResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getKcvInfo() {
        return kcvInfo;
    }

    public void setKcvInfo(byte[] kcvInfo) {
        this.kcvInfo = kcvInfo;
    }

    /**
     * The read order mirrors writeToParcel; both sides must change together.
     */
    protected PosGetKcvResult(Parcel in) {
        ret = in.readInt();
        kcvInfo = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, kcvInfo);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<PosGetKcvResult> CREATOR = new Creator<PosGetKcvResult>() {
        @Override
        public PosGetKcvResult createFromParcel(Parcel in) {
            return new PosGetKcvResult(in);
        }

        @Override
        public PosGetKcvResult[] newArray(int size) {
            return new PosGetKcvResult[size];
        }
    };
}
