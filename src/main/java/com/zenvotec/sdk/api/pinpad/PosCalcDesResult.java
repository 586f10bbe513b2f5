/*
 * Pairs a return code with an output byte array and moves both across a Parcel, the int first and
 * then the array through ParcelableUtil.
 */
package com.zenvotec.sdk.api.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class PosCalcDesResult implements Parcelable {
    private int ret;
    /**
     * Null until setDataOut or the Parcel constructor assigns it.
     */
    private byte[] dataOut;

    public PosCalcDesResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getDataOut() {
        return dataOut;
    }

    public void setDataOut(byte[] dataOut) {
        this.dataOut = dataOut;
    }

    /**
     * Must read in the same order as writeToParcel below, or fields come back shifted.
     */
    protected PosCalcDesResult(Parcel in) {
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

    public static final Creator<PosCalcDesResult> CREATOR = new Creator<PosCalcDesResult>() {
        @Override
        public PosCalcDesResult createFromParcel(Parcel in) {
            return new PosCalcDesResult(in);
        }

        @Override
        public PosCalcDesResult[] newArray(int size) {
            return new PosCalcDesResult[size];
        }
    };
}
