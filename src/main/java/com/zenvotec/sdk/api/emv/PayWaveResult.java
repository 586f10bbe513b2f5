/*
 * Carries four int values between processes as an Android Parcel. Unlike the byte-image classes,
 * it has no parse or packet, only getters, setters and the Parcel pair.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class PayWaveResult implements Parcelable {

    private int ret;
    private int cvm;
    private int online;
    private int needIssuerUpdate;

    public PayWaveResult() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getCvm() {
        return cvm;
    }

    public void setCvm(int cvm) {
        this.cvm = cvm;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getNeedIssuerUpdate() {
        return needIssuerUpdate;
    }

    public void setNeedIssuerUpdate(int needIssuerUpdate) {
        this.needIssuerUpdate = needIssuerUpdate;
    }

    /**
     * Reads the four ints in the order writeToParcel writes them (ret, cvm, online,
     * needIssuerUpdate); both methods must change together.
     */
    protected PayWaveResult(Parcel in) {
        ret = in.readInt();
        cvm = in.readInt();
        online = in.readInt();
        needIssuerUpdate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(cvm);
        dest.writeInt(online);
        dest.writeInt(needIssuerUpdate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<PayWaveResult> CREATOR = new Creator<PayWaveResult>() {
        @Override
        public PayWaveResult createFromParcel(Parcel in) {
            return new PayWaveResult(in);
        }

        @Override
        public PayWaveResult[] newArray(int size) {
            return new PayWaveResult[size];
        }
    };
}
