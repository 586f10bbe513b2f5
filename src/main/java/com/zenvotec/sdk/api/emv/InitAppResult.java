/*
 * Carries two ints, ret and path, across Android IPC; writeToParcel() and the Parcel constructor
 * both use the order ret then path.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class InitAppResult implements Parcelable {

    private int ret;
    private int path;

    public InitAppResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    /**
     * Reads in writeToParcel() order; since both values are ints, swapping these two lines would
     * exchange the values silently rather than fail.
     */
    protected InitAppResult(Parcel in) {
        ret = in.readInt();
        path = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InitAppResult> CREATOR = new Creator<InitAppResult>() {
        @Override
        public InitAppResult createFromParcel(Parcel in) {
            return new InitAppResult(in);
        }

        @Override
        public InitAppResult[] newArray(int size) {
            return new InitAppResult[size];
        }
    };
}
