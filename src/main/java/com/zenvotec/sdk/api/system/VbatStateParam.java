/*
 * Carries an int return code and a byte array of button-battery data as a Parcelable. Unlike the
 * other results, it uses Parcel's own byte-array methods, which also mark a null array with length
 * -1.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 根据IPC机制的作用  在该方法中定义相关传输返回值
 */

public class VbatStateParam implements Parcelable {

    private int ret;
    private byte[] buttonBatteryValue;

    public VbatStateParam() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getButtonBatteryValue() {
        return buttonBatteryValue;
    }

    public void setButtonBatteryValue(byte[] buttonBatteryValue) {
        this.buttonBatteryValue = buttonBatteryValue;
    }

    /**
     * createByteArray pairs with writeByteArray in writeToParcel, and the read order, ret and then
     * the array, must match the write order.
     */
    protected VbatStateParam(Parcel in) {
        ret = in.readInt();
        buttonBatteryValue=in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeByteArray(buttonBatteryValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VbatStateParam> CREATOR = new Creator<VbatStateParam>() {
        @Override
        public VbatStateParam createFromParcel(Parcel in) {
            return new VbatStateParam(in);
        }

        @Override
        public VbatStateParam[] newArray(int size) {
            return new VbatStateParam[size];
        }
    };

}
