/*
 * Bundles the outcome of a card detection: a result code and four byte arrays named cardType,
 * serialInfo, cid and other. It crosses a Parcel field by field. writeToParcel and the Parcel
 * constructor share the order ret, cardType, serialInfo, cid, other, so a change to one needs the
 * same change to the other.
 */
package com.zenvotec.sdk.api.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ICscDetectResult implements Parcelable{
    private int ret;//结果
    /**
     * The card type here is a byte array, unlike the int card type that
     * ICardTestCallback.onFindCardSuccess passes.
     */
    private byte[] cardType;
    private byte[] serialInfo;
    private byte[] cid;
    private byte[] other;

    public ICscDetectResult() {
    }

    public byte[] getSerialInfo() {
        return serialInfo;
    }

    public void setSerialInfo(byte[] serialInfo) {
        this.serialInfo = serialInfo;
    }

    public byte[] getCid() {
        return cid;
    }

    public void setCid(byte[] cid) {
        this.cid = cid;
    }

    public byte[] getOther() {
        return other;
    }

    public void setOther(byte[] other) {
        this.other = other;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getCardType() {
        return cardType;
    }

    public void setCardType(byte[] cardType) {
        this.cardType = cardType;
    }

    /**
     * Reads the five fields back in write order; CREATOR calls this for each incoming object.
     */
    protected ICscDetectResult(Parcel in) {
        ret = in.readInt();
        cardType = ParcelableUtil.readByteArray(in);
        serialInfo = ParcelableUtil.readByteArray(in);
        cid = ParcelableUtil.readByteArray(in);
        other = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,cardType);
        ParcelableUtil.writeByteArray(dest,serialInfo);
        ParcelableUtil.writeByteArray(dest,cid);
        ParcelableUtil.writeByteArray(dest,other);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ICscDetectResult> CREATOR = new Creator<ICscDetectResult>() {
        @Override
        public ICscDetectResult createFromParcel(Parcel in) {
            return new ICscDetectResult(in);
        }

        @Override
        public ICscDetectResult[] newArray(int size) {
            return new ICscDetectResult[size];
        }
    };
}
