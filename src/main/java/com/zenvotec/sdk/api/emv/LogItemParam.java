/*
 * Pairs an int status with a byte array for Android IPC. writeToParcel() writes the int first and
 * the array second through ParcelableUtil, and the Parcel constructor reads them back the same
 * way.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class LogItemParam implements Parcelable {

    private int ret;
    private byte[] tagData;

    public LogItemParam() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getTagData() {
        return tagData;
    }

    public void setTagData(byte[] tagData) {
        this.tagData = tagData;
    }

    /**
     * Reads in writeToParcel() order; the array must go through the same ParcelableUtil helper
     * that wrote it.
     */
    protected LogItemParam(Parcel in) {
        ret = in.readInt();
        tagData = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,tagData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogItemParam> CREATOR = new Creator<LogItemParam>() {
        @Override
        public LogItemParam createFromParcel(Parcel in) {
            return new LogItemParam(in);
        }

        @Override
        public LogItemParam[] newArray(int size) {
            return new LogItemParam[size];
        }
    };
}
