/*
 * Holds a result code, a byte array and a separate int length, and copies them to and from a
 * Parcel. Here both ints go first and the array goes last, unlike ICardCscIsoCmdResult. The Parcel
 * constructor mirrors writeToParcel in the order ret, puiAtrLen, puchAtr.
 */
package com.zenvotec.sdk.api.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ICscGetATSResult implements Parcelable{
    private int ret;//结果
    private byte[] puchAtr;//数据
    /**
     * Sent as its own int; nothing in this class sets it from puchAtr's length or checks it
     * against that length.
     */
    private int puiAtrLen;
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

    public ICscGetATSResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Reads the two ints before the array, matching writeToParcel; swapping them would misread the
     * byte array's data.
     */
    protected ICscGetATSResult(Parcel in) {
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

    public static final Creator<ICscGetATSResult> CREATOR = new Creator<ICscGetATSResult>() {
        @Override
        public ICscGetATSResult createFromParcel(Parcel in) {
            return new ICscGetATSResult(in);
        }

        @Override
        public ICscGetATSResult[] newArray(int size) {
            return new ICscGetATSResult[size];
        }
    };
}
