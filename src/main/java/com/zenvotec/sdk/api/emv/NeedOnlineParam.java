/*
 * Carries two ints, ret and needOnline, across Android IPC; both start at 0 when the object is
 * built with the no-argument constructor.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class NeedOnlineParam implements Parcelable {

    private int ret;
    private int needOnline;

    public NeedOnlineParam() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getNeedOnline() {
        return needOnline;
    }

    public void setNeedOnline(int needOnline) {
        this.needOnline = needOnline;
    }

    /**
     * Reads ret and then needOnline, the order writeToParcel() writes them; both are ints, so a
     * swap would go unnoticed rather than fail.
     */
    protected NeedOnlineParam(Parcel in) {
        ret = in.readInt();
        needOnline = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(needOnline);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NeedOnlineParam> CREATOR = new Creator<NeedOnlineParam>() {
        @Override
        public NeedOnlineParam createFromParcel(Parcel in) {
            return new NeedOnlineParam(in);
        }

        @Override
        public NeedOnlineParam[] newArray(int size) {
            return new NeedOnlineParam[size];
        }
    };
}
