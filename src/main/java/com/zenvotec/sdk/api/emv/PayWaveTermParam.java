/*
 * Holds the PayWave terminal parameter block and converts it between three forms. The first is a
 * flat 182-byte array, read by parse() and written by packet(). The second is the fields
 * themselves, reached through getters and setters. The third is an Android Parcel, handled by the
 * Parcelable constructor and writeToParcel(). parse() and packet() share one fixed layout, so
 * field order and widths in both must stay equal to the sum in TOTAL_SIZE. Fields come in two
 * parallel groups, ca and cb, and the four-byte limits are longs in memory and in the Parcel.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * PayWAVE终端参数
 */
public class PayWaveTermParam implements Parcelable {
    /**
     * Sums the field widths in layout order: 8 bytes of TTQ and DRL flags, then 4 for caTTQ, 7 ca
     * flags and 12 for three ca limits. The same 4+7+12 follows for the cb group, then 2 AUC bytes
     * and 126 reserved, giving 182. The offsets in parse() are running totals of this sum, so a
     * width change here must be carried to every later offset and to packet().
     */
    public static final int TOTAL_SIZE = 4 + 1 + 1 + 1 + 1 + 4 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 4 + 4 + 4 + 4 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 4 + 4 + 4 + 1 + 1 + 126;

    /**
     * The arrays start at their wire widths: four bytes here, four each for caTTQ and cbTTQ, and
     * 126 reserved. So a freshly built object already has the array sizes that parse() and
     * packet() expect.
     */
    private byte[] ttq = new byte[4];      // 终端交易属性
    private byte checkBlacklist; // qPBOC检查黑名单
    private byte drl;                      // 差分限额
    private byte cashDRL;                  // 现金交易差分限额
    private byte cashbackDRL;              // 银联现金返还差分限额

    private byte[] caTTQ = new byte[4]; // 非接触区交易属性
    private byte caStatusCheck;          // 检查余额
    private byte caZeroAmtCheck;         // 零金额检查
    private byte caZeroAmtCheckOpt;      // 零金额选项
    private byte caTransLimitCheck;      // 交易限额
    private byte caCVMLimitCheck;        // CVM限额
    private byte caFloorLimitCheck;      // 最低限额
    private byte caHasFloorLimit;        // 终端最低限额标记
    /**
     * Kept as a long, but parse() fills it from four bytes at offset 19 and packet() writes back
     * only its low 32 bits.
     */
    private long caTransLimit;              // 交易限额
    private long caCVMLimit;                // CVM限额
    private long caFloorLimit;              // 最低限额
    private byte[] cbTTQ = new byte[4]; // 联机区交易属性
    private byte cbStatusCheck;          // 检查余额
    private byte cbZeroAmtCheck;         // 零金额检查
    private byte cbZeroAmtCheckOpt;      // 零金额选项
    private byte cbTransLimitCheck;      // 交易限额
    private byte cbCVMLimitCheck;        // CVM限额
    private byte cbFloorLimitCheck;      // 最低限额
    private byte cbHasFloorLimit;        // 终端最低限额标记
    /**
     * Same four-byte treatment as the ca limits, here at offsets 42, 46 and 50.
     */
    private long cbTransLimit;              // 交易限额
    private long cbCVMLimit;                // CVM限额
    private long cbFloorLimit;              // 最低限额
    private byte caAuc;                                   // 非接触区积分系统
    private byte cbAuc;                                   // 联机区积分系统
    /**
     * Fills the block out to 182 bytes; parse() copies the last 126 bytes into it and packet()
     * writes it back unchanged.
     */
    private byte[] reserved = new byte[126];

    public PayWaveTermParam() {
    }

    /**
     * Overwrites every field from a flat block laid out as TOTAL_SIZE describes. Single-byte
     * fields are taken directly by index and array fields are sliced out with subByteArray. Each
     * four-byte limit goes through bytes2int with the same false flag that packet() passes to
     * int2bytes.
     */
    public void parse(byte[] params) {
        // A null or short array leaves every field as it was, with no error reported; a longer
        // buffer is accepted and bytes past 182 are ignored.
        if (params == null || params.length < TOTAL_SIZE) {
            return;
        }

        // Offsets are start and end positions; the ca group spans 8 to 31 and the cb group 31 to
        // 54, each 23 bytes (4 TTQ + 7 flags + 12 limit bytes).
        ttq = HexUtil.subByteArray(params, 0, 4);
        checkBlacklist = params[4];
        drl = params[5];
        cashDRL = params[6];
        cashbackDRL = params[7];
        caTTQ = HexUtil.subByteArray(params, 8, 12);
        caStatusCheck = params[12];
        caZeroAmtCheck = params[13];
        caZeroAmtCheckOpt = params[14];
        caTransLimitCheck = params[15];
        caCVMLimitCheck = params[16];
        caFloorLimitCheck = params[17];
        caHasFloorLimit = params[18];
        caTransLimit = HexUtil.bytes2int(HexUtil.subByteArray(params, 19, 23), false);
        caCVMLimit = HexUtil.bytes2int(HexUtil.subByteArray(params, 23, 27), false);
        caFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(params, 27, 31), false);
        cbTTQ = HexUtil.subByteArray(params, 31, 35);
        cbStatusCheck = params[35];
        cbZeroAmtCheck = params[36];
        cbZeroAmtCheckOpt = params[37];
        cbTransLimitCheck = params[38];
        cbCVMLimitCheck = params[39];
        cbFloorLimitCheck = params[40];
        cbHasFloorLimit = params[41];
        cbTransLimit = HexUtil.bytes2int(HexUtil.subByteArray(params, 42, 46), false);
        cbCVMLimit = HexUtil.bytes2int(HexUtil.subByteArray(params, 46, 50), false);
        cbFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(params, 50, 54), false);
        caAuc = params[54];
        cbAuc = params[55];
        // Using TOTAL_SIZE as the end bound takes exactly 182 - 56 = 126 bytes, however long the
        // input is.
        reserved = HexUtil.subByteArray(params, 56, TOTAL_SIZE);
    }

    /**
     * Rebuilds the flat block by writing fields in the same order parse() reads them. The result
     * is 182 bytes only while the arrays keep their declared widths; the array setters enforce
     * those widths, but the Parcel constructor keeps whatever lengths arrive.
     */
    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            bout.write(ttq);
            // write(int) keeps only the low eight bits, so the mask leaves the written byte
            // unchanged.
            bout.write(checkBlacklist & 0xff);
            bout.write(drl & 0xff);
            bout.write(cashDRL & 0xff);
            bout.write(cashbackDRL & 0xff);
            bout.write(caTTQ);
            bout.write(caStatusCheck & 0xff);
            bout.write(caZeroAmtCheck & 0xff);
            bout.write(caZeroAmtCheckOpt & 0xff);
            bout.write(caTransLimitCheck & 0xff);
            bout.write(caCVMLimitCheck & 0xff);
            bout.write(caFloorLimitCheck & 0xff);
            bout.write(caHasFloorLimit & 0xff);
            // The cast keeps only the low 32 bits of the long; for example a limit of 4294967297
            // (2^32 + 1) is written as the int 1.
            bout.write(HexUtil.int2bytes((int) caTransLimit, false));
            bout.write(HexUtil.int2bytes((int) caCVMLimit, false));
            bout.write(HexUtil.int2bytes((int) caFloorLimit, false));
            bout.write(cbTTQ);
            bout.write(cbStatusCheck & 0xff);
            bout.write(cbZeroAmtCheck & 0xff);
            bout.write(cbZeroAmtCheckOpt & 0xff);
            bout.write(cbTransLimitCheck & 0xff);
            bout.write(cbCVMLimitCheck & 0xff);
            bout.write(cbFloorLimitCheck & 0xff);
            bout.write(cbHasFloorLimit & 0xff);
            bout.write(HexUtil.int2bytes((int) cbTransLimit, false));
            bout.write(HexUtil.int2bytes((int) cbCVMLimit, false));
            bout.write(HexUtil.int2bytes((int) cbFloorLimit, false));
            bout.write(caAuc & 0xff);
            bout.write(cbAuc & 0xff);
            bout.write(reserved);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bout.toByteArray();
    }

    /**
     * 获取终端交易属性
     *
     * @return
     */
    public byte[] getTtq() {
        // Returns the internal array itself, so changing its bytes changes what packet() and
        // writeToParcel() later send.
        return ttq;
    }

    /**
     * 设置终端交易属性
     *
     * @param ttq
     */
    public void setTtq(byte[] ttq) {
        // A null or wrong-length array is ignored silently and the previous value stays; an
        // accepted array is kept by reference, not copied.
        if (ttq == null || ttq.length != 4)
            return;
        this.ttq = ttq;
    }

    /**
     * 获取qPBOC检查黑名单
     *
     * @return
     */
    public byte getCheckBlacklist() {
        return checkBlacklist;
    }

    /**
     * 设置qPBOC检查黑名单
     *
     * @param checkBlacklist
     */
    public void setCheckBlacklist(byte checkBlacklist) {
        this.checkBlacklist = checkBlacklist;
    }

    /**
     * 获取差分限额
     *
     * @return
     */
    public byte getDrl() {
        return drl;
    }

    /**
     * 设置差分限额
     *
     * @param drl
     */
    public void setDrl(byte drl) {
        this.drl = drl;
    }

    /**
     * 获取现金交易差分限额
     *
     * @return
     */
    public byte getCashDRL() {
        return cashDRL;
    }

    /**
     * 设置现金交易差分限额
     *
     * @param cashDRL
     */
    public void setCashDRL(byte cashDRL) {
        this.cashDRL = cashDRL;
    }

    /**
     * Holds the byte at offset 7 of the flat block, the last of the four leading flag bytes.
     */
    public byte getCashbackDRL() {
        return cashbackDRL;
    }

    public void setCashbackDRL(byte cashbackDRL) {
        this.cashbackDRL = cashbackDRL;
    }

    /**
     * 获取非接触区交易属性
     *
     * @return
     */
    public byte[] getCaTTQ() {
        return caTTQ;
    }

    /**
     * 设置非接触区交易属性
     *
     * @param caTTQ
     */
    public void setCaTTQ(byte[] caTTQ) {
        // Same four-byte rule as setTtq(); this array fills offsets 8 to 12 of the flat block.
        if (caTTQ == null || caTTQ.length != 4)
            return;
        this.caTTQ = caTTQ;
    }

    /**
     * 获取非接触区检查余额
     *
     * @return
     */
    public byte getCaStatusCheck() {
        return caStatusCheck;
    }

    /**
     * 设置非接触区检查余额
     *
     * @param caStatusCheck
     */
    public void setCaStatusCheck(byte caStatusCheck) {
        this.caStatusCheck = caStatusCheck;
    }

    /**
     * 获取非接触区零金额检查
     *
     * @return
     */
    public byte getCaZeroAmtCheck() {
        return caZeroAmtCheck;
    }

    /**
     * 设置非接触区零金额检查
     *
     * @param caZeroAmtCheck
     */
    public void setCaZeroAmtCheck(byte caZeroAmtCheck) {
        this.caZeroAmtCheck = caZeroAmtCheck;
    }

    /**
     * 获取非接触区零金额选项
     *
     * @return
     */
    public byte getCaZeroAmtCheckOpt() {
        return caZeroAmtCheckOpt;
    }

    /**
     * 设置非接触区零金额选项
     *
     * @param caZeroAmtCheckOpt
     */
    public void setCaZeroAmtCheckOpt(byte caZeroAmtCheckOpt) {
        this.caZeroAmtCheckOpt = caZeroAmtCheckOpt;
    }

    /**
     * 获取非接触区交易限额检查
     *
     * @return
     */
    public byte getCaTransLimitCheck() {
        return caTransLimitCheck;
    }

    /**
     * 设置非接触区交易限额检查
     *
     * @param caTransLimitCheck
     */
    public void setCaTransLimitCheck(byte caTransLimitCheck) {
        this.caTransLimitCheck = caTransLimitCheck;
    }

    /**
     * 获取非接触区CVM限额检查
     *
     * @return
     */
    public byte getCaCVMLimitCheck() {
        return caCVMLimitCheck;
    }

    /**
     * 设置非接触区CVM限额检查
     *
     * @param caCVMLimitCheck
     */
    public void setCaCVMLimitCheck(byte caCVMLimitCheck) {
        this.caCVMLimitCheck = caCVMLimitCheck;
    }

    /**
     * 获取非接触区最低限额检查
     *
     * @return
     */
    public byte getCaFloorLimitCheck() {
        return caFloorLimitCheck;
    }

    /**
     * 设置非接触区最低限额检查
     *
     * @param caFloorLimitCheck
     */
    public void setCaFloorLimitCheck(byte caFloorLimitCheck) {
        this.caFloorLimitCheck = caFloorLimitCheck;
    }

    /**
     * 获取非接触区终端最低限额标记
     *
     * @return
     */
    public byte getCaHasFloorLimit() {
        return caHasFloorLimit;
    }

    /**
     * 设置非接触区终端最低限额标记
     *
     * @param caHasFloorLimit
     */
    public void setCaHasFloorLimit(byte caHasFloorLimit) {
        this.caHasFloorLimit = caHasFloorLimit;
    }

    /**
     * 获取非接触区交易限额
     *
     * @return
     */
    public long getCaTransLimit() {
        return caTransLimit;
    }

    /**
     * 设置非接触区交易限额
     *
     * @param caTransLimit
     */
    public void setCaTransLimit(long caTransLimit) {
        // Any long is accepted here, but only its low 32 bits reach packet().
        this.caTransLimit = caTransLimit;
    }

    /**
     * 获取非接触区CVM限额
     *
     * @return
     */
    public long getCaCVMLimit() {
        return caCVMLimit;
    }

    /**
     * 设置非接触区CVM限额
     *
     * @param caCVMLimit
     */
    public void setCaCVMLimit(long caCVMLimit) {
        this.caCVMLimit = caCVMLimit;
    }

    /**
     * 获取非接触区最低限额
     *
     * @return
     */
    public long getCaFloorLimit() {
        return caFloorLimit;
    }

    /**
     * 设置非接触区最低限额
     *
     * @param caFloorLimit
     */
    public void setCaFloorLimit(long caFloorLimit) {
        this.caFloorLimit = caFloorLimit;
    }

    /**
     * 获取联机区交易属性
     *
     * @return
     */
    public byte[] getCbTTQ() {
        return cbTTQ;
    }

    /**
     * 设置联机区交易属性
     *
     * @param cbTTQ
     */
    public void setCbTTQ(byte[] cbTTQ) {
        // Same four-byte rule; this array fills offsets 31 to 35.
        if (cbTTQ == null || cbTTQ.length != 4)
            return;
        this.cbTTQ = cbTTQ;
    }

    /**
     * 获取联机区检查余额
     *
     * @return
     */
    public byte getCbStatusCheck() {
        return cbStatusCheck;
    }

    /**
     * 设置联机区检查余额
     *
     * @param cbStatusCheck
     */
    public void setCbStatusCheck(byte cbStatusCheck) {
        this.cbStatusCheck = cbStatusCheck;
    }

    /**
     * 获取联机区零金额检查
     *
     * @return
     */
    public byte getCbZeroAmtCheck() {
        return cbZeroAmtCheck;
    }

    /**
     * 设置联机区零金额检查
     *
     * @param cbZeroAmtCheck
     */
    public void setCbZeroAmtCheck(byte cbZeroAmtCheck) {
        this.cbZeroAmtCheck = cbZeroAmtCheck;
    }

    /**
     * 获取联机区零金额选项
     *
     * @return
     */
    public byte getCbZeroAmtCheckOpt() {
        return cbZeroAmtCheckOpt;
    }

    /**
     * 设置联机区零金额选项
     *
     * @param cbZeroAmtCheckOpt
     */
    public void setCbZeroAmtCheckOpt(byte cbZeroAmtCheckOpt) {
        this.cbZeroAmtCheckOpt = cbZeroAmtCheckOpt;
    }

    /**
     * 获取联机区交易限额检查
     *
     * @return
     */
    public byte getCbTransLimitCheck() {
        return cbTransLimitCheck;
    }

    /**
     * 设置联机区交易限额检查
     *
     * @param cbTransLimitCheck
     */
    public void setCbTransLimitCheck(byte cbTransLimitCheck) {
        this.cbTransLimitCheck = cbTransLimitCheck;
    }

    /**
     * 获取联机区CVM限额检查
     *
     * @return
     */
    public byte getCbCVMLimitCheck() {
        return cbCVMLimitCheck;
    }

    /**
     * 设置联机区CVM限额检查
     *
     * @param cbCVMLimitCheck
     */
    public void setCbCVMLimitCheck(byte cbCVMLimitCheck) {
        this.cbCVMLimitCheck = cbCVMLimitCheck;
    }

    /**
     * 获取联机区最低限额检查
     *
     * @return
     */
    public byte getCbFloorLimitCheck() {
        return cbFloorLimitCheck;
    }

    /**
     * 设置联机区最低限额检查
     *
     * @param cbFloorLimitCheck
     */
    public void setCbFloorLimitCheck(byte cbFloorLimitCheck) {
        this.cbFloorLimitCheck = cbFloorLimitCheck;
    }

    /**
     * 获取联机区终端最低限额标记
     *
     * @return
     */
    public byte getCbHasFloorLimit() {
        return cbHasFloorLimit;
    }

    /**
     * 设置联机区终端最低限额标记
     *
     * @param cbHasFloorLimit
     */
    public void setCbHasFloorLimit(byte cbHasFloorLimit) {
        this.cbHasFloorLimit = cbHasFloorLimit;
    }

    /**
     * 获取联机区交易限额
     *
     * @return
     */
    public long getCbTransLimit() {
        return cbTransLimit;
    }

    /**
     * 设置联机区交易限额
     *
     * @param cbTransLimit
     */
    public void setCbTransLimit(long cbTransLimit) {
        this.cbTransLimit = cbTransLimit;
    }

    /**
     * 获取联机区CVM限额
     *
     * @return
     */
    public long getCbCVMLimit() {
        return cbCVMLimit;
    }

    /**
     * 设置联机区CVM限额
     *
     * @param cbCVMLimit
     */
    public void setCbCVMLimit(long cbCVMLimit) {
        this.cbCVMLimit = cbCVMLimit;
    }

    /**
     * 获取联机区最低限额
     *
     * @return
     */
    public long getCbFloorLimit() {
        return cbFloorLimit;
    }

    /**
     * 设置联机区最低限额
     *
     * @param cbFloorLimit
     */
    public void setCbFloorLimit(long cbFloorLimit) {
        this.cbFloorLimit = cbFloorLimit;
    }

    /**
     * These two bytes sit at offsets 54 (caAuc) and 55 (cbAuc), right before the reserved area.
     */
    public byte getCaAuc() {
        return caAuc;
    }

    public void setCaAuc(byte caAuc) {
        this.caAuc = caAuc;
    }

    public byte getCbAuc() {
        return cbAuc;
    }

    public void setCbAuc(byte cbAuc) {
        this.cbAuc = cbAuc;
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
        // Accepts only exactly 126 bytes so the flat block stays at 182; other lengths are ignored
        // without notice.
        if (reserved == null || reserved.length != 126)
            return;
        this.reserved = reserved;
    }

    /**
     * Rebuilds the object in the exact order writeToParcel() writes it. Adding or moving a field
     * means changing both methods together, or every later value is read from the wrong position.
     */
    protected PayWaveTermParam(Parcel in) {
        ttq = ParcelableUtil.readByteArray(in);
        checkBlacklist = in.readByte();
        drl = in.readByte();
        cashDRL = in.readByte();
        cashbackDRL = in.readByte();
        caTTQ = ParcelableUtil.readByteArray(in);
        caStatusCheck = in.readByte();
        caZeroAmtCheck = in.readByte();
        caZeroAmtCheckOpt = in.readByte();
        caTransLimitCheck = in.readByte();
        caCVMLimitCheck = in.readByte();
        caFloorLimitCheck = in.readByte();
        caHasFloorLimit = in.readByte();
        // The Parcel carries limits as full 64-bit longs, unlike the four bytes packet() uses, so
        // values beyond 32 bits survive a Parcel round trip.
        caTransLimit = in.readLong();
        caCVMLimit = in.readLong();
        caFloorLimit = in.readLong();
        cbTTQ = ParcelableUtil.readByteArray(in);
        cbStatusCheck = in.readByte();
        cbZeroAmtCheck = in.readByte();
        cbZeroAmtCheckOpt = in.readByte();
        cbTransLimitCheck = in.readByte();
        cbCVMLimitCheck = in.readByte();
        cbFloorLimitCheck = in.readByte();
        cbHasFloorLimit = in.readByte();
        cbTransLimit = in.readLong();
        cbCVMLimit = in.readLong();
        cbFloorLimit = in.readLong();
        caAuc = in.readByte();
        cbAuc = in.readByte();
        reserved = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract with the Parcel constructor; arrays go through
        // ParcelableUtil, bytes and longs through Parcel directly.
        ParcelableUtil.writeByteArray(dest, ttq);
        dest.writeByte(checkBlacklist);
        dest.writeByte(drl);
        dest.writeByte(cashDRL);
        dest.writeByte(cashbackDRL);
        ParcelableUtil.writeByteArray(dest, caTTQ);
        dest.writeByte(caStatusCheck);
        dest.writeByte(caZeroAmtCheck);
        dest.writeByte(caZeroAmtCheckOpt);
        dest.writeByte(caTransLimitCheck);
        dest.writeByte(caCVMLimitCheck);
        dest.writeByte(caFloorLimitCheck);
        dest.writeByte(caHasFloorLimit);
        dest.writeLong(caTransLimit);
        dest.writeLong(caCVMLimit);
        dest.writeLong(caFloorLimit);
        ParcelableUtil.writeByteArray(dest, cbTTQ);
        dest.writeByte(cbStatusCheck);
        dest.writeByte(cbZeroAmtCheck);
        dest.writeByte(cbZeroAmtCheckOpt);
        dest.writeByte(cbTransLimitCheck);
        dest.writeByte(cbCVMLimitCheck);
        dest.writeByte(cbFloorLimitCheck);
        dest.writeByte(cbHasFloorLimit);
        dest.writeLong(cbTransLimit);
        dest.writeLong(cbCVMLimit);
        dest.writeLong(cbFloorLimit);
        dest.writeByte(caAuc);
        dest.writeByte(cbAuc);
        ParcelableUtil.writeByteArray(dest, reserved);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this field to rebuild instances from a Parcel; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<PayWaveTermParam> CREATOR = new Parcelable.Creator<PayWaveTermParam>() {
        @Override
        public PayWaveTermParam createFromParcel(Parcel in) {
            return new PayWaveTermParam(in);
        }

        @Override
        public PayWaveTermParam[] newArray(int size) {
            return new PayWaveTermParam[size];
        }
    };
}
