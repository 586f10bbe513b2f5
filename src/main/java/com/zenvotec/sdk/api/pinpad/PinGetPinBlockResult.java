/*
 * Carries a return code and a PIN block byte array between processes as a Parcelable, filled by
 * the setters or by the Parcel constructor.
 */
package com.zenvotec.sdk.api.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class PinGetPinBlockResult implements Parcelable {
    private int ret;
    /**
     * Null until setPinBlock or unparceling sets it; writeToParcel hands it to ParcelableUtil as
     * it is.
     */
    private byte[] pinBlock;

    public PinGetPinBlockResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }

    /**
     * Reads ret and then the array, the order writeToParcel writes them; the two must change
     * together.
     */
    protected PinGetPinBlockResult(Parcel in) {
        ret = in.readInt();
        pinBlock = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, pinBlock);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PinGetPinBlockResult> CREATOR = new Creator<PinGetPinBlockResult>() {
        @Override
        public PinGetPinBlockResult createFromParcel(Parcel in) {
            return new PinGetPinBlockResult(in);
        }

        @Override
        public PinGetPinBlockResult[] newArray(int size) {
            return new PinGetPinBlockResult[size];
        }
    };
}
