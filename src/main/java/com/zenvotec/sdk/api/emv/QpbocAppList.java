/*
 * Holds one qPBOC application entry and moves it between a fixed 171-byte array, its fields and an
 * Android Parcel. parse() reads the array at offsets derived from TOTAL_SIZE, and packet() writes
 * fields back in the same order. Both methods and the size sum must therefore change together. The
 * four limits are longs in memory and in the Parcel but take four bytes each in the flat array.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Qpboc应用列表参数
 */
public class QpbocAppList implements Parcelable {
    /**
     * Widths in layout order: 16 AID, 1 length, 2 version, 3 flag bytes, four 4-byte limits, 128
     * reserved, 1 flag and 4 TTQ, totalling 171. So the limits start at 22, reserved at 38,
     * clAppNotAllowed at 166 and ttq at 167.
     */
    public static final int TOTAL_SIZE = 16 + 1 + 2 + 1 + 1 + 1 + 4 + 4 + 4 + 4 + 128 + 1 + 4;

    private byte[] aid = new byte[16];             // AID: 16字节
    /**
     * Stored apart from aid; no code here ties it to the 16-byte array, and setAidLen accepts any
     * byte.
     */
    private byte aidLen;                           // AID长度
    private byte[] version = new byte[2];          // 应用版本
    private byte selFlag;                          // 部分名称选择标记
    private byte statusCheck;                      // 检查余额
    private byte hasFloorLimit;                    // 终端最低限额标记
    /**
     * Each limit travels as four bytes in the flat array; packet() casts to int, so a value such
     * as 4294967296 (2^32) is written as 0.
     */
    private long termFloorLimit;                    // 终端最低限额
    private long transLimit;                        // Reader交易限额
    private long cvmLimit;                          // Reader CVM限额
    private long floorLimit;                        // Reader最低限额
    private byte[] reserved = new byte[128];       // 保留字段
    private byte clAppNotAllowed;                  // M/Chip允许PBOC AD or not
    private byte[] ttq = new byte[4];              // 终端交易属性

    public QpbocAppList() {
    }

    /**
     * Replaces every field from a flat entry; a null or shorter-than-171 array leaves the object
     * unchanged without error, and bytes after 171 are ignored.
     */
    public void parse(byte[] qpbocApp) {
        if (qpbocApp == null || qpbocApp.length < TOTAL_SIZE) {
            return;
        }

        aid = HexUtil.subByteArray(qpbocApp, 0, 16);
        aidLen = qpbocApp[16];
        version = HexUtil.subByteArray(qpbocApp, 17, 19);
        selFlag = qpbocApp[19];
        statusCheck = qpbocApp[20];
        hasFloorLimit = qpbocApp[21];
        // The limits occupy 22-26, 26-30, 30-34 and 34-38, each decoded with the same false flag
        // packet() passes to int2bytes.
        termFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(qpbocApp, 22, 26), false);
        transLimit = HexUtil.bytes2int(HexUtil.subByteArray(qpbocApp, 26, 30), false);
        cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(qpbocApp, 30, 34), false);
        floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(qpbocApp, 34, 38), false);
        // The reserved slice is 166 - 38 = 128 bytes, matching the length check in setReserved.
        reserved = HexUtil.subByteArray(qpbocApp, 38, 166);
        clAppNotAllowed = qpbocApp[166];
        // Ending at TOTAL_SIZE takes the last four bytes, 167 to 171.
        ttq = HexUtil.subByteArray(qpbocApp, 167, TOTAL_SIZE);
    }

    /**
     * Writes fields in parse() order. The output is 171 bytes while aid, version, reserved and ttq
     * keep their declared widths; the setters enforce those widths, but the Parcel constructor
     * does not check them.
     */
    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            bout.write(aid);
            // write(int) keeps the low eight bits anyway, so the mask does not change the byte.
            bout.write(aidLen & 0xff);
            bout.write(version);
            bout.write(selFlag & 0xff);
            bout.write(statusCheck & 0xff);
            bout.write(hasFloorLimit & 0xff);
            bout.write(HexUtil.int2bytes((int) termFloorLimit, false));
            bout.write(HexUtil.int2bytes((int) transLimit, false));
            bout.write(HexUtil.int2bytes((int) cvmLimit, false));
            bout.write(HexUtil.int2bytes((int) floorLimit, false));
            bout.write(reserved);
            bout.write(clAppNotAllowed & 0xff);
            bout.write(ttq);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bout.toByteArray();
    }

    /**
     * 获取AID
     *
     * @return
     */
    public byte[] getAid() {
        // Returns the internal array, so edits to it change later packet() and Parcel output.
        return aid;
    }

    /**
     * 设置AID
     *
     * @param aid
     */
    public void setAid(byte[] aid) {
        // Anything other than exactly 16 bytes is ignored silently; an accepted array is kept by
        // reference.
        if (aid == null || aid.length != 16)
            return;
        this.aid = aid;
    }

    /**
     * 获取AID长度
     *
     * @return
     */
    public byte getAidLen() {
        return aidLen;
    }

    /**
     * 设置AID长度
     *
     * @param aidLen
     */
    public void setAidLen(byte aidLen) {
        this.aidLen = aidLen;
    }

    /**
     * 获取应用版本
     *
     * @return
     */
    public byte[] getVersion() {
        return version;
    }

    /**
     * 设置应用版本
     *
     * @param version
     */
    public void setVersion(byte[] version) {
        // Version must be exactly two bytes, offsets 17 to 19 in the flat array; other lengths are
        // ignored.
        if (version == null || version.length != 2)
            return;
        this.version = version;
    }

    /**
     * 获取部分名称选择标记
     *
     * @return
     */
    public byte getSelFlag() {
        return selFlag;
    }

    /**
     * 设置部分名称选择标记
     *
     * @param selFlag
     */
    public void setSelFlag(byte selFlag) {
        this.selFlag = selFlag;
    }

    /**
     * 获取检查余额
     *
     * @return
     */
    public byte getStatusCheck() {
        return statusCheck;
    }

    /**
     * 设置检查余额
     *
     * @param statusCheck
     */
    public void setStatusCheck(byte statusCheck) {
        this.statusCheck = statusCheck;
    }

    /**
     * 获取终端最低限额标记
     *
     * @return
     */
    public byte getHasFloorLimit() {
        return hasFloorLimit;
    }

    /**
     * 设置终端最低限额标记
     *
     * @param hasFloorLimit
     */
    public void setHasFloorLimit(byte hasFloorLimit) {
        this.hasFloorLimit = hasFloorLimit;
    }

    /**
     * 获取终端最低限额
     *
     * @return
     */
    public long getTermFloorLimit() {
        return termFloorLimit;
    }

    /**
     * 设置终端最低限额
     *
     * @param termFloorLimit
     */
    public void setTermFloorLimit(long termFloorLimit) {
        this.termFloorLimit = termFloorLimit;
    }

    /**
     * 获取Reader交易限额
     *
     * @return
     */
    public long getTransLimit() {
        return transLimit;
    }

    /**
     * 设置Reader交易限额
     *
     * @param transLimit
     */
    public void setTransLimit(long transLimit) {
        this.transLimit = transLimit;
    }

    /**
     * 获取Reader CVM限额
     *
     * @return
     */
    public long getCvmLimit() {
        return cvmLimit;
    }

    /**
     * 设置Reader CVM限额
     *
     * @param cvmLimit
     */
    public void setCvmLimit(long cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    /**
     * 获取Reader最低限额
     *
     * @return
     */
    public long getFloorLimit() {
        return floorLimit;
    }

    /**
     * 设置Reader最低限额
     *
     * @param floorLimit
     */
    public void setFloorLimit(long floorLimit) {
        this.floorLimit = floorLimit;
    }

    /**
     * 获取保留字段
     *
     * @return
     */
    public byte[] getReserved() {
        return reserved;
    }

    /**
     * 设置保留字段
     *
     * @param reserved
     */
    public void setReserved(byte[] reserved) {
        // Only exactly 128 bytes are accepted, keeping the flat entry at 171 bytes.
        if (reserved == null || reserved.length != 128)
            return;
        this.reserved = reserved;
    }

    /**
     * 获取M/Chip允许PBOC AD or not
     *
     * @return
     */
    public byte getClAppNotAllowed() {
        return clAppNotAllowed;
    }

    /**
     * 设置M/Chip允许PBOC AD or not
     *
     * @param clAppNotAllowed
     */
    public void setClAppNotAllowed(byte clAppNotAllowed) {
        this.clAppNotAllowed = clAppNotAllowed;
    }

    /**
     * 获取终端交易属性
     *
     * @return
     */
    public byte[] getTtq() {
        return ttq;
    }

    /**
     * 设置终端交易属性
     *
     * @param ttq
     */
    public void setTtq(byte[] ttq) {
        // Only a four-byte TTQ is accepted, matching its final slot at 167 to 171.
        if (ttq == null || ttq.length != 4)
            return;
        this.ttq = ttq;
    }

    /**
     * Reads fields in exactly the order writeToParcel() writes them. Limits come back as full
     * longs, so values past 32 bits survive here even though packet() keeps only their low 32
     * bits.
     */
    protected QpbocAppList(Parcel in) {
        aid = ParcelableUtil.readByteArray(in);
        aidLen = in.readByte();
        version = ParcelableUtil.readByteArray(in);
        selFlag = in.readByte();
        statusCheck = in.readByte();
        hasFloorLimit = in.readByte();
        termFloorLimit = in.readLong();
        transLimit = in.readLong();
        cvmLimit = in.readLong();
        floorLimit = in.readLong();
        reserved = ParcelableUtil.readByteArray(in);
        clAppNotAllowed = in.readByte();
        ttq = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; moving a line here without
        // moving its partner shifts every later field.
        ParcelableUtil.writeByteArray(dest, aid);
        dest.writeByte(aidLen);
        ParcelableUtil.writeByteArray(dest, version);
        dest.writeByte(selFlag);
        dest.writeByte(statusCheck);
        dest.writeByte(hasFloorLimit);
        dest.writeLong(termFloorLimit);
        dest.writeLong(transLimit);
        dest.writeLong(cvmLimit);
        dest.writeLong(floorLimit);
        ParcelableUtil.writeByteArray(dest, reserved);
        dest.writeByte(clAppNotAllowed);
        ParcelableUtil.writeByteArray(dest, ttq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild entries from a Parcel via the protected
     * constructor.
     */
    public static final Parcelable.Creator<QpbocAppList> CREATOR = new Parcelable.Creator<QpbocAppList>() {
        @Override
        public QpbocAppList createFromParcel(Parcel in) {
            return new QpbocAppList(in);
        }

        @Override
        public QpbocAppList[] newArray(int size) {
            return new QpbocAppList[size];
        }
    };
}
