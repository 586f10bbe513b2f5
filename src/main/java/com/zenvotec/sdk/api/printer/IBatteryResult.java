/*
 * Carries a battery level and a charging-status int across a Binder call as a Parcelable, writing
 * and reading the two ints in one fixed order, level first.
 */
package com.zenvotec.sdk.api.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class IBatteryResult implements Parcelable {
    private int batteryLevel;
    /**
     * Charging state is held as an int rather than a boolean, and nothing in this class gives
     * meaning to its values.
     */
    private int isChargingStatus;

    public int getIsChargingStatus() {
        return isChargingStatus;
    }

    public void setIsChargingStatus(int isChargingStatus) {
        this.isChargingStatus = isChargingStatus;
    }

    public IBatteryResult() {
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Reads in the same order writeToParcel wrote, level then charging status; if either side were
     * reordered, the two values would be silently swapped.
     */
    protected IBatteryResult(Parcel in) {
        batteryLevel = in.readInt();
        isChargingStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batteryLevel);
        dest.writeInt(isChargingStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<IBatteryResult> CREATOR = new Creator<IBatteryResult>() {
        @Override
        public IBatteryResult createFromParcel(Parcel in) {
            return new IBatteryResult(in);
        }

        @Override
        public IBatteryResult[] newArray(int size) {
            return new IBatteryResult[size];
        }
    };
}
