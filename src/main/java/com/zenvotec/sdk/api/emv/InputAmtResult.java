/*
 * Carries an int status and two byte arrays across Android IPC. writeToParcel() writes them and
 * the Parcel constructor reads them in one fixed order: ret, authAmt, cashbackAmt.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class InputAmtResult implements Parcelable {

    private int ret;
    private byte[] authAmt;
    private byte[] cashbackAmt;

    public InputAmtResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getAuthAmt() {
        return authAmt;
    }

    /**
     * Stores the reference as given, with no length or null check.
     */
    public void setAuthAmt(byte[] authAmt) {
        this.authAmt = authAmt;
    }

    public byte[] getCashbackAmt() {
        return cashbackAmt;
    }

    public void setCashbackAmt(byte[] cashbackAmt) {
        this.cashbackAmt = cashbackAmt;
    }

    /**
     * The order must match writeToParcel(). Both arrays have the same type, so swapping them would
     * not fail but would exchange their values.
     */
    protected InputAmtResult(Parcel in) {
        ret = in.readInt();
        authAmt = ParcelableUtil.readByteArray(in);
        cashbackAmt = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,authAmt);
        ParcelableUtil.writeByteArray(dest,cashbackAmt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InputAmtResult> CREATOR = new Creator<InputAmtResult>() {
        @Override
        public InputAmtResult createFromParcel(Parcel in) {
            return new InputAmtResult(in);
        }

        @Override
        public InputAmtResult[] newArray(int size) {
            return new InputAmtResult[size];
        }
    };
}
