/*
 * Holds terminal settings for a qPBOC transaction and converts them between a fixed 147-byte
 * block, individual fields and an Android Parcel. parse fills the fields from a block, and packet
 * rebuilds a block in the same layout and order. The array setters keep the fixed widths that the
 * block layout depends on. The Parcel path writes fields in one order and reads them back in that
 * same order.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * qpboc终端参数
 */
public class QpbocTermParam implements Parcelable {
    /**
     * Block length is 3 capability bytes, 5 extended-capability bytes, seven one-byte flags, 4 TTQ
     * bytes and 128 reserved bytes: 3+5+7+4+128 = 147.
     */
    public static final int TOTAL_SIZE = 3 + 5 + 1 * 7 + 4 + 128;

    /** 3字节终端参数 */
    private byte[] capability = new byte[3];
    /** 5字节终端参数 */
    private byte[] exCapability = new byte[5];
    /** 是否查找黑名单 1-是 0-否*/
    private byte checkBlacklist;
    /** 是否强制联机 1-是 0-否*/
    private byte forceOnline;
    /** 是否获取联机pin 1-是 0-否*/
    private byte getDataPIN;
    /** 允许应用选择账户类型 1-是 0-否*/
    private byte supportAccTypeSel;
    /** 是否支持电子现金 1-是 0-否*/
    private byte termIsSupEct;
    /** 支持持卡人证明国密算法 1-是 0-否 */
    private byte supportSM;
    /** 不支持输密与补偿；1支持, 0不支持 */
    private byte notSupportCVM;
    /** 终端交易类型TTQ（9F66，4字节） */
    private byte[] ttq = new byte[4];
    /** 保留供扩展 */
    private byte[] reserved = new byte[128];

    public QpbocTermParam() {
    }

    /**
     * A null input, or one shorter than 147 bytes, is ignored without any error, and every field
     * keeps its prior value. Longer input is accepted, and this method reads nothing past offset
     * 147.
     */
    public void parse(byte[] value) {
        if(value == null || value.length < TOTAL_SIZE) {
            return;
        }
        
        // Slices are taken by start and end offset: 0 to 3 for capability and 3 to 8 for extended
        // capability. Each of the seven flags after them takes a single byte.
        capability = HexUtil.subByteArray(value, 0, 3);
        exCapability = HexUtil.subByteArray(value, 3, 8);
        checkBlacklist = value[8];
        forceOnline = value[9];
        getDataPIN = value[10];
        supportAccTypeSel = value[11];
        termIsSupEct = value[12];
        supportSM = value[13];
        notSupportCVM = value[14];
        // TTQ occupies offsets 15 to 19 and the reserved area 19 to 147, so the seven flags fill
        // exactly offsets 8 through 14.
        ttq = HexUtil.subByteArray(value, 15, 19);
        reserved = HexUtil.subByteArray(value, 19, TOTAL_SIZE);
    }

    /**
     * Appends the fields in parse order. The result is 147 bytes long only while each array has
     * its default width. The setters preserve those widths, but arrays read from a Parcel take
     * whatever length ParcelableUtil returns.
     */
    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            bout.write(capability);
            bout.write(exCapability);
            // Masking passes each flag as a value from 0 to 255; write(int) keeps only the low
            // eight bits in either case.
            bout.write(checkBlacklist & 0xff);
            bout.write(forceOnline & 0xff);
            bout.write(getDataPIN & 0xff);
            bout.write(supportAccTypeSel & 0xff);
            bout.write(termIsSupEct & 0xff);
            bout.write(supportSM & 0xff);
            bout.write(notSupportCVM & 0xff);
            bout.write(ttq);
            bout.write(reserved);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return bout.toByteArray();
    }

    public byte[] getCapability() {
        return capability;
    }

    /**
     * A null or wrongly sized array is ignored, and the old value is kept. An accepted array is
     * stored by reference, so later changes the caller makes to it also show up here and in the
     * output of packet.
     */
    public void setCapability(byte[] capability) {
        if (capability == null || capability.length != 3) {
            return;
        }
        this.capability = capability;
    }

    public byte[] getExCapability() {
        return exCapability;
    }

    public void setExCapability(byte[] exCapability) {
        if (exCapability == null || exCapability.length != 5) {
            return;
        }
        this.exCapability = exCapability;
    }

    public byte getCheckBlacklist() {
        return checkBlacklist;
    }

    public void setCheckBlacklist(byte checkBlacklist) {
        this.checkBlacklist = checkBlacklist;
    }

    public byte getForceOnline() {
        return forceOnline;
    }

    public void setForceOnline(byte forceOnline) {
        this.forceOnline = forceOnline;
    }

    public byte getGetDataPIN() {
        return getDataPIN;
    }

    public void setGetDataPIN(byte getDataPIN) {
        this.getDataPIN = getDataPIN;
    }

    public byte getSupportAccTypeSel() {
        return supportAccTypeSel;
    }

    public void setSupportAccTypeSel(byte supportAccTypeSel) {
        this.supportAccTypeSel = supportAccTypeSel;
    }

    public byte getTermIsSupEct() {
        return termIsSupEct;
    }

    public void setTermIsSupEct(byte termIsSupEct) {
        this.termIsSupEct = termIsSupEct;
    }

    public byte getSupportSM() {
        return supportSM;
    }

    public void setSupportSM(byte supportSM) {
        this.supportSM = supportSM;
    }

    public byte getNotSupportCVM() {
        return notSupportCVM;
    }

    public void setNotSupportCVM(byte notSupportCVM) {
        this.notSupportCVM = notSupportCVM;
    }

    public byte[] getTtq() {
        return ttq;
    }

    public void setTtq(byte[] ttq) {
        if (ttq == null || ttq.length != 4) {
            return;
        }
        this.ttq = ttq;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public void setReserved(byte[] reserved) {
        if (reserved == null || reserved.length != 128) {
            return;
        }
        this.reserved = reserved;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later field.
     */
    protected QpbocTermParam(Parcel in) {
        capability = ParcelableUtil.readByteArray(in);
        exCapability = ParcelableUtil.readByteArray(in);
        checkBlacklist = in.readByte();
        forceOnline = in.readByte();
        getDataPIN = in.readByte();
        supportAccTypeSel = in.readByte();
        termIsSupEct = in.readByte();
        supportSM = in.readByte();
        notSupportCVM = in.readByte();
        ttq = ParcelableUtil.readByteArray(in);
        reserved = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, capability);
        ParcelableUtil.writeByteArray(dest, exCapability);
        dest.writeByte(checkBlacklist);
        dest.writeByte(forceOnline);
        dest.writeByte(getDataPIN);
        dest.writeByte(supportAccTypeSel);
        dest.writeByte(termIsSupEct);
        dest.writeByte(supportSM);
        dest.writeByte(notSupportCVM);
        ParcelableUtil.writeByteArray(dest, ttq);
        ParcelableUtil.writeByteArray(dest, reserved);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QpbocTermParam> CREATOR = new Creator<QpbocTermParam>() {
        @Override
        public QpbocTermParam createFromParcel(Parcel in) {
            return new QpbocTermParam(in);
        }

        @Override
        public QpbocTermParam[] newArray(int size) {
            return new QpbocTermParam[size];
        }
    };
}
