/*
 * Holds a fixed 148-byte block of terminal settings as separate fields and converts it in both
 * directions. parse() splits a raw buffer into the fields at fixed offsets, and packet() joins
 * them back in the same order. The Parcel constructor and writeToParcel() carry the same fields
 * across Android IPC. All four paths rely on one field order, so adding, removing or resizing a
 * field means changing parse(), packet(), the Parcel constructor, writeToParcel() and TOTAL_SIZE
 * together. The array setters keep each array at its fixed length by ignoring any other input.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class EmvTermParam implements Parcelable {
    /**
     * Sum of the field widths: 3 + 5 + five single bytes + 3 + 4 + four single bytes + 124 = 148.
     * parse() refuses shorter input, and packet() yields this many bytes when every array has its
     * fixed length.
     */
    public static final int TOTAL_SIZE = 148;

    private byte[] capability;
    private byte[] exCapability;
    private byte checkBlacklist;
    private byte forceOnline;
    private byte getDataPIN;
    private byte supportAccTypeSel;
    private byte supportPSESel;
    private byte[] reserved2;
    private byte[] ttq;
    private byte termIsSupEct;
    private byte supportSM;
    private byte notSupportCVM;
    private byte reserved2q;
    private byte[] reservedTerm;

    /**
     * Presizes every array field to its wire width, filled with zeros, so packet() on a fresh
     * object yields 148 zero bytes; the single-byte fields start at 0.
     */
    public EmvTermParam() {
        this.capability = new byte[3];
        this.exCapability = new byte[5];
        this.reserved2 = new byte[3];
        this.ttq = new byte[4];
        this.reservedTerm = new byte[124];
    }

    /**
     * Reads fields at fixed offsets: capability 0–2, exCapability 3–7, five flags 8–12, reserved2
     * 13–15, ttq 16–19, four flags 20–23 and reservedTerm 24–147. Null or shorter input returns
     * without changing any field, and bytes past 148 are ignored.
     */
    public void parse(byte[] data) {
        if (data == null || data.length < TOTAL_SIZE) return;
        int offset = 0;
        // offset advances by each field's width right after that field is read, so the order of
        // these lines is the layout itself; moving one line shifts every later field.
        capability = HexUtil.subByteArray(data, offset, offset + 3); offset += 3;
        exCapability = HexUtil.subByteArray(data, offset, offset + 5); offset += 5;
        checkBlacklist = data[offset++];
        forceOnline = data[offset++];
        getDataPIN = data[offset++];
        supportAccTypeSel = data[offset++];
        supportPSESel = data[offset++];
        reserved2 = HexUtil.subByteArray(data, offset, offset + 3); offset += 3;
        ttq = HexUtil.subByteArray(data, offset, offset + 4); offset += 4;
        termIsSupEct = data[offset++];
        supportSM = data[offset++];
        notSupportCVM = data[offset++];
        reserved2q = data[offset++];
        // The last field ends at offset 148, which is why the length check above uses TOTAL_SIZE.
        reservedTerm = HexUtil.subByteArray(data, offset, offset + 124);
    }

    /**
     * Writes the fields in the same order parse() reads them, so the output can be fed back to
     * parse().
     */
    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            bout.write(capability);
            bout.write(exCapability);
            // Masking turns the signed byte into 0–255, for example (byte)0x80 becomes 128, and
            // write(int) emits that value as the single byte 0x80.
            bout.write(checkBlacklist & 0xFF);
            bout.write(forceOnline & 0xFF);
            bout.write(getDataPIN & 0xFF);
            bout.write(supportAccTypeSel & 0xFF);
            bout.write(supportPSESel & 0xFF);
            bout.write(reserved2);
            bout.write(ttq);
            bout.write(termIsSupEct & 0xFF);
            bout.write(supportSM & 0xFF);
            bout.write(notSupportCVM & 0xFF);
            bout.write(reserved2q & 0xFF);
            bout.write(reservedTerm);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bout.toByteArray();
    }

    public byte[] getCapability() {
        return capability;
    }

    /**
     * Ignores null or any length other than 3 and keeps the previous array. The given array is
     * stored as is, so later changes by the caller show up in packet().
     */
    public void setCapability(byte[] capability) {
        if (capability == null || capability.length != 3) return;
        this.capability = capability;
    }

    public byte[] getExCapability() {
        return exCapability;
    }

    /**
     * Same rule as setCapability, with a required length of 5.
     */
    public void setExCapability(byte[] exCapability) {
        if (exCapability == null || exCapability.length != 5) return;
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

    public byte getSupportPSESel() {
        return supportPSESel;
    }

    public void setSupportPSESel(byte supportPSESel) {
        this.supportPSESel = supportPSESel;
    }

    public byte[] getReserved2() {
        return reserved2;
    }

    public void setReserved2(byte[] reserved2) {
        // Accepts only a 3-byte array; anything else leaves the field unchanged.
        if (reserved2 == null || reserved2.length != 3) return;
        this.reserved2 = reserved2;
    }

    public byte[] getTtq() {
        return ttq;
    }

    public void setTtq(byte[] ttq) {
        // Accepts only a 4-byte array; anything else leaves the field unchanged.
        if (ttq == null || ttq.length != 4) return;
        this.ttq = ttq;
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

    public byte getReserved2q() {
        return reserved2q;
    }

    public void setReserved2q(byte reserved2q) {
        this.reserved2q = reserved2q;
    }

    public byte[] getReservedTerm() {
        return reservedTerm;
    }

    public void setReservedTerm(byte[] reservedTerm) {
        // Accepts only a 124-byte array, which keeps packet() at TOTAL_SIZE.
        if (reservedTerm == null || reservedTerm.length != 124) return;
        this.reservedTerm = reservedTerm;
    }

    /**
     * Reads fields in exactly the order writeToParcel() writes them; any mismatch would shift
     * every later value.
     */
    protected EmvTermParam(Parcel in) {
        capability = ParcelableUtil.readByteArray(in);
        exCapability = ParcelableUtil.readByteArray(in);
        checkBlacklist = in.readByte();
        forceOnline = in.readByte();
        getDataPIN = in.readByte();
        supportAccTypeSel = in.readByte();
        supportPSESel = in.readByte();
        reserved2 = ParcelableUtil.readByteArray(in);
        ttq = ParcelableUtil.readByteArray(in);
        termIsSupEct = in.readByte();
        supportSM = in.readByte();
        notSupportCVM = in.readByte();
        reserved2q = in.readByte();
        reservedTerm = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, capability);
        ParcelableUtil.writeByteArray(dest, exCapability);
        dest.writeByte(checkBlacklist);
        dest.writeByte(forceOnline);
        dest.writeByte(getDataPIN);
        dest.writeByte(supportAccTypeSel);
        dest.writeByte(supportPSESel);
        ParcelableUtil.writeByteArray(dest, reserved2);
        ParcelableUtil.writeByteArray(dest, ttq);
        dest.writeByte(termIsSupEct);
        dest.writeByte(supportSM);
        dest.writeByte(notSupportCVM);
        dest.writeByte(reserved2q);
        ParcelableUtil.writeByteArray(dest, reservedTerm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmvTermParam> CREATOR = new Creator<EmvTermParam>() {
        @Override
        public EmvTermParam createFromParcel(Parcel in) {
            return new EmvTermParam(in);
        }

        @Override
        public EmvTermParam[] newArray(int size) {
            return new EmvTermParam[size];
        }
    };
}
