/*
 * Parameter record for one EMV AID being imported. It holds the identifier, selection flag, floor
 * limits and thresholds, terminal action codes, risk data, DOL templates, contactless limits and
 * flags, plus reserved padding. There are two encodings that must stay in step with the field
 * list: a fixed 448-byte layout, decoded by parse and produced by packet at matching offsets, and
 * an Android Parcel form, written by writeToParcel and rebuilt by the Parcel constructor in the
 * same field order. Array setters enforce the layout's widths, while the parcel path takes arrays
 * as sent. Amount fields are longs in memory and in the parcel but occupy four bytes in the fixed
 * layout.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 导入EMV-AID应用参数时用到的参数，EMV添加AID时用到的数据结构
 */
public class EmvAppList implements Parcelable {
    /**
     * Sum of every field width in the fixed layout:
     * 16+1+2+1+4+4+1+1+1+1+1+6+6+6+9+128+128+4+4+4+4+1+1+1+1+112 = 448, with the reserved block
     * starting at offset 336.
     */
    public static final int TOTAL_SIZE = 448;
    /**
     * Each array starts at its exact layout width, so a freshly constructed object already packs
     * to the layout's sizes without calling any setter.
     */
    private byte[] aid = new byte[16]; //AID信息
    /**
     * Held separately from aid, whose setter always requires a 16-byte buffer; nothing here checks
     * that this count stays at or below 16.
     */
    private byte aidLen; //AID长度
    private byte[] version = new byte[2]; //版本
    private byte selFlag; //选择标志
    /**
     * Kept as a long, but packet writes only its low 32 bits, as do the other three amount fields.
     */
    private long floorLimit; //最低限额
    private long threshold; //阈值
    private byte targetPer; //目标百分数
    private byte maxTargetPer; //最大目标百分数
    private byte floorLimitCheck; //最低限额检查
    private byte randTransSel; //随机交易选择
    private byte velocityCheck; //频度检查
    private byte[] tacDenial = new byte[6]; //TAC-拒绝
    private byte[] tacOnline = new byte[6]; //TAC-联机
    private byte[] tacDefault = new byte[6]; //TAC-缺省
    private byte[] riskManData = new byte[9]; //风险管理数据
    private byte[] dDOL = new byte[128]; //DDOL
    private byte[] tDOL = new byte[128]; //TDOL
    private long termFloorLimit; //终端最低限额
    private long transLimit; //无CVM交易限额
    private long cvmLimit; //CVM限额
    private byte[] ttq = new byte[4]; //TTQ
    private byte clAppNotAllowed; //是否允许非接使用 0:允许 1:不允许
    private byte statusCheck; //是否启用状态检查 0:允许 1:不允许
    private byte hasFloorLimit; //是否有非接最低限额，0x01表示有，0x00表示无
    /**
     * Single reserved byte packed at offset 335, immediately before the 112-byte reserved block;
     * it starts at zero.
     */
    private byte reserved1q = 0x00;
    private byte[] reserved = new byte[112]; //保留字段

    public EmvAppList() {
    }

    /**
     * 从字节数组拷贝数据到字段中
     *
     * @param emvApp 字节数组
     */
    public void parse(byte[] emvApp) {
        // Input that is null or shorter than 448 bytes is ignored and every field keeps its
        // previous value; longer input is accepted, and bytes beyond offset 448 are never read.
        if (emvApp == null || emvApp.length < TOTAL_SIZE) {
            return;
        }

        // Offsets follow the fixed layout, where each slice ends where the next field begins; for
        // example, aidLen is the single byte at 16, and version occupies [17,19) right after it.
        aid = HexUtil.subByteArray(emvApp, 0, 16);
        aidLen = emvApp[16];
        version = HexUtil.subByteArray(emvApp, 17, 19);
        selFlag = emvApp[19];
        // Four-byte amounts are decoded with the same false flag that packet passes to int2bytes,
        // so both directions use matching settings.
        floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(emvApp, 20, 24), false);
        threshold = HexUtil.bytes2int(HexUtil.subByteArray(emvApp, 24, 28), false);
        targetPer = emvApp[28];
        maxTargetPer = emvApp[29];
        floorLimitCheck = emvApp[30];
        randTransSel = emvApp[31];
        velocityCheck = emvApp[32];
        tacDenial = HexUtil.subByteArray(emvApp, 33, 39);
        tacOnline = HexUtil.subByteArray(emvApp, 39, 45);
        tacDefault = HexUtil.subByteArray(emvApp, 45, 51);
        riskManData = HexUtil.subByteArray(emvApp, 51, 60);
        // The two DOL blocks are copied whole at 128 bytes each, [60,188) and [188,316), however
        // much of them is meaningful.
        dDOL = HexUtil.subByteArray(emvApp, 60, 188);
        tDOL = HexUtil.subByteArray(emvApp, 188, 316);
        termFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(emvApp, 316, 320), false);
        transLimit = HexUtil.bytes2int(HexUtil.subByteArray(emvApp, 320, 324), false);
        cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(emvApp, 324, 328), false);
        ttq = HexUtil.subByteArray(emvApp, 328, 332);
        // The three contactless flags and reserved1q are single bytes at 332 to 335 and are copied
        // unchanged, with no check on their values.
        clAppNotAllowed = emvApp[332];
        statusCheck = emvApp[333];
        hasFloorLimit = emvApp[334];
        reserved1q = emvApp[335];
        // The reserved tail runs from 336 to TOTAL_SIZE, giving exactly the 112 bytes setReserved
        // requires.
        reserved = HexUtil.subByteArray(emvApp, 336, TOTAL_SIZE);
    }

    /**
     * 封装所有字段到字节数组中
     *
     * @return 字节数组
     */
    public byte[] packet() {
        // Fields are appended in the same order and widths parse reads, so parse(packet())
        // restores the values when every array has its layout width and every amount fits in 32
        // bits.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        try {
            bout.write(aid);
            // Masking maps the signed byte to 0..255 for write(int); for example, a stored
            // (byte)0x9F, which is -97, is written as 159, the same bit pattern.
            bout.write(0xFF & aidLen);
            bout.write(version);
            bout.write(0xFF & selFlag);
            // The cast keeps only the low 32 bits of the long, so 5000000000 becomes 5000000000 -
            // 4294967296 = 705032704; amounts must fit in four bytes to survive packing.
            bout.write(HexUtil.int2bytes((int) floorLimit, false));
            bout.write(HexUtil.int2bytes((int) threshold, false));
            bout.write(0xFF & targetPer);
            bout.write(0xFF & maxTargetPer);
            bout.write(0xFF & floorLimitCheck);
            bout.write(0xFF & randTransSel);
            bout.write(0xFF & velocityCheck);
            bout.write(tacDenial);
            bout.write(tacOnline);
            bout.write(tacDefault);
            bout.write(riskManData);
            bout.write(dDOL);
            bout.write(tDOL);
            bout.write(HexUtil.int2bytes((int) termFloorLimit, false));
            bout.write(HexUtil.int2bytes((int) transLimit, false));
            bout.write(HexUtil.int2bytes((int) cvmLimit, false));
            bout.write(ttq);
            bout.write(0xFF & clAppNotAllowed);
            bout.write(0xFF & statusCheck);
            bout.write(0xFF & hasFloorLimit);
            bout.write(0xFF & reserved1q);
            bout.write(reserved);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return bout.toByteArray();
    }

    /**
     * 获取AID信息
     *
     * @return AID信息
     */
    public byte[] getAid() {
        // Getters return the internal arrays themselves, so writing into a returned array changes
        // this object's packed and parcelled data.
        return aid;
    }

    /**
     * 设置AID信息
     *
     * @param aid AID信息
     */
    public void setAid(byte[] aid) {
        // Array setters accept only the exact layout width and silently ignore anything else,
        // including null. The caller's array is stored by reference, so later changes to it show
        // up here and in packet output.
        if (aid == null || aid.length != 16) {
            return;
        }
        this.aid = aid;
    }

    /**
     * 获取AID长度
     *
     * @return AID长度
     */
    public byte getAidLen() {
        return aidLen;
    }

    /**
     * 设置AID长度
     *
     * @param aidLen AID长度
     */
    public void setAidLen(byte aidLen) {
        // No range check is made: any byte value is stored and later packed as is.
        this.aidLen = aidLen;
    }

    /**
     * 获取版本
     *
     * @return 版本
     */
    public byte[] getVersion() {
        return version;
    }

    /**
     * 设置版本
     *
     * @param version 版本
     */
    public void setVersion(byte[] version) {
        if (version == null || version.length != 2) {
            return;
        }
        this.version = version;
    }

    /**
     * 获取选择标志
     *
     * @return 选择标志
     */
    public byte getSelFlag() {
        return selFlag;
    }

    /**
     * 设置选择标志
     *
     * @param selFlag 选择标志
     */
    public void setSelFlag(byte selFlag) {
        this.selFlag = selFlag;
    }

    /**
     * 获取最低限额
     *
     * @return 最低限额
     */
    public long getFloorLimit() {
        return floorLimit;
    }

    /**
     * 设置最低限额
     *
     * @param floorLimit 最低限额
     */
    public void setFloorLimit(long floorLimit) {
        // Any long is accepted here, even though packing keeps only the low 32 bits.
        this.floorLimit = floorLimit;
    }

    /**
     * 获取阈值
     *
     * @return 阈值
     */
    public long getThreshold() {
        return threshold;
    }

    /**
     * 设置阈值
     *
     * @param threshold 阈值
     */
    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    /**
     * 获取目标百分数
     *
     * @return 目标百分数
     */
    public byte getTargetPer() {
        return targetPer;
    }

    /**
     * 设置目标百分数
     *
     * @param targetPer 目标百分数
     */
    public void setTargetPer(byte targetPer) {
        this.targetPer = targetPer;
    }

    /**
     * 获取最大目标百分数
     *
     * @return 最大目标百分数
     */
    public byte getMaxTargetPer() {
        return maxTargetPer;
    }

    /**
     * 设置最大目标百分数
     *
     * @param maxTargetPer 最大目标百分数
     */
    public void setMaxTargetPer(byte maxTargetPer) {
        this.maxTargetPer = maxTargetPer;
    }

    /**
     * 获取最低限额检查
     *
     * @return 最低限额检查
     */
    public byte getFloorLimitCheck() {
        return floorLimitCheck;
    }

    /**
     * 设置最低限额检查
     *
     * @param floorLimitCheck 最低限额检查
     */
    public void setFloorLimitCheck(byte floorLimitCheck) {
        this.floorLimitCheck = floorLimitCheck;
    }

    /**
     * 获取随机交易选择
     *
     * @return 随机交易选择
     */
    public byte getRandTransSel() {
        return randTransSel;
    }

    /**
     * 设置随机交易选择
     *
     * @param randTransSel 随机交易选择
     */
    public void setRandTransSel(byte randTransSel) {
        this.randTransSel = randTransSel;
    }

    /**
     * 获取频度检查
     *
     * @return 频度检查
     */
    public byte getVelocityCheck() {
        return velocityCheck;
    }

    /**
     * 设置频度检查
     *
     * @param velocityCheck 频度检查
     */
    public void setVelocityCheck(byte velocityCheck) {
        this.velocityCheck = velocityCheck;
    }

    /**
     * 获取TAC-拒绝
     *
     * @return TAC-拒绝
     */
    public byte[] getTacDenial() {
        return tacDenial;
    }

    /**
     * 设置TAC-拒绝
     *
     * @param tacDenial TAC-拒绝
     */
    public void setTacDenial(byte[] tacDenial) {
        if (tacDenial == null || tacDenial.length != 6) {
            return;
        }
        this.tacDenial = tacDenial;
    }

    /**
     * 获取TAC-联机
     *
     * @return TAC-联机
     */
    public byte[] getTacOnline() {
        return tacOnline;
    }

    /**
     * 设置TAC-联机
     *
     * @param tacOnline TAC-联机
     */
    public void setTacOnline(byte[] tacOnline) {
        if (tacOnline == null || tacOnline.length != 6) {
            return;
        }
        this.tacOnline = tacOnline;
    }

    /**
     * 获取TAC-缺省
     *
     * @return TAC-缺省
     */
    public byte[] getTacDefault() {
        return tacDefault;
    }

    /**
     * 设置TAC-缺省
     *
     * @param tacDefault TAC-缺省
     */
    public void setTacDefault(byte[] tacDefault) {
        if (tacDefault == null || tacDefault.length != 6) {
            return;
        }
        this.tacDefault = tacDefault;
    }

    /**
     * 获取风险管理数据
     *
     * @return 风险管理数据
     */
    public byte[] getRiskManData() {
        return riskManData;
    }

    /**
     * 设置风险管理数据
     *
     * @param riskManData 风险管理数据
     */
    public void setRiskManData(byte[] riskManData) {
        if (riskManData == null || riskManData.length != 9) {
            return;
        }
        this.riskManData = riskManData;
    }

    /**
     * 获取DDOL
     *
     * @return DDOL
     */
    public byte[] getdDOL() {
        return dDOL;
    }

    /**
     * 设置DDOL
     *
     * @param dDOL DDOL
     */
    public void setdDOL(byte[] dDOL) {
        // Both DOL setters demand the full 128-byte block, so shorter lists must be padded by the
        // caller before they are stored.
        if (dDOL == null || dDOL.length != 128) {
            return;
        }
        this.dDOL = dDOL;
    }

    /**
     * 获取TDOL
     *
     * @return TDOL
     */
    public byte[] gettDOL() {
        return tDOL;
    }

    /**
     * 设置TDOL
     *
     * @param tDOL TDOL
     */
    public void settDOL(byte[] tDOL) {
        if (tDOL == null || tDOL.length != 128) {
            return;
        }
        this.tDOL = tDOL;
    }

    /**
     * 获取终端最低限额
     *
     * @return 终端最低限额
     */
    public long getTermFloorLimit() {
        return termFloorLimit;
    }

    /**
     * 设置终端最低限额
     *
     * @param termFloorLimit 终端最低限额
     */
    public void setTermFloorLimit(long termFloorLimit) {
        this.termFloorLimit = termFloorLimit;
    }

    /**
     * 获取无CVM交易限额
     *
     * @return 无CVM交易限额
     */
    public long getTransLimit() {
        return transLimit;
    }

    /**
     * 设置无CVM交易限额
     *
     * @param transLimit 无CVM交易限额
     */
    public void setTransLimit(long transLimit) {
        this.transLimit = transLimit;
    }

    /**
     * 获取CVM限额
     *
     * @return CVM限额
     */
    public long getCvmLimit() {
        return cvmLimit;
    }

    /**
     * 设置CVM限额
     *
     * @param cvmLimit CVM限额
     */
    public void setCvmLimit(long cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    /**
     * 获取TTQ
     *
     * @return TTQ
     */
    public byte[] getTtq() {
        return ttq;
    }

    /**
     * 设置TTQ
     *
     * @param ttq TTQ
     */
    public void setTtq(byte[] ttq) {
        // TTQ must be exactly four bytes, matching its slot at [328,332).
        if (ttq == null || ttq.length != 4) {
            return;
        }
        this.ttq = ttq;
    }

    /**
     * 是否允许非接使用 0:允许 1:不允许
     *
     * @return 是否允许非接使用
     */
    public byte getCLAppNotAllowed() {
        return clAppNotAllowed;
    }

    /**
     * 设置是否允许非接使用 0:允许 1:不允许
     *
     * @param clAppNotAllowed 是否允许非接使用
     */
    public void setCLAppNotAllowed(byte clAppNotAllowed) {
        this.clAppNotAllowed = clAppNotAllowed;
    }

    /**
     * 获取是否启用状态检查
     *
     * @return 是否启用状态检查 0:允许 1:不允许
     */
    public byte getStatusCheck() {
        return statusCheck;
    }

    /**
     * 设置是否启用状态检查
     *
     * @param statusCheck 是否启用状态检查 0:允许 1:不允许
     */
    public void setStatusCheck(byte statusCheck) {
        this.statusCheck = statusCheck;
    }

    /**
     * 获取是否有非接最低限额
     *
     * @return 是否有非接最低限额，0x01表示有，0x00表示无
     */
    public byte getHasFloorLimit() {
        return hasFloorLimit;
    }

    /**
     * 设置是否有非接最低限额
     *
     * @param hasFloorLimit 是否有非接最低限额，0x01表示有，0x00表示无
     */
    public void setHasFloorLimit(byte hasFloorLimit) {
        this.hasFloorLimit = hasFloorLimit;
    }

    /**
     * 获取保留字段
     *
     * @return 保留字段
     */
    public byte getReserved1q() {
        return reserved1q;
    }

    /**
     * 设置保留字段
     *
     * @param reserved1q 保留字段
     */
    public void setReserved1q(byte reserved1q) {
        this.reserved1q = reserved1q;
    }

    /**
     * 获取保留参数
     *
     * @return 保留参数
     */
    public byte[] getReserved() {
        return reserved;
    }

    /**
     * 设置保留参数
     *
     * @param reserved 保留参数
     */
    public void setReserved(byte[] reserved) {
        // Must be exactly 112 bytes, the width from offset 336 to the end of the layout.
        if (reserved == null || reserved.length != 112) {
            return;
        }
        this.reserved = reserved;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Arrays come back at whatever
     * length the sender held, without the setters' checks. Amounts keep all 64 bits, unlike the
     * fixed layout.
     */
    protected EmvAppList(Parcel in) {
        aid = ParcelableUtil.readByteArray(in);
        aidLen = in.readByte();
        version = ParcelableUtil.readByteArray(in);
        selFlag = in.readByte();
        floorLimit = in.readLong();
        threshold = in.readLong();
        targetPer = in.readByte();
        maxTargetPer = in.readByte();
        floorLimitCheck = in.readByte();
        randTransSel = in.readByte();
        velocityCheck = in.readByte();
        tacDenial = ParcelableUtil.readByteArray(in);
        tacOnline = ParcelableUtil.readByteArray(in);
        tacDefault = ParcelableUtil.readByteArray(in);
        riskManData = ParcelableUtil.readByteArray(in);
        dDOL = ParcelableUtil.readByteArray(in);
        tDOL = ParcelableUtil.readByteArray(in);
        termFloorLimit = in.readLong();
        transLimit = in.readLong();
        cvmLimit = in.readLong();
        ttq = ParcelableUtil.readByteArray(in);
        clAppNotAllowed = in.readByte();
        statusCheck = in.readByte();
        hasFloorLimit = in.readByte();
        reserved1q = in.readByte();
        reserved = ParcelableUtil.readByteArray(in);
    }

    /**
     * Order here must match the Parcel constructor field by field; a new field has to be inserted
     * at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, aid);
        dest.writeByte(aidLen);
        ParcelableUtil.writeByteArray(dest, version);
        dest.writeByte(selFlag);
        // Amounts travel as full longs in the parcel, so a value wider than 32 bits survives
        // parcelling but not packet.
        dest.writeLong(floorLimit);
        dest.writeLong(threshold);
        dest.writeByte(targetPer);
        dest.writeByte(maxTargetPer);
        dest.writeByte(floorLimitCheck);
        dest.writeByte(randTransSel);
        dest.writeByte(velocityCheck);
        ParcelableUtil.writeByteArray(dest, tacDenial);
        ParcelableUtil.writeByteArray(dest, tacOnline);
        ParcelableUtil.writeByteArray(dest, tacDefault);
        ParcelableUtil.writeByteArray(dest, riskManData);
        ParcelableUtil.writeByteArray(dest, dDOL);
        ParcelableUtil.writeByteArray(dest, tDOL);
        dest.writeLong(termFloorLimit);
        dest.writeLong(transLimit);
        dest.writeLong(cvmLimit);
        ParcelableUtil.writeByteArray(dest, ttq);
        dest.writeByte(clAppNotAllowed);
        dest.writeByte(statusCheck);
        dest.writeByte(hasFloorLimit);
        dest.writeByte(reserved1q);
        ParcelableUtil.writeByteArray(dest, reserved);
    }

    /**
     * Zero means the flattened object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates.
     */
    public static final Creator<EmvAppList> CREATOR = new Creator<EmvAppList>() {
        @Override
        public EmvAppList createFromParcel(Parcel in) {
            return new EmvAppList(in);
        }

        @Override
        public EmvAppList[] newArray(int size) {
            return new EmvAppList[size];
        }
    };
}
