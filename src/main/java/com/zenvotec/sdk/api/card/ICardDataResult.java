/*
 * Pairs a result code with a byte array of card data and moves both through a Parcel, the int
 * first and the array second, in the same order on write and read.
 */
package com.zenvotec.sdk.api.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ICardDataResult implements Parcelable{
    private int ret;//结果
    private byte[] cardData;//数据

    public ICardDataResult() {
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
     * Reads in the order that writeToParcel writes; a new field must go in at the same spot in
     * both methods.
     */
    protected ICardDataResult(Parcel in) {
        ret = in.readInt();
        cardData = ParcelableUtil.readByteArray(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest,cardData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ICardDataResult> CREATOR = new Creator<ICardDataResult>() {
        @Override
        public ICardDataResult createFromParcel(Parcel in) {
            return new ICardDataResult(in);
        }

        @Override
        public ICardDataResult[] newArray(int size) {
            return new ICardDataResult[size];
        }
    };
}
