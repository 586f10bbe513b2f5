/*
 * Return value of a direct Mifare command on a contactless card, holding the operation data and a
 * separate length count, moved between processes as an Android Parcel. The length and the array
 * are stored independently: setting one never updates the other. Code reading both should not
 * assume they agree unless the producer set them together.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 直接寻非接M1命令的返回结果
 */
public class DalcscIsoMifareCmdResult implements Parcelable {
    private int m1_opt_data_len;
    private byte[] m1_opt_data;

    public DalcscIsoMifareCmdResult() {
    }

    /**
     * 获取M1操作数据长度
     *
     * @return M1操作数据长度
     */
    public int getM1_opt_data_len() {
        return m1_opt_data_len;
    }

    /**
     * 设置M1操作数据长度
     *
     * @param m1_opt_data_len M1操作数据长度
     */
    public void setM1_opt_data_len(int m1_opt_data_len) {
        this.m1_opt_data_len = m1_opt_data_len;
    }

    /**
     * 获取M1操作数据
     *
     * @return M1操作数据
     */
    public byte[] getM1_opt_data() {
        return m1_opt_data;
    }

    /**
     * 设置M1操作数据
     *
     * @param m1_opt_data M1操作数据
     */
    public void setM1_opt_data(byte[] m1_opt_data) {
        this.m1_opt_data = m1_opt_data;
    }


    /**
     * Reads the length int, then the data array, in the same order writeToParcel writes them;
     * swapping either side breaks unmarshalling of everything after it.
     */
    protected DalcscIsoMifareCmdResult(Parcel in) {
        m1_opt_data_len = in.readInt();
        m1_opt_data = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(m1_opt_data_len);
        ParcelableUtil.writeByteArray(dest, m1_opt_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DalcscIsoMifareCmdResult> CREATOR = new Creator<DalcscIsoMifareCmdResult>() {
        @Override
        public DalcscIsoMifareCmdResult createFromParcel(Parcel in) {
            return new DalcscIsoMifareCmdResult(in);
        }

        @Override
        public DalcscIsoMifareCmdResult[] newArray(int size) {
            return new DalcscIsoMifareCmdResult[size];
        }
    };
}
