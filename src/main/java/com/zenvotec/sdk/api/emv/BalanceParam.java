/*
 * Result holder for an electronic cash balance query: a call status code plus the balance bytes,
 * carried across process boundaries through Android's Parcel mechanism. Instances start empty and
 * are filled through the setters. writeToParcel flattens ret and then the balance array, and
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 读取卡内电子现金余额用到的参数，返回卡内电子现金余额key-value的数据结构
 */
public class BalanceParam implements Parcelable {

    private int ret; //函数调用结果
    private byte[] bcdBalance; //查询得到的电子现金余额

    public BalanceParam() {
    }

    /**
     * 获取函数调用结果
     *
     * @return 函数调用结果
     */
    public int getRet() {
        return ret;
    }

    /**
     * 设置函数调用结果
     *
     * @param ret 函数调用结果
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * 查询得到的电子现金余额
     *
     * @return 查询得到的电子现金余额
     */
    public byte[] getBcdBalance() {
        return bcdBalance;
    }

    /**
     * 设置查询得到的电子现金余额
     *
     * @param bcdBalance 电子现金余额
     */
    public void setBcdBalance(byte[] bcdBalance) {
        this.bcdBalance = bcdBalance;
    }


    /**
     * Reads in exactly the order writeToParcel writes, the int first and then the array; changing
     * one side without the other misaligns every value after the change.
     */
    protected BalanceParam(Parcel in) {
        ret = in.readInt();
        bcdBalance = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, bcdBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * empty array.
     */
    public static final Creator<BalanceParam> CREATOR = new Creator<BalanceParam>() {
        @Override
        public BalanceParam createFromParcel(Parcel in) {
            return new BalanceParam(in);
        }

        @Override
        public BalanceParam[] newArray(int size) {
            return new BalanceParam[size];
        }
    };
}
