/*
 * Carries a key check value result, an int return code and a KCV byte array, through an Android
 * Parcel.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 获取密钥校验值
 */
public class PosGetKcvResult implements Parcelable {
    private int ret;
    /**
     * Any length, or null, is stored as given by reference; nothing here checks its size.
     */
    private byte[] kcvInfo;     // KCV信息

    public PosGetKcvResult() {
    }

    /**
     * 获取返回码
     *
     * @return
     */
    public int getRet() {
        return ret;
    }

    /**
     * 设置返回码
     *
     * @param ret
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * 获取密钥校验值
     *
     * @return
     */
    public byte[] getKcvInfo() {
        return kcvInfo;
    }

    /**
     * 设置密钥校验值
     *
     * @param kcvInfo
     */
    public void setKcvInfo(byte[] kcvInfo) {
        this.kcvInfo = kcvInfo;
    }

    /**
     * Must read in the order writeToParcel() writes: the int code first, then the array through
     * ParcelableUtil.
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

    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<PosGetKcvResult> CREATOR = new Parcelable.Creator<PosGetKcvResult>() {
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
