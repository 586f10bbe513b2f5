/*
 * Holds a fixed 165-byte block of terminal parameters and converts it between three forms: a byte
 * image read by parse and rebuilt by packet, typed fields reached through getters and setters, and
 * an Android Parcel for passing the object between processes. parse and packet walk the same field
 * order at the same offsets, so packing right after parsing reproduces the first 165 bytes of the
 * input. The array setters accept only arrays of the declared width, which keeps packet's output
 * at TOTAL_SIZE. The Parcel constructor and writeToParcel follow their own shared order, and the
 * two must stay matched.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PayPassTermParam implements Parcelable {

    /**
     * This is the sum of all field widths: 1+1+5+1+1+2+3+1+1+21+2+2+2+2+1+2+1+6+6+104 = 165. parse
     * needs at least this many bytes, and packet emits this many while every array keeps its
     * declared width. Changing any width means changing this constant and every later offset in
     * parse.
     */
    public static final int TOTAL_SIZE = 165;

    private byte securityCapability; //1 Security Capability
    private byte cardDataInputCapability; //1 CardDataInputCapability
    /**
     * Multi-byte fields start as zero-filled arrays of their wire width, and byte fields default
     * to 0, so packet on a freshly constructed object emits 165 zero bytes.
     */
    private byte[] exCapability = new byte[5]; //5
    private byte transCategoryCode; //1 Transaction Category Code
    private byte maxTornTransNum; //1 MAXNumberOfTornTrans最大Torn数量
    private byte[] maxTornTransTime = new byte[2]; //2 MaxTornTransTime
    private byte[] messageHoldTime = new byte[3]; //3 MessageHoldTime
    private byte readBalanceBeforeGenAC; //1
    private byte readBalanceAfterGenAC; //1
    private byte[] merchantCustomData = new byte[21]; //21
    private byte[] expRRTCAPDU = new byte[2]; //2
    private byte[] expRRTRAPDU = new byte[2]; //2
    private byte[] minRRTGrace = new byte[2]; //2
    private byte[] maxRRTGrace = new byte[2]; //2
    private byte rrtThresholdM; //1
    private byte[] rrtThresholdA = new byte[2]; //2
    private byte accountType; //1 账户类型
    private byte[] balanceBG = new byte[6]; //6 存储卡片余额
    private byte[] balanceAG = new byte[6]; //6 存储卡片余额
    /**
     * Padding that fills the block out to 165 bytes; it is carried through parse, packet and the
     * Parcel without being interpreted.
     */
    private byte[] reserved = new byte[104]; //104 预留：默认为0

    public PayPassTermParam() {
    }

    /**
     * Copies each field from its fixed offset. Null input, or input shorter than TOTAL_SIZE,
     * returns without touching any field and without reporting an error, so a caller cannot tell a
     * rejected block from an accepted one. Bytes past offset 164 are ignored.
     */
    public void parse(byte[] data) {

        if (data == null) {
            return;
        }

        if (data.length < TOTAL_SIZE) {
            return;
        }

        securityCapability = data[0];
        cardDataInputCapability = data[1];
        // Each bounds pair matches its field's declared width as start and end-exclusive, e.g. 2
        // and 7 give the five bytes at offsets 2..6. Each slice starts where the previous field
        // ended.
        exCapability = HexUtil.subByteArray(data, 2, 7);
        transCategoryCode = data[7];
        maxTornTransNum = data[8];
        maxTornTransTime = HexUtil.subByteArray(data, 9, 11);
        messageHoldTime = HexUtil.subByteArray(data, 11, 14);
        readBalanceBeforeGenAC = data[14];
        readBalanceAfterGenAC = data[15];
        merchantCustomData = HexUtil.subByteArray(data, 16, 37);
        expRRTCAPDU = HexUtil.subByteArray(data, 37, 39);
        expRRTRAPDU = HexUtil.subByteArray(data, 39, 41);
        minRRTGrace = HexUtil.subByteArray(data, 41, 43);
        maxRRTGrace = HexUtil.subByteArray(data, 43, 45);
        rrtThresholdM = data[45];
        rrtThresholdA = HexUtil.subByteArray(data, 46, 48);
        accountType = data[48];
        balanceBG = HexUtil.subByteArray(data, 49, 55);
        balanceAG = HexUtil.subByteArray(data, 55, 61);
        // The slice covers offsets 61 through 164, which is 104 bytes, and closes the block at
        // TOTAL_SIZE.
        reserved = HexUtil.subByteArray(data, 61, TOTAL_SIZE);
    }

    /**
     * Writes the fields in exactly the order and widths that parse reads them, so the output
     * length is the sum of the arrays as they currently stand. That sum is 165 while each array
     * keeps its declared width.
     */
    public byte[] packet() {

        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        try {
            // write(int) emits only the low eight bits, so the 0xFF mask turns a negative byte
            // such as (byte)0x9F = -97 into 159 without changing the byte that is written.
            bout.write(securityCapability & 0xFF);
            bout.write(cardDataInputCapability & 0xFF);
            bout.write(exCapability);
            bout.write(transCategoryCode & 0xFF);
            bout.write(maxTornTransNum & 0xFF);
            bout.write(maxTornTransTime);
            bout.write(messageHoldTime);
            bout.write(readBalanceBeforeGenAC & 0xFF);
            bout.write(readBalanceAfterGenAC & 0xFF);
            bout.write(merchantCustomData);
            bout.write(expRRTCAPDU);
            bout.write(expRRTRAPDU);
            bout.write(minRRTGrace);
            bout.write(maxRRTGrace);
            bout.write(rrtThresholdM & 0xFF);
            bout.write(rrtThresholdA);
            bout.write(accountType & 0xFF);
            bout.write(balanceBG);
            bout.write(balanceAG);
            bout.write(reserved);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bout.toByteArray();
    }

    public byte getSecurityCapability() {
        return securityCapability;
    }

    public void setSecurityCapability(byte securityCapability) {
        this.securityCapability = securityCapability;
    }

    public byte getCardDataInputCapability() {
        return cardDataInputCapability;
    }

    public void setCardDataInputCapability(byte cardDataInputCapability) {
        this.cardDataInputCapability = cardDataInputCapability;
    }

    /**
     * Returns the internal array itself, so writing into the returned array changes what packet
     * and writeToParcel emit.
     */
    public byte[] getExCapability() {
        return exCapability;
    }

    /**
     * A null array, or one that is not exactly 5 bytes long, is ignored silently and the old value
     * is kept. An accepted array is stored by reference, not copied, so later changes the caller
     * makes to it show through. Every other array setter follows this same rule with its own
     * width.
     */
    public void setExCapability(byte[] exCapability) {

        if (exCapability == null) {
            return;
        }

        if (exCapability.length != 5) {
            return;
        }

        this.exCapability = exCapability;
    }

    public byte getTransCategoryCode() {
        return transCategoryCode;
    }

    public void setTransCategoryCode(byte transCategoryCode) {
        this.transCategoryCode = transCategoryCode;
    }

    public byte getMaxTornTransNum() {
        return maxTornTransNum;
    }

    public void setMaxTornTransNum(byte maxTornTransNum) {
        this.maxTornTransNum = maxTornTransNum;
    }

    public byte[] getMaxTornTransTime() {
        return maxTornTransTime;
    }

    public void setMaxTornTransTime(byte[] maxTornTransTime) {

        if (maxTornTransTime == null) {
            return;
        }

        if (maxTornTransTime.length != 2) {
            return;
        }

        this.maxTornTransTime = maxTornTransTime;
    }

    public byte[] getMessageHoldTime() {
        return messageHoldTime;
    }

    public void setMessageHoldTime(byte[] messageHoldTime) {

        if (messageHoldTime == null) {
            return;
        }

        if (messageHoldTime.length != 3) {
            return;
        }

        this.messageHoldTime = messageHoldTime;
    }

    public byte getReadBalanceBeforeGenAC() {
        return readBalanceBeforeGenAC;
    }

    public void setReadBalanceBeforeGenAC(byte readBalanceBeforeGenAC) {
        this.readBalanceBeforeGenAC = readBalanceBeforeGenAC;
    }

    public byte getReadBalanceAfterGenAC() {
        return readBalanceAfterGenAC;
    }

    public void setReadBalanceAfterGenAC(byte readBalanceAfterGenAC) {
        this.readBalanceAfterGenAC = readBalanceAfterGenAC;
    }

    public byte[] getMerchantCustomData() {
        return merchantCustomData;
    }

    public void setMerchantCustomData(byte[] merchantCustomData) {

        if (merchantCustomData == null) {
            return;
        }

        if (merchantCustomData.length != 21) {
            return;
        }

        this.merchantCustomData = merchantCustomData;
    }

    public byte[] getExpRRTCAPDU() {
        return expRRTCAPDU;
    }

    public void setExpRRTCAPDU(byte[] expRRTCAPDU) {
        if (expRRTCAPDU == null) {
            return;
        }

        if (expRRTCAPDU.length != 2) {
            return;
        }

        this.expRRTCAPDU = expRRTCAPDU;
    }

    public byte[] getExpRRTRAPDU() {
        return expRRTRAPDU;
    }

    public void setExpRRTRAPDU(byte[] expRRTRAPDU) {

        if (expRRTRAPDU == null) {
            return;
        }

        if (expRRTRAPDU.length != 2) {
            return;
        }

        this.expRRTRAPDU = expRRTRAPDU;
    }

    public byte[] getMinRRTGrace() {
        return minRRTGrace;
    }

    public void setMinRRTGrace(byte[] minRRTGrace) {

        if (minRRTGrace == null) {
            return;
        }

        if (minRRTGrace.length != 2) {
            return;
        }

        this.minRRTGrace = minRRTGrace;
    }

    public byte[] getMaxRRTGrace() {
        return maxRRTGrace;
    }

    public void setMaxRRTGrace(byte[] maxRRTGrace) {

        if (maxRRTGrace == null) {
            return;
        }

        if (maxRRTGrace.length != 2) {
            return;
        }

        this.maxRRTGrace = maxRRTGrace;
    }

    public byte getRrtThresholdM() {
        return rrtThresholdM;
    }

    public void setRrtThresholdM(byte rrtThresholdM) {
        this.rrtThresholdM = rrtThresholdM;
    }

    public byte[] getRrtThresholdA() {
        return rrtThresholdA;
    }

    public void setRrtThresholdA(byte[] rrtThresholdA) {

        if (rrtThresholdA == null) {
            return;
        }

        if (rrtThresholdA.length != 2) {
            return;
        }

        this.rrtThresholdA = rrtThresholdA;
    }

    public byte getAccountType() {
        return accountType;
    }

    public void setAccountType(byte accountType) {
        this.accountType = accountType;
    }

    public byte[] getBalanceBG() {
        return balanceBG;
    }

    public void setBalanceBG(byte[] balanceBG) {

        if (balanceBG == null) {
            return;
        }

        if (balanceBG.length != 6) {
            return;
        }

        this.balanceBG = balanceBG;
    }

    public byte[] getBalanceAG() {
        return balanceAG;
    }

    public void setBalanceAG(byte[] balanceAG) {

        if (balanceAG == null) {
            return;
        }

        if (balanceAG.length != 6) {
            return;
        }

        this.balanceAG = balanceAG;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public void setReserved(byte[] reserved) {
        if (reserved == null) {
            return;
        }

        if (reserved.length != 104) {
            return;
        }

        this.reserved = reserved;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Byte fields use single-byte
     * Parcel reads and arrays go through ParcelableUtil, so any reordering in one method must be
     * mirrored in the other, or every later field is read from the wrong position.
     */
    protected PayPassTermParam(Parcel in) {
        securityCapability = in.readByte();
        cardDataInputCapability = in.readByte();
        exCapability = ParcelableUtil.readByteArray(in);
        transCategoryCode = in.readByte();
        maxTornTransNum = in.readByte();
        maxTornTransTime = ParcelableUtil.readByteArray(in);
        messageHoldTime = ParcelableUtil.readByteArray(in);
        readBalanceBeforeGenAC = in.readByte();
        readBalanceAfterGenAC = in.readByte();
        merchantCustomData = ParcelableUtil.readByteArray(in);
        expRRTCAPDU = ParcelableUtil.readByteArray(in);
        expRRTRAPDU = ParcelableUtil.readByteArray(in);
        minRRTGrace = ParcelableUtil.readByteArray(in);
        maxRRTGrace = ParcelableUtil.readByteArray(in);
        rrtThresholdM = in.readByte();
        rrtThresholdA = ParcelableUtil.readByteArray(in);
        accountType = in.readByte();
        balanceBG = ParcelableUtil.readByteArray(in);
        balanceAG = ParcelableUtil.readByteArray(in);
        reserved = ParcelableUtil.readByteArray(in);

    }

    /**
     * Write order mirrors the Parcel constructor field for field; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(securityCapability);
        dest.writeByte(cardDataInputCapability);
        ParcelableUtil.writeByteArray(dest, exCapability);
        dest.writeByte(transCategoryCode);
        dest.writeByte(maxTornTransNum);
        ParcelableUtil.writeByteArray(dest, maxTornTransTime);
        ParcelableUtil.writeByteArray(dest, messageHoldTime);
        dest.writeByte(readBalanceBeforeGenAC);
        dest.writeByte(readBalanceAfterGenAC);
        ParcelableUtil.writeByteArray(dest, merchantCustomData);
        ParcelableUtil.writeByteArray(dest, expRRTCAPDU);
        ParcelableUtil.writeByteArray(dest, expRRTRAPDU);
        ParcelableUtil.writeByteArray(dest, minRRTGrace);
        ParcelableUtil.writeByteArray(dest, maxRRTGrace);
        dest.writeByte(rrtThresholdM);
        ParcelableUtil.writeByteArray(dest, rrtThresholdA);
        dest.writeByte(accountType);
        ParcelableUtil.writeByteArray(dest, balanceBG);
        ParcelableUtil.writeByteArray(dest, balanceAG);
        ParcelableUtil.writeByteArray(dest, reserved);
    }

    /**
     * Returns 0 under the Parcelable contract, since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<PayPassTermParam> CREATOR = new Creator<PayPassTermParam>() {
        @Override
        public PayPassTermParam createFromParcel(Parcel in) {
            return new PayPassTermParam(in);
        }

        @Override
        public PayPassTermParam[] newArray(int size) {
            return new PayPassTermParam[size];
        }
    };
}
