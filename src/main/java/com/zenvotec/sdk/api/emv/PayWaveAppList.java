/*
 * Holds one 174-byte record of per-application settings and converts it between a byte image
 * (parse and packet), typed fields, and an Android Parcel. The four 4-byte limits are held as long
 * fields. parse turns each 4-byte slice into an integer with HexUtil.bytes2int, and packet writes
 * each one back with HexUtil.int2bytes, using the same flag value in both directions. In the
 * Parcel those limits travel as 8-byte longs, so the Parcel form does not follow the 174-byte
 * layout.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PayWaveAppList implements Parcelable {

    /**
     * The sum of all field widths, 16+1+4+8×1+4+4+4+128+1+4 = 174, which is also the minimum
     * length parse accepts.
     */
    public static final int TOTAL_SIZE = 174;

    /**
     * Fixed 16-byte slot. aidLen is a separate byte and is never compared against this array by
     * the code here.
     */
    private byte[] aid = new byte[16];  //16
    private byte aidLen;  //1
    /**
     * Held as a long but stored on the wire in 4 bytes. packet casts it to int, so only the low 32
     * bits survive, e.g. 0x1_0000_0005 is packed as 5.
     */
    private long termFloorLimit;  //4 整型
    private byte selFlag;  //1
    private byte statusCheck;  //1
    private byte zeroAmtCheck;  //1
    private byte zeroAmtCheckOpt;  //1
    private byte transLimitCheck;  //1
    private byte cvmLimitCheck;  //1
    private byte floorLimitCheck; //1
    private byte hasFloorLimit;  //1
    /**
     * Same 4-byte wire rule as termFloorLimit; the same applies to cvmLimit and floorLimit.
     */
    private long transLimit;  //4 整型
    private long cvmLimit;  //4 整型
    private long floorLimit;  //4 整型
    private byte[] reserved = new byte[128]; //128 保留
    private byte clAppNotAllowed;  //1
    private byte[] ttq = new byte[4];  //4 TerminalTransactionQualifiers

    public PayWaveAppList() {
    }

    /**
     * Null input, or input shorter than 174 bytes, is ignored with no error and leaves all fields
     * unchanged. Longer input is read only up to offset 173.
     */
    public void parse(byte[] data) {

        if (data == null) {
            return;
        }

        if (data.length < TOTAL_SIZE) {
            return;
        }

        this.aid = HexUtil.subByteArray(data, 0, 16);
        this.aidLen = data[16];
        // Offsets 17..20 are converted to an int, which is widened to long on assignment.
        this.termFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 17, 21), false);
        this.selFlag = data[21];
        this.statusCheck = data[22];
        this.zeroAmtCheck = data[23];
        this.zeroAmtCheckOpt = data[24];
        this.transLimitCheck = data[25];
        this.cvmLimitCheck = data[26];
        this.floorLimitCheck = data[27];
        this.hasFloorLimit = data[28];
        this.transLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 29, 33), false);
        this.cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 33, 37), false);
        this.floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 37, 41), false);
        // The reserved block spans offsets 41 to 168 (128 bytes); clAppNotAllowed follows at 169,
        // and ttq fills 170 to 173.
        this.reserved = HexUtil.subByteArray(data, 41, 169);
        this.clAppNotAllowed = data[169];
        this.ttq = HexUtil.subByteArray(data, 170, TOTAL_SIZE);
    }

    /**
     * Writes the fields in parse's order and widths. If the arrays keep their declared widths and
     * int2bytes reverses bytes2int, packing after parsing reproduces the first 174 input bytes.
     */
    public byte[] packet() {

        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        try {
            bout.write(aid);
            bout.write(aidLen & 0xFF);
            // The cast drops any bits above the low 32 before conversion; see the note on
            // termFloorLimit.
            bout.write(HexUtil.int2bytes((int) termFloorLimit, false));
            bout.write(selFlag & 0xFF);
            bout.write(statusCheck & 0xFF);
            bout.write(zeroAmtCheck & 0xFF);
            bout.write(zeroAmtCheckOpt & 0xFF);
            bout.write(transLimitCheck & 0xFF);
            bout.write(cvmLimitCheck & 0xFF);
            bout.write(floorLimitCheck & 0xFF);
            bout.write(hasFloorLimit & 0xFF);
            bout.write(HexUtil.int2bytes((int) transLimit, false));
            bout.write(HexUtil.int2bytes((int) cvmLimit, false));
            bout.write(HexUtil.int2bytes((int) floorLimit, false));
            bout.write(reserved);
            bout.write(clAppNotAllowed & 0xFF);
            bout.write(ttq);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bout.toByteArray();
    }

    public byte[] getAid() {
        return aid;
    }

    /**
     * A null array, or any length other than 16, is ignored silently. An accepted array is kept by
     * reference, and the other array setters follow the same rule with their own widths.
     */
    public void setAid(byte[] aid) {

        if (aid == null) {
            return;
        }

        if (aid.length != 16) {
            return;
        }

        this.aid = aid;
    }

    public byte getAidLen() {
        return aidLen;
    }

    public void setAidLen(byte aidLen) {
        this.aidLen = aidLen;
    }

    public long getTermFloorLimit() {
        return termFloorLimit;
    }

    public void setTermFloorLimit(long termFloorLimit) {
        this.termFloorLimit = termFloorLimit;
    }

    public byte getSelFlag() {
        return selFlag;
    }

    public void setSelFlag(byte selFlag) {
        this.selFlag = selFlag;
    }

    public byte getStatusCheck() {
        return statusCheck;
    }

    public void setStatusCheck(byte statusCheck) {
        this.statusCheck = statusCheck;
    }

    public byte getZeroAmtCheck() {
        return zeroAmtCheck;
    }

    public void setZeroAmtCheck(byte zeroAmtCheck) {
        this.zeroAmtCheck = zeroAmtCheck;
    }

    public byte getZeroAmtCheckOpt() {
        return zeroAmtCheckOpt;
    }

    public void setZeroAmtCheckOpt(byte zeroAmtCheckOpt) {
        this.zeroAmtCheckOpt = zeroAmtCheckOpt;
    }

    public byte getTransLimitCheck() {
        return transLimitCheck;
    }

    public void setTransLimitCheck(byte transLimitCheck) {
        this.transLimitCheck = transLimitCheck;
    }

    public byte getCvmLimitCheck() {
        return cvmLimitCheck;
    }

    public void setCvmLimitCheck(byte cvmLimitCheck) {
        this.cvmLimitCheck = cvmLimitCheck;
    }

    public byte getFloorLimitCheck() {
        return floorLimitCheck;
    }

    public void setFloorLimitCheck(byte floorLimitCheck) {
        this.floorLimitCheck = floorLimitCheck;
    }

    public byte getHasFloorLimit() {
        return hasFloorLimit;
    }

    public void setHasFloorLimit(byte hasFloorLimit) {
        this.hasFloorLimit = hasFloorLimit;
    }

    public long getTransLimit() {
        return transLimit;
    }

    public void setTransLimit(long transLimit) {
        this.transLimit = transLimit;
    }

    public long getCvmLimit() {
        return cvmLimit;
    }

    public void setCvmLimit(long cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    public long getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(long floorLimit) {
        this.floorLimit = floorLimit;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public void setReserved(byte[] reserved) {

        if (reserved == null) {
            return;
        }

        if (reserved.length != 128) {
            return;
        }

        this.reserved = reserved;
    }

    public byte getClAppNotAllowed() {
        return clAppNotAllowed;
    }

    public void setClAppNotAllowed(byte clAppNotAllowed) {
        this.clAppNotAllowed = clAppNotAllowed;
    }

    public byte[] getTtq() {
        return ttq;
    }

    public void setTtq(byte[] ttq) {

        if (ttq == null) {
            return;
        }

        if (ttq.length != 4) {
            return;
        }

        this.ttq = ttq;
    }

    /**
     * Reads the fields in writeToParcel's order. The four limits come back as full longs, so a
     * value too large for packet's 4 bytes survives a Parcel round trip but not a packet/parse
     * round trip.
     */
    protected PayWaveAppList(Parcel in) {
        aid = ParcelableUtil.readByteArray(in);
        aidLen = in.readByte();
        termFloorLimit = in.readLong();
        selFlag = in.readByte();
        statusCheck = in.readByte();
        zeroAmtCheck = in.readByte();
        zeroAmtCheckOpt = in.readByte();
        transLimitCheck = in.readByte();
        cvmLimitCheck = in.readByte();
        floorLimitCheck = in.readByte();
        hasFloorLimit = in.readByte();
        transLimit = in.readLong();
        cvmLimit = in.readLong();
        floorLimit = in.readLong();
        reserved = ParcelableUtil.readByteArray(in);
        clAppNotAllowed = in.readByte();
        ttq = ParcelableUtil.readByteArray(in);
    }

    /**
     * Mirrors the Parcel constructor's order exactly; the limits are written with writeLong to
     * match its readLong calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, aid);
        dest.writeByte(aidLen);
        dest.writeLong(termFloorLimit);
        dest.writeByte(selFlag);
        dest.writeByte(statusCheck);
        dest.writeByte(zeroAmtCheck);
        dest.writeByte(zeroAmtCheckOpt);
        dest.writeByte(transLimitCheck);
        dest.writeByte(cvmLimitCheck);
        dest.writeByte(floorLimitCheck);
        dest.writeByte(hasFloorLimit);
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
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PayWaveAppList> CREATOR = new Creator<PayWaveAppList>() {
        @Override
        public PayWaveAppList createFromParcel(Parcel in) {
            return new PayWaveAppList(in);
        }

        @Override
        public PayWaveAppList[] newArray(int size) {
            return new PayWaveAppList[size];
        }
    };
}
