/*
 * Holds a fixed 152-byte output block from a contactless transaction, plus optional trailing
 * bytes, and converts it in both directions. parse splits the buffer into fields by offset and
 * keeps anything past offset 152 as tornRecord. packet writes the fields back in the same order
 * and appends tornRecord when it is set. Three of the byte buffers are paired with separate int
 * length fields that travel alongside them. The Parcel constructor and writeToParcel copy the same
 * fields, tornRecord included, in matching order.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PayPassOutParam implements Parcelable {
    /**
     * Width of the fixed part: 8+22+6 bytes, one byte, 6+6, then three length-plus-buffer pairs of
     * 4+56, 4+16 and 4+16, and three status bytes, giving 152.
     */
    public final static int TOTAL_SIZE = 152;

    private byte[] ops = new byte[8];
    private byte[] uird = new byte[22];

    private byte[] ei = new byte[6];
    private byte ddType;
    private byte[] readPostGacBalance = new byte[6];
    private byte[] readAfterGacBalance = new byte[6];

    /**
     * Holds the count read next to d2CardTrack1Data. The 56-byte buffer keeps its full width
     * whatever this count is, and nothing in this class compares the two.
     */
    private int d2CardTrack1DataLen;
    private byte[] d2CardTrack1Data = new byte[56];

    private int d2CardTrack2DataLen;
    private byte[] d2CardTrack2Data = new byte[16];

    private int dsSummary3DataLen;
    private byte[] dsSummary3Data = new byte[16];

    private byte dsSummaryStatus;
    private byte postGenACPutDataStatus;
    private byte preGenACPutDataStatus;

    /**
     * Null until parse sees more than 152 bytes or setTornRecord is called. Unlike the other
     * arrays, it has no fixed size.
     */
    private byte[] tornRecord;

    public PayPassOutParam() {
    }

    /**
     * Ignores null or short input and leaves all fields untouched. For example, a 160-byte input
     * fills the fixed fields from the first 152 bytes and stores the last 8 as tornRecord. An
     * input of exactly 152 bytes leaves tornRecord as it was.
     */
    public void parse(byte[] param) {
        if (param == null || param.length < TOTAL_SIZE) {
            return;
        }

        ops = HexUtil.subByteArray(param, 0, 8);
        uird = HexUtil.subByteArray(param, 8, 30);
        ei = HexUtil.subByteArray(param, 30, 36);
        ddType = param[36];
        readPostGacBalance = HexUtil.subByteArray(param, 37, 43);
        readAfterGacBalance = HexUtil.subByteArray(param, 43, 49);
        // Each length is a 4-byte field decoded with bytes2int and placed just before its buffer:
        // 49 to 53 for the track 1 data at 53 to 109, 109 to 113 for track 2, and 129 to 133 for
        // the summary.
        d2CardTrack1DataLen = HexUtil.bytes2int(HexUtil.subByteArray(param, 49, 53), false);
        d2CardTrack1Data = HexUtil.subByteArray(param, 53, 109);
        d2CardTrack2DataLen = HexUtil.bytes2int(HexUtil.subByteArray(param, 109, 113), false);
        d2CardTrack2Data = HexUtil.subByteArray(param, 113, 129);
        dsSummary3DataLen = HexUtil.bytes2int(HexUtil.subByteArray(param, 129, 133), false);
        dsSummary3Data = HexUtil.subByteArray(param, 133, 149);
        // The three status bytes fill the last indexes of the fixed part, 149 to 151.
        dsSummaryStatus = param[149];
        postGenACPutDataStatus = param[150];
        preGenACPutDataStatus = param[151];
        if (param.length > TOTAL_SIZE) {
            tornRecord = HexUtil.subByteArray(param, TOTAL_SIZE, param.length);
        }
    }

    /**
     * Output is the fixed part followed by tornRecord when it is set, so parse on the result puts
     * those trailing bytes back into tornRecord.
     */
    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The try block is needed because OutputStream.write(byte[]) declares IOException.
        try {
            bout.write(ops);
            bout.write(uird);
            bout.write(ei);
            bout.write(ddType & 0xff);
            bout.write(readPostGacBalance);
            bout.write(readAfterGacBalance);
            // int2bytes must produce 4 bytes here, so that each following buffer lands at the
            // offset parse reads from.
            bout.write(HexUtil.int2bytes(d2CardTrack1DataLen, false));
            bout.write(d2CardTrack1Data);
            bout.write(HexUtil.int2bytes(d2CardTrack2DataLen, false));
            bout.write(d2CardTrack2Data);
            bout.write(HexUtil.int2bytes(dsSummary3DataLen, false));
            bout.write(dsSummary3Data);
            bout.write(dsSummaryStatus & 0xff);
            bout.write(postGenACPutDataStatus & 0xff);
            bout.write(preGenACPutDataStatus & 0xff);

            if (tornRecord != null) {
                bout.write(tornRecord);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bout.toByteArray();
    }

    /**
     * Returns the internal array, so changes made through it reach packet and writeToParcel.
     */
    public byte[] getOps() {
        return ops;
    }

    /**
     * Accepts only an 8-byte array and silently drops null or any other length. The other
     * fixed-size setters in this class apply the same check with their own widths, and all of them
     * store the caller's array by reference.
     */
    public void setOps(byte[] ops) {
        if (ops != null && ops.length == 8) {
            this.ops = ops;
        }
    }

    public byte[] getUird() {
        return uird;
    }

    public void setUird(byte[] uird) {
        if (uird != null && uird.length == 22) {
            this.uird = uird;
        }
    }

    public byte[] getEi() {
        return ei;
    }

    public void setEi(byte[] ei) {
        if (ei != null && ei.length == 6) {
            this.ei = ei;
        }
    }

    public byte getDdType() {
        return ddType;
    }

    public void setDdType(byte ddType) {
        this.ddType = ddType;
    }

    public byte[] getReadPostGacBalance() {
        return readPostGacBalance;
    }

    public void setReadPostGacBalance(byte[] readPostGacBalance) {
        if (readPostGacBalance != null && readPostGacBalance.length == 6) {
            this.readPostGacBalance = readPostGacBalance;
        }
    }

    public byte[] getReadAfterGacBalance() {
        return readAfterGacBalance;
    }

    public void setReadAfterGacBalance(byte[] readAfterGacBalance) {
        if (readAfterGacBalance != null && readAfterGacBalance.length == 6) {
            this.readAfterGacBalance = readAfterGacBalance;
        }
    }

    public int getD2CardTrack1DataLen() {
        return d2CardTrack1DataLen;
    }

    /**
     * Accepts any int, including one that is negative or larger than the 56-byte buffer.
     */
    public void setD2CardTrack1DataLen(int d2CardTrack1DataLen) {
        this.d2CardTrack1DataLen = d2CardTrack1DataLen;
    }

    public byte[] getD2CardTrack1Data() {
        return d2CardTrack1Data;
    }

    public void setD2CardTrack1Data(byte[] d2CardTrack1Data) {
        if (d2CardTrack1Data != null && d2CardTrack1Data.length == 56) {
            this.d2CardTrack1Data = d2CardTrack1Data;
        }
    }

    public int getD2CardTrack2DataLen() {
        return d2CardTrack2DataLen;
    }

    public void setD2CardTrack2DataLen(int d2CardTrack2DataLen) {
        this.d2CardTrack2DataLen = d2CardTrack2DataLen;
    }

    public byte[] getD2CardTrack2Data() {
        return d2CardTrack2Data;
    }

    public void setD2CardTrack2Data(byte[] d2CardTrack2Data) {
        if (d2CardTrack2Data != null && d2CardTrack2Data.length == 16) {
            this.d2CardTrack2Data = d2CardTrack2Data;
        }
    }

    public int getDsSummary3DataLen() {
        return dsSummary3DataLen;
    }

    public void setDsSummary3DataLen(int dsSummary3DataLen) {
        this.dsSummary3DataLen = dsSummary3DataLen;
    }

    public byte[] getDsSummary3Data() {
        return dsSummary3Data;
    }

    public void setDsSummary3Data(byte[] dsSummary3Data) {
        if (dsSummary3Data != null && dsSummary3Data.length == 16) {
            this.dsSummary3Data = dsSummary3Data;
        }
    }

    public byte getDsSummaryStatus() {
        return dsSummaryStatus;
    }

    public void setDsSummaryStatus(byte dsSummaryStatus) {
        this.dsSummaryStatus = dsSummaryStatus;
    }

    public byte getPostGenACPutDataStatus() {
        return postGenACPutDataStatus;
    }

    public void setPostGenACPutDataStatus(byte postGenACPutDataStatus) {
        this.postGenACPutDataStatus = postGenACPutDataStatus;
    }

    public byte getPreGenACPutDataStatus() {
        return preGenACPutDataStatus;
    }

    public void setPreGenACPutDataStatus(byte preGenACPutDataStatus) {
        this.preGenACPutDataStatus = preGenACPutDataStatus;
    }

    public byte[] getTornRecord() {
        return tornRecord;
    }

    /**
     * Takes any array, including null. When it is null, packet adds no trailing bytes.
     */
    public void setTornRecord(byte[] tornRecord) {
        this.tornRecord = tornRecord;
    }

    /**
     * The read order must match writeToParcel field for field, ending with tornRecord. Arrays
     * arrive at their written length, without the setters' checks.
     */
    protected PayPassOutParam(Parcel in) {
        ops = ParcelableUtil.readByteArray(in);
        uird = ParcelableUtil.readByteArray(in);
        ei = ParcelableUtil.readByteArray(in);
        ddType = in.readByte();
        readPostGacBalance = ParcelableUtil.readByteArray(in);
        readAfterGacBalance = ParcelableUtil.readByteArray(in);
        d2CardTrack1DataLen = in.readInt();
        d2CardTrack1Data = ParcelableUtil.readByteArray(in);
        d2CardTrack2DataLen = in.readInt();
        d2CardTrack2Data = ParcelableUtil.readByteArray(in);
        dsSummary3DataLen = in.readInt();
        dsSummary3Data = ParcelableUtil.readByteArray(in);
        dsSummaryStatus = in.readByte();
        postGenACPutDataStatus = in.readByte();
        preGenACPutDataStatus = in.readByte();
        tornRecord = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, ops);
        ParcelableUtil.writeByteArray(dest, uird);
        ParcelableUtil.writeByteArray(dest, ei);
        dest.writeByte(ddType);
        ParcelableUtil.writeByteArray(dest, readPostGacBalance);
        ParcelableUtil.writeByteArray(dest, readAfterGacBalance);
        dest.writeInt(d2CardTrack1DataLen);
        ParcelableUtil.writeByteArray(dest, d2CardTrack1Data);
        dest.writeInt(d2CardTrack2DataLen);
        ParcelableUtil.writeByteArray(dest, d2CardTrack2Data);
        dest.writeInt(dsSummary3DataLen);
        ParcelableUtil.writeByteArray(dest, dsSummary3Data);
        dest.writeByte(dsSummaryStatus);
        dest.writeByte(postGenACPutDataStatus);
        dest.writeByte(preGenACPutDataStatus);
        // Written last, to match the final read in the Parcel constructor.
        ParcelableUtil.writeByteArray(dest, tornRecord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<PayPassOutParam> CREATOR = new Creator<PayPassOutParam>() {
        @Override
        public PayPassOutParam createFromParcel(Parcel in) {
            return new PayPassOutParam(in);
        }

        @Override
        public PayPassOutParam[] newArray(int size) {
            return new PayPassOutParam[size];
        }
    };
}
