/*
 * Holds a source key reference and a destination key (type, index, length, value). parse reads
 * them from a fixed 34-byte layout, and packet writes them back in the same field order and
 * widths. packet output matches TOTAL_SIZE only when dstKeyValue has 24 bytes. Parcel transport
 * writes the two shorts as ints and casts them back when reading.
 */
package com.zenvotec.sdk.api.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class KeyInfoParam implements Parcelable {
    /**
     * Offsets follow from the sum: srcKeyType at 0, srcKeyIdx at 1 to 2, dstKeyType at 3,
     * dstKeyIdx at 4 to 5, dstKeyLen at 6 to 9, and dstKeyValue at 10 to 33.
     */
    public static final int TOTAL_SIZE = 1 + 2 + 1 + 2 + 4 + 24;

    private byte srcKeyType;
    private short srcKeyIdx;
    private byte dstKeyType;
    private short dstKeyIdx;
    private int dstKeyLen;
    private byte[] dstKeyValue = new byte[24];

    public KeyInfoParam() {
    }

    public void parse(byte[] param) {
        // Null or shorter input returns without touching any field; bytes past offset 33 are
        // ignored, so a 40-byte array parses like its first 34.
        if (param == null || param.length < TOTAL_SIZE) {
            return;
        }

        srcKeyType = param[0];
        srcKeyIdx = HexUtil.bytes2short(HexUtil.subByteArray(param, 1, 3), false);
        dstKeyType = param[3];
        dstKeyIdx = HexUtil.bytes2short(HexUtil.subByteArray(param, 4, 6), false);
        // dstKeyLen is kept as read and is not compared with the 24 bytes copied into dstKeyValue.
        dstKeyLen = HexUtil.bytes2int(HexUtil.subByteArray(param, 6, 10), false);
        dstKeyValue = HexUtil.subByteArray(param, 10, TOTAL_SIZE);
    }

    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            // write(int) emits only the low eight bits; the mask keeps the argument in 0 to 255.
            bout.write(srcKeyType & 0xff);
            bout.write(HexUtil.short2bytes(srcKeyIdx, false));
            bout.write(dstKeyType & 0xff);
            bout.write(HexUtil.short2bytes(dstKeyIdx, false));
            bout.write(HexUtil.int2bytes(dstKeyLen, false));
            // Writes however many bytes dstKeyValue holds, so the output is 10 plus its length; a
            // null value throws NullPointerException.
            bout.write(dstKeyValue);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bout.toByteArray();
    }

    public byte getSrcKeyType() {
        return srcKeyType;
    }

    public void setSrcKeyType(byte srcKeyType) {
        this.srcKeyType = srcKeyType;
    }

    public short getSrcKeyIdx() {
        return srcKeyIdx;
    }

    public void setSrcKeyIdx(short srcKeyIdx) {
        this.srcKeyIdx = srcKeyIdx;
    }

    public byte getDstKeyType() {
        return dstKeyType;
    }

    public void setDstKeyType(byte dstKeyType) {
        this.dstKeyType = dstKeyType;
    }

    public short getDstKeyIdx() {
        return dstKeyIdx;
    }

    public void setDstKeyIdx(short dstKeyIdx) {
        this.dstKeyIdx = dstKeyIdx;
    }

    public int getDstKeyLen() {
        return dstKeyLen;
    }

    public void setDstKeyLen(int dstKeyLen) {
        this.dstKeyLen = dstKeyLen;
    }

    public byte[] getDstKeyValue() {
        return dstKeyValue;
    }

    public void setDstKeyValue(byte[] dstKeyValue) {
        this.dstKeyValue = dstKeyValue;
    }

    protected KeyInfoParam(Parcel in) {
        srcKeyType = in.readByte();
        // The cast back to short keeps the low 16 bits, which restores every value writeToParcel
        // wrote from a short.
        srcKeyIdx = (short) in.readInt();
        dstKeyType = in.readByte();
        dstKeyIdx = (short) in.readInt();
        dstKeyLen = in.readInt();
        dstKeyValue = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(srcKeyType);
        dest.writeInt(srcKeyIdx);
        dest.writeByte(dstKeyType);
        dest.writeInt(dstKeyIdx);
        dest.writeInt(dstKeyLen);
        ParcelableUtil.writeByteArray(dest, dstKeyValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyInfoParam> CREATOR = new Creator<KeyInfoParam>() {
        @Override
        public KeyInfoParam createFromParcel(Parcel in) {
            return new KeyInfoParam(in);
        }

        @Override
        public KeyInfoParam[] newArray(int size) {
            return new KeyInfoParam[size];
        }
    };
}
