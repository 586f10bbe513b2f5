/*
 * Carries a script-processing return code and a result byte array across an Android Parcel. The
 * int is written and read first, then the array through ParcelableUtil.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ScriptProcessResult implements Parcelable {
    private int ret;
    private byte[] result;

    public ScriptProcessResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getResult() {
        return result;
    }

    public void setResult(byte[] result) {
        this.result = result;
    }

    /**
     * Field order here must match writeToParcel. result stays null until setResult is called, and
     * ParcelableUtil decides how a null array is carried.
     */
    protected ScriptProcessResult(Parcel in) {
        ret = in.readInt();
        result = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScriptProcessResult> CREATOR = new Creator<ScriptProcessResult>() {
        @Override
        public ScriptProcessResult createFromParcel(Parcel in) {
            return new ScriptProcessResult(in);
        }

        @Override
        public ScriptProcessResult[] newArray(int size) {
            return new ScriptProcessResult[size];
        }
    };
}
