/*
 * Holds the outcome of a qPBOC step as three ints (a return code, the chosen PIN-entry method and
 * a go-online flag) and copies them through an Android Parcel by way of CREATOR.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * qPBOC交易处理结果
 */
public class QpbocResult implements Parcelable {
    /** 0-处理成功， -1-处理失败*/
    private int ret;
    /** 用户选择的输密方式*/
    private int cvmType;
    /** 是否需要联机*/
    private int needOnline;

    public QpbocResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getCvmType() {
        return cvmType;
    }

    public void setCvmType(int cvmType) {
        this.cvmType = cvmType;
    }

    public int getNeedOnline() {
        return needOnline;
    }

    public void setNeedOnline(int needOnline) {
        this.needOnline = needOnline;
    }

    /**
     * Reads ret, cvmType and needOnline in the same order writeToParcel writes them. A change to
     * one order must be made in the other as well, or each value lands in the wrong field.
     */
    protected QpbocResult(Parcel in) {
        ret = in.readInt();
        cvmType = in.readInt();
        needOnline = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(cvmType);
        dest.writeInt(needOnline);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QpbocResult> CREATOR = new Creator<QpbocResult>() {
        @Override
        public QpbocResult createFromParcel(Parcel in) {
            return new QpbocResult(in);
        }

        @Override
        public QpbocResult[] newArray(int size) {
            return new QpbocResult[size];
        }
    };
}
