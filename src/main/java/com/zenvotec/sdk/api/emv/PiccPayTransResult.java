/*
 * Carries a contactless transaction result, an int return code plus a data array of no fixed
 * length, through an Android Parcel.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 获取非接卡交易结果返回结构体
 */
public class PiccPayTransResult implements Parcelable {
    private int ret;
    /**
     * No length is fixed here; the setter stores any array, null included, by reference.
     */
    private byte[] tranRes;     // 联机处理块数据，长度不等

    public PiccPayTransResult() {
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
     * 获取联机处理块数据
     *
     * @return
     */
    public byte[] getTranRes() {
        return tranRes;
    }

    /**
     * 设置联机处理块数据
     *
     * @param tranRes
     */
    public void setTranRes(byte[] tranRes) {
        this.tranRes = tranRes;
    }

    /**
     * Reads ret first and then the array, the same order writeToParcel() uses; both must change
     * together.
     */
    protected PiccPayTransResult(Parcel in) {
        ret = in.readInt();
        tranRes = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, tranRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PiccPayTransResult> CREATOR = new Parcelable.Creator<PiccPayTransResult>() {
        @Override
        public PiccPayTransResult createFromParcel(Parcel in) {
            return new PiccPayTransResult(in);
        }

        @Override
        public PiccPayTransResult[] newArray(int size) {
            return new PiccPayTransResult[size];
        }
    };
}
