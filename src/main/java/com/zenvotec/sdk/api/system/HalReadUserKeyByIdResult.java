/*
 * Carries the result of a key read over Binder: an int return code plus a byte array stored in
 * pubKey. The array is serialized through ParcelableUtil, so null and empty arrays each come back
 * unchanged.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 功能描述:用于IPC机制的传输相关返回值
 */
public class HalReadUserKeyByIdResult implements Parcelable {

    private int ret;

    private byte[] pubKey;

    public HalReadUserKeyByIdResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Exposes pubKey under the name getTagData, and setTagData assigns the same field.
     */
    public byte[] getTagData() {
        return pubKey;
    }

    public void setTagData(byte[] pubKey) {
        this.pubKey = pubKey;
    }

    /**
     * Reads ret and then the length-prefixed key bytes, mirroring writeToParcel; a stored length
     * of -1 gives a null pubKey.
     */
    protected HalReadUserKeyByIdResult(Parcel in) {
        ret = in.readInt();
        pubKey = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,pubKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HalReadUserKeyByIdResult> CREATOR = new Creator<HalReadUserKeyByIdResult>() {
        @Override
        public HalReadUserKeyByIdResult createFromParcel(Parcel in) {
            return new HalReadUserKeyByIdResult(in);
        }

        @Override
        public HalReadUserKeyByIdResult[] newArray(int size) {
            return new HalReadUserKeyByIdResult[size];
        }
    };
}
