/*
 * Holds the result of a card command: a result code, the returned bytes and a separate output
 * length. CREATOR and writeToParcel move these to and from a Parcel. Both sides use the order ret,
 * cardData, outLen, so the two methods must change together.
 */
package com.zenvotec.sdk.api.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ICardCscIsoCmdResult implements Parcelable{
    private int ret;//结果
    private byte[] cardData;//数据

    public int getOutLen() {
        return outLen;
    }

    public void setOutLen(int outLen) {
        this.outLen = outLen;
    }

    /**
     * Kept apart from cardData and sent after it; nothing in this class derives it from the array
     * length.
     */
    private int outLen;

    public ICardCscIsoCmdResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public byte[] getCardData() {
        return cardData;
    }

    public void setCardData(byte[] cardData) {
        this.cardData = cardData;
    }

    /**
     * Called only through CREATOR; each read mirrors one write in writeToParcel.
     */
    protected ICardCscIsoCmdResult(Parcel in) {
        ret = in.readInt();
        cardData = ParcelableUtil.readByteArray(in);
        outLen = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,cardData);
        dest.writeInt(outLen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ICardCscIsoCmdResult> CREATOR = new Creator<ICardCscIsoCmdResult>() {
        @Override
        public ICardCscIsoCmdResult createFromParcel(Parcel in) {
            return new ICardCscIsoCmdResult(in);
        }

        @Override
        public ICardCscIsoCmdResult[] newArray(int size) {
            return new ICardCscIsoCmdResult[size];
        }
    };
}
