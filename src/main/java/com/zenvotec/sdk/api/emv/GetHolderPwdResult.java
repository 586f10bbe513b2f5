/*
 * Pairs an int status with a byte array for Android IPC. writeToParcel() writes the int and then
 * the array, and the Parcel constructor reads them back in that order.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class GetHolderPwdResult implements Parcelable {

    private int ret;
    private byte[] pszPin;

    public GetHolderPwdResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getPszPin() {
        return pszPin;
    }

    /**
     * Keeps the caller's array reference, with no length check.
     */
    public void setPszPin(byte[] pszPin) {
        this.pszPin = pszPin;
    }

    /**
     * The int must be read before the array to match writeToParcel(), because Parcel reads are
     * positional.
     */
    protected GetHolderPwdResult(Parcel in) {
        ret = in.readInt();
        pszPin = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,pszPin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHolderPwdResult> CREATOR = new Creator<GetHolderPwdResult>() {
        @Override
        public GetHolderPwdResult createFromParcel(Parcel in) {
            return new GetHolderPwdResult(in);
        }

        @Override
        public GetHolderPwdResult[] newArray(int size) {
            return new GetHolderPwdResult[size];
        }
    };
}
