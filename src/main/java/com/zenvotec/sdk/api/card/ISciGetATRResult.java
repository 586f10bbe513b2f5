/*
 * Carries a result code, a byte array and its separately stored length through a Parcel. It writes
 * ret, puiAtrLen, then puchAtr, and reads them back in the same order; the layout matches
 * ICscGetATSResult field for field.
 */
package com.zenvotec.sdk.api.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ISciGetATRResult implements Parcelable{
    private int ret;//结果
    private byte[] puchAtr;
    /**
     * Set through setPuiAtrLen independently of puchAtr, so a reader should not assume it equals
     * the array length.
     */
    private int puiAtrLen;

    public ISciGetATRResult() {
    }

    public byte[] getPuchAtr() {
        return puchAtr;
    }

    public void setPuchAtr(byte[] puchAtr) {
        this.puchAtr = puchAtr;
    }

    public int getPuiAtrLen() {
        return puiAtrLen;
    }

    public void setPuiAtrLen(int puiAtrLen) {
        this.puiAtrLen = puiAtrLen;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Mirrors writeToParcel; CREATOR uses this to rebuild each received object.
     */
    protected ISciGetATRResult(Parcel in) {
        ret = in.readInt();
        puiAtrLen = in.readInt();
        puchAtr = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(puiAtrLen);
        ParcelableUtil.writeByteArray(dest,puchAtr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ISciGetATRResult> CREATOR = new Creator<ISciGetATRResult>() {
        @Override
        public ISciGetATRResult createFromParcel(Parcel in) {
            return new ISciGetATRResult(in);
        }

        @Override
        public ISciGetATRResult[] newArray(int size) {
            return new ISciGetATRResult[size];
        }
    };
}
