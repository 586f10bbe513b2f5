/*
 * Carries three integer outcome values of a contactless transaction and moves them across Android
 * Parcel boundaries, writing and reading them as ints in one fixed order.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPassResult implements Parcelable {
    /**
     * 响应码
     */
    private int ret;
    /**
     * 最终验证方式
     */
    private int cvmType;
    /**
     * 能否取走卡片
     */
    private int canRemoveCard;

    public PayPassResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getCvmType() {
        return cvmType;
    }

    public void setCvmType(int cvmType) {
        this.cvmType = cvmType;
    }

    public int getCanRemoveCard() {
        return canRemoveCard;
    }

    public void setCanRemoveCard(int canRemoveCard) {
        this.canRemoveCard = canRemoveCard;
    }

    /**
     * Reads the three ints in the order writeToParcel writes them. Reordering either side would
     * silently swap values, because the Parcel carries no field names.
     */
    protected PayPassResult(Parcel in) {
        ret = in.readInt();
        cvmType = in.readInt();
        canRemoveCard = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(cvmType);
        dest.writeInt(canRemoveCard);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a result from a Parcel through the protected constructor.
     */
    public static final Creator<PayPassResult> CREATOR = new Creator<PayPassResult>() {
        @Override
        public PayPassResult createFromParcel(Parcel in) {
            return new PayPassResult(in);
        }

        @Override
        public PayPassResult[] newArray(int size) {
            return new PayPassResult[size];
        }
    };
}
