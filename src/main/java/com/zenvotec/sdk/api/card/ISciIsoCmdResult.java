/*
 * Returns a command's result code, output bytes and an output length across a Parcel. The order
 * ret, outData, outLen puts the length after the array, as in ICardCscIsoCmdResult, and the
 * reading constructor must keep that order.
 */
package com.zenvotec.sdk.api.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ISciIsoCmdResult implements Parcelable{


    private int ret;//结果
    private byte[] outData;//数据

    public int getOutLen() {
        return outLen;
    }

    public void setOutLen(int outLen) {
        this.outLen = outLen;
    }

    /**
     * Set only through setOutLen or from the Parcel; nothing here compares it with outData.length.
     */
    private int outLen;//outData长度

    public ISciIsoCmdResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getOutData() {
        return outData;
    }

    public void setOutData(byte[] outData) {
        this.outData = outData;
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order.
     */
    protected ISciIsoCmdResult(Parcel in) {
        ret = in.readInt();
        outData = ParcelableUtil.readByteArray(in);
        outLen = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,outData);
        dest.writeInt(outLen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ISciIsoCmdResult> CREATOR = new Creator<ISciIsoCmdResult>() {
        @Override
        public ISciIsoCmdResult createFromParcel(Parcel in) {
            return new ISciIsoCmdResult(in);
        }

        @Override
        public ISciIsoCmdResult[] newArray(int size) {
            return new ISciIsoCmdResult[size];
        }
    };
}
