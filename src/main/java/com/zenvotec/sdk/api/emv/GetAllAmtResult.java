/*
 * Carries one byte array between processes as a Parcelable, written and read through
 * ParcelableUtil. The array is null when the object is built with the no-argument constructor.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class GetAllAmtResult implements Parcelable {

    private byte[] bcdTotalAmt;

    public GetAllAmtResult() {
    }

    public byte[] getBcdTotalAmt() {
        return bcdTotalAmt;
    }

    /**
     * Stores the reference as given, with no length check.
     */
    public void setBcdTotalAmt(byte[] bcdTotalAmt) {
        this.bcdTotalAmt = bcdTotalAmt;
    }

    /**
     * Must read with the same ParcelableUtil helper that writeToParcel() uses, or the Parcel
     * position goes out of step.
     */
    protected GetAllAmtResult(Parcel in) {
        bcdTotalAmt = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, bcdTotalAmt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetAllAmtResult> CREATOR = new Creator<GetAllAmtResult>() {
        @Override
        public GetAllAmtResult createFromParcel(Parcel in) {
            return new GetAllAmtResult(in);
        }

        @Override
        public GetAllAmtResult[] newArray(int size) {
            return new GetAllAmtResult[size];
        }
    };
}
