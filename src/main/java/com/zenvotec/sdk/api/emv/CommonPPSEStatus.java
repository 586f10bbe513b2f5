/*
 * Holds the outcome of building a contactless application list with PPSE: a status code, a
 * two-byte card status word, and a file control information template with its length. The object
 * moves between two encodings. One is a fixed 266-byte layout that parse reads and packet
 * produces. The other is an Android Parcel form written by writeToParcel and read back by the
 * Parcel constructor. In the fixed layout, retCode sits at [0,4), sw at [4,6), fciTemplateLen at
 * [6,10) and fciTemplate at [10,266).
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * PPSE建立应用列表，国际卡用到此接口，返回PPSE状态和FCI数据结构
 */
public class CommonPPSEStatus implements Parcelable {
    private int retCode; //返回状态
    private byte[] sw = new byte[2]; //卡返回的SW=9100时才返回FCI数据
    private int fciTemplateLen; //应用文件控制信息模板长度
    private byte[] fciTemplate = new byte[256]; //应用文件控制信息内容

    /**
     * 4 bytes of status + 2 bytes of SW + 4 bytes of length + 256 bytes of template = 266, which
     * is both the minimum length parse accepts and the end offset of the template slice.
     */
    public static final int TOTAL_SIZE = 4 + 2 + 4 + 256;

    public CommonPPSEStatus() {
    }

    /**
     * 从字节数组拷贝数据到字段中
     *
     * @param commonPPSEStatus 字节数组
     */
    public void parse(byte[] commonPPSEStatus) {
        // Null or short input returns without touching any field, so the previous values remain; a
        // 265-byte array changes nothing, while bytes past offset 266 in a longer array are simply
        // not read.
        if (commonPPSEStatus == null || commonPPSEStatus.length < TOTAL_SIZE) {
            return;
        }

        retCode = HexUtil.bytes2int(HexUtil.subByteArray(commonPPSEStatus, 0, 4), false);
        sw = HexUtil.subByteArray(commonPPSEStatus, 4, 6);
        // The length is taken from the buffer as is and is not checked against the template, which
        // is always copied whole at 256 bytes.
        fciTemplateLen = HexUtil.bytes2int(HexUtil.subByteArray(commonPPSEStatus, 6, 10), false);
        fciTemplate = HexUtil.subByteArray(commonPPSEStatus, 10, TOTAL_SIZE);
    }

    /**
     * 封装所有字段到字节数组中
     *
     * @return 字节数组
     */
    public byte[] packet() {
        // Fields are written in the same order parse reads them, so with a 2-byte sw and a
        // 256-byte template the output follows the 266-byte layout.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {

            bout.write(HexUtil.int2bytes(retCode, false));
            bout.write(sw);
            bout.write(HexUtil.int2bytes(fciTemplateLen, false));
            bout.write(fciTemplate);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return bout.toByteArray();
    }

    /**
     * 获取返回状态
     *
     * @return 返回状态
     */
    public int getRetCode() {
        return retCode;
    }

    /**
     * 设置返回状态
     *
     * @param retCode 返回状态
     */
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    /**
     * 获取 卡返回的SW=9100时才返回FCI数据
     *
     * @return 卡返回的SW=9100时才返回FCI数据
     */
    public byte[] getSw() {
        return sw;
    }

    /**
     * 设置 卡返回的SW=9100时才返回FCI数据
     *
     * @param sw 卡返回的SW=9100时才返回FCI数据
     */
    public void setSw(byte[] sw) {
        // A null or wrongly sized status word is ignored without notice, leaving the previous
        // value; only exactly two bytes are stored, by reference.
        if (sw == null || sw.length != 2) {
            return;
        }
        this.sw = sw;
    }

    /**
     * 获取应用文件控制信息模板长度
     *
     * @return 应用文件控制信息模板长度
     */
    public int getFciTemplateLen() {
        return fciTemplateLen;
    }

    /**
     * 设置应用文件控制信息模板长度
     *
     * @param fciTemplateLen 应用文件控制信息模板长度
     */
    public void setFciTemplateLen(int fciTemplateLen) {
        this.fciTemplateLen = fciTemplateLen;
    }

    /**
     * 获取应用文件控制信息内容
     *
     * @return 应用文件控制信息内容
     */
    public byte[] getFciTemplate() {
        return fciTemplate;
    }

    /**
     * 设置应用文件控制信息内容
     *
     * @param fciTemplate 应用文件控制信息内容
     */
    public void setFciTemplate(byte[] fciTemplate) {
        // The same rule applies to the template: anything other than 256 bytes is dropped, so a
        // template set here always packs as exactly 256 bytes.
        if (fciTemplate == null || fciTemplate.length != 256) {
            return;
        }
        this.fciTemplate = fciTemplate;
    }


    /**
     * Field order must mirror writeToParcel. Arrays read here skip the size checks the setters
     * apply, so their lengths are whatever the sender held.
     */
    protected CommonPPSEStatus(Parcel in) {
        retCode = in.readInt();
        sw = ParcelableUtil.readByteArray(in);
        fciTemplateLen = in.readInt();
        fciTemplate = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retCode);
        ParcelableUtil.writeByteArray(dest, sw);
        dest.writeInt(fciTemplateLen);
        ParcelableUtil.writeByteArray(dest, fciTemplate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommonPPSEStatus> CREATOR = new Creator<CommonPPSEStatus>() {
        @Override
        public CommonPPSEStatus createFromParcel(Parcel in) {
            return new CommonPPSEStatus(in);
        }

        @Override
        public CommonPPSEStatus[] newArray(int size) {
            return new CommonPPSEStatus[size];
        }
    };
}
