/*
 * Holds one contactless application parameter record as typed fields and converts it in both
 * directions: parse splits a fixed 326-byte buffer into the fields by offset, and packet writes
 * the same fields back in the same order. Setters for array fields accept only arrays of the
 * declared size, so packet keeps the field layout that parse expects. The Parcel constructor and
 * writeToParcel form a separate path that lets the record cross process boundaries. They share the
 * field order, but they carry the four limits as longs instead of the 4-byte form used in the
 * buffer.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PayPassAppList implements Parcelable {
    /**
     * Sum of all field widths in the buffer layout: 2+16+1+2+9 bytes, six single bytes, four
     * 4-byte limits, three 6-byte TACs, then 128 and 128 bytes, giving 326.
     */
    public final static int TOTAL_SIZE = 326;

    /**
     * Array fields start at their buffer width, so a record that was never parsed or set still
     * packs every array at full width.
     */
    private byte[] version = new byte[2];
    private byte[] aid = new byte[16];
    private byte aidLen;
    private byte[] magStripeAVN = new byte[2];
    private byte[] riskManData = new byte[9];
    private byte kernelID;
    private byte kernelConfig;
    private byte cvmCapabilityCVM;
    private byte cvmCapabilityNoCVM;
    private byte magCVMCapabilityCVM;
    private byte magCVMCapabilityNoCVM;
    private long transLimitODCVM;
    private long transLimitNoODCVM;
    private long cvmLimit;
    private long floorLimit;
    private byte[] tacDenial = new byte[6];
    private byte[] tacOnline = new byte[6];
    private byte[] tacDefault = new byte[6];
    private byte[] uDOL = new byte[128];
    private byte[] reserved = new byte[128];

    public PayPassAppList() {
    }

    /**
     * Does nothing when the input is null or shorter than TOTAL_SIZE, and every field keeps its
     * previous value. Bytes past offset 326 are ignored.
     */
    public void parse(byte[] result) {
        if (result == null || result.length < TOTAL_SIZE) {
            return;
        }
        // Each subByteArray call takes a begin and an end offset, and each field starts where the
        // previous one ends. For example, aid spans 2 to 18, which is its 16 bytes, so aidLen sits
        // at index 18.
        version = HexUtil.subByteArray(result, 0, 2);
        aid = HexUtil.subByteArray(result, 2, 18);
        aidLen = result[18];
        magStripeAVN = HexUtil.subByteArray(result, 19, 21);
        riskManData = HexUtil.subByteArray(result, 21, 30);
        kernelID = result[30];
        kernelConfig = result[31];
        cvmCapabilityCVM = result[32];
        cvmCapabilityNoCVM = result[33];
        magCVMCapabilityCVM = result[34];
        magCVMCapabilityNoCVM = result[35];
        // The four limits are 4-byte fields at offsets 36, 40, 44 and 48, each decoded with
        // bytes2int before being stored in a long.
        transLimitODCVM = HexUtil.bytes2int(HexUtil.subByteArray(result, 36, 40), false);
        transLimitNoODCVM = HexUtil.bytes2int(HexUtil.subByteArray(result, 40, 44), false);
        cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(result, 44, 48), false);
        floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(result, 48, 52), false);
        tacDenial = HexUtil.subByteArray(result, 52, 58);
        tacOnline = HexUtil.subByteArray(result, 58, 64);
        tacDefault = HexUtil.subByteArray(result, 64, 70);
        uDOL = HexUtil.subByteArray(result, 70, 198);
        // reserved takes the final 128 bytes, from 198 up to TOTAL_SIZE.
        reserved = HexUtil.subByteArray(result, 198, TOTAL_SIZE);
    }

    /**
     * Writes the fields in the same order and widths that parse reads them, so parse(packet())
     * gives back the same values as long as every array keeps its declared size and each limit
     * fits in an int.
     */
    public byte[] packet() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            // The try block is required because OutputStream.write(byte[]) declares IOException,
            // even though this stream is in memory.
            bout.write(version);
            bout.write(aid);
            // write(int) keeps only the low 8 bits, so each single-byte field adds exactly one
            // byte.
            bout.write(aidLen & 0xff);
            bout.write(magStripeAVN);
            bout.write(riskManData);
            bout.write(kernelID & 0xff);
            bout.write(kernelConfig & 0xff);
            bout.write(cvmCapabilityCVM & 0xff);
            bout.write(cvmCapabilityNoCVM & 0xff);
            bout.write(magCVMCapabilityCVM & 0xff);
            bout.write(magCVMCapabilityNoCVM & 0xff);
            // The narrowing cast keeps the low 32 bits of each long limit, which matches the
            // 4-byte width that parse reads back.
            bout.write(HexUtil.int2bytes((int) transLimitODCVM, false));
            bout.write(HexUtil.int2bytes((int) transLimitNoODCVM, false));
            bout.write(HexUtil.int2bytes((int) cvmLimit, false));
            bout.write(HexUtil.int2bytes((int) floorLimit, false));
            bout.write(tacDenial);
            bout.write(tacOnline);
            bout.write(tacDefault);
            bout.write(uDOL);
            bout.write(reserved);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bout.toByteArray();
    }

    /**
     * Returns the stored array itself, so writing into it changes what packet and writeToParcel
     * emit.
     */
    public byte[] getVersion() {
        return version;
    }

    /**
     * Null or wrong-length input is ignored without any signal. An accepted array is stored by
     * reference, so later changes by the caller show up in the record. Every other fixed-size
     * array setter here applies the same check with its own width.
     */
    public void setVersion(byte[] version) {
        if (version != null && version.length == 2) {
            this.version = version;
        }
    }

    public byte[] getAid() {
        return aid;
    }

    public void setAid(byte[] aid) {
        if (aid != null && aid.length == 16) {
            this.aid = aid;
        }
    }

    public byte getAidLen() {
        return aidLen;
    }

    /**
     * Stored with no check against the 16-byte aid buffer.
     */
    public void setAidLen(byte aidLen) {
        this.aidLen = aidLen;
    }

    public byte[] getMagStripeAVN() {
        return magStripeAVN;
    }

    public void setMagStripeAVN(byte[] magStripeAVN) {
        if (magStripeAVN != null && magStripeAVN.length == 2) {
            this.magStripeAVN = magStripeAVN;
        }
    }

    public byte[] getRiskManData() {
        return riskManData;
    }

    public void setRiskManData(byte[] riskManData) {
        if (riskManData != null && riskManData.length == 9) {
            this.riskManData = riskManData;
        }
    }

    public byte getKernelID() {
        return kernelID;
    }

    public void setKernelID(byte kernelID) {
        this.kernelID = kernelID;
    }

    public byte getKernelConfig() {
        return kernelConfig;
    }

    public void setKernelConfig(byte kernelConfig) {
        this.kernelConfig = kernelConfig;
    }

    public byte getCvmCapabilityCVM() {
        return cvmCapabilityCVM;
    }

    public void setCvmCapabilityCVM(byte cvmCapabilityCVM) {
        this.cvmCapabilityCVM = cvmCapabilityCVM;
    }

    public byte getCvmCapabilityNoCVM() {
        return cvmCapabilityNoCVM;
    }

    public void setCvmCapabilityNoCVM(byte cvmCapabilityNoCVM) {
        this.cvmCapabilityNoCVM = cvmCapabilityNoCVM;
    }

    public byte getMagCVMCapabilityCVM() {
        return magCVMCapabilityCVM;
    }

    public void setMagCVMCapabilityCVM(byte magCVMCapabilityCVM) {
        this.magCVMCapabilityCVM = magCVMCapabilityCVM;
    }

    public byte getMagCVMCapabilityNoCVM() {
        return magCVMCapabilityNoCVM;
    }

    public void setMagCVMCapabilityNoCVM(byte magCVMCapabilityNoCVM) {
        this.magCVMCapabilityNoCVM = magCVMCapabilityNoCVM;
    }

    public long getTransLimitODCVM() {
        return transLimitODCVM;
    }

    /**
     * Any long is accepted here, but packet emits only its low 32 bits.
     */
    public void setTransLimitODCVM(long transLimitODCVM) {
        this.transLimitODCVM = transLimitODCVM;
    }

    public long getTransLimitNoODCVM() {
        return transLimitNoODCVM;
    }

    public void setTransLimitNoODCVM(long transLimitNoODCVM) {
        this.transLimitNoODCVM = transLimitNoODCVM;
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

    public byte[] getTacDenial() {
        return tacDenial;
    }

    public void setTacDenial(byte[] tacDenial) {
        if (tacDenial != null && tacDenial.length == 6) {
            this.tacDenial = tacDenial;
        }
    }

    public byte[] getTacOnline() {
        return tacOnline;
    }

    public void setTacOnline(byte[] tacOnline) {
        if (tacOnline != null && tacOnline.length == 6) {
            this.tacOnline = tacOnline;
        }
    }

    public byte[] getTacDefault() {
        return tacDefault;
    }

    public void setTacDefault(byte[] tacDefault) {
        if (tacDefault != null && tacDefault.length == 6) {
            this.tacDefault = tacDefault;
        }
    }

    public byte[] getuDOL() {
        return uDOL;
    }

    /**
     * uDOL and reserved each require exactly 128 bytes, matching offsets 70 to 198 and 198 to 326.
     */
    public void setuDOL(byte[] uDOL) {
        if (uDOL != null && uDOL.length == 128) {
            this.uDOL = uDOL;
        }
    }

    public byte[] getReserved() {
        return reserved;
    }

    public void setReserved(byte[] reserved) {
        if (reserved != null && reserved.length == 128) {
            this.reserved = reserved;
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or every later field would be read out of place. Arrays come back at
     * whatever length was written, without the setters' size checks.
     */
    protected PayPassAppList(Parcel in) {
        version = ParcelableUtil.readByteArray(in);
        aid = ParcelableUtil.readByteArray(in);
        aidLen = in.readByte();
        magStripeAVN = ParcelableUtil.readByteArray(in);
        riskManData = ParcelableUtil.readByteArray(in);
        kernelID = in.readByte();
        kernelConfig = in.readByte();
        cvmCapabilityCVM = in.readByte();
        cvmCapabilityNoCVM = in.readByte();
        magCVMCapabilityCVM = in.readByte();
        magCVMCapabilityNoCVM = in.readByte();
        transLimitODCVM = in.readLong();
        transLimitNoODCVM = in.readLong();
        cvmLimit = in.readLong();
        floorLimit = in.readLong();
        tacDenial = ParcelableUtil.readByteArray(in);
        tacOnline = ParcelableUtil.readByteArray(in);
        tacDefault = ParcelableUtil.readByteArray(in);
        uDOL = ParcelableUtil.readByteArray(in);
        reserved = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, version);
        ParcelableUtil.writeByteArray(dest, aid);
        dest.writeByte(aidLen);
        ParcelableUtil.writeByteArray(dest, magStripeAVN);
        ParcelableUtil.writeByteArray(dest, riskManData);
        dest.writeByte(kernelID);
        dest.writeByte(kernelConfig);
        dest.writeByte(cvmCapabilityCVM);
        dest.writeByte(cvmCapabilityNoCVM);
        dest.writeByte(magCVMCapabilityCVM);
        dest.writeByte(magCVMCapabilityNoCVM);
        // On this path the limits go out as full longs, unlike packet, so none of their bits are
        // dropped.
        dest.writeLong(transLimitODCVM);
        dest.writeLong(transLimitNoODCVM);
        dest.writeLong(cvmLimit);
        dest.writeLong(floorLimit);
        ParcelableUtil.writeByteArray(dest, tacDenial);
        ParcelableUtil.writeByteArray(dest, tacOnline);
        ParcelableUtil.writeByteArray(dest, tacDefault);
        ParcelableUtil.writeByteArray(dest, uDOL);
        ParcelableUtil.writeByteArray(dest, reserved);
    }

    @Override
    public int describeContents() {
        // Zero because only plain values are written, no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor and
     * to allocate typed arrays.
     */
    public static final Creator<PayPassAppList> CREATOR = new Creator<PayPassAppList>() {
        @Override
        public PayPassAppList createFromParcel(Parcel in) {
            return new PayPassAppList(in);
        }

        @Override
        public PayPassAppList[] newArray(int size) {
            return new PayPassAppList[size];
        }
    };
}
