/*
 * Gathers identifiers of a device (a device id, Wi-Fi and Bluetooth MAC strings, an array of IMEI
 * strings, manufacturer, model and Android id) in public fields, and moves them through a Parcel
 * in declaration order.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DeviceInfo implements Parcelable {
    public String deviceID;
    public String wifiMac;
    public String btMac;
    /**
     * Because this is an array, it goes through writeStringArray and createStringArray; a null
     * array is written with a negative length and comes back as null.
     */
    public String[] imei;
    public String manufacture;
    public String model;
    public String androidID;

    public DeviceInfo(){}
    /**
     * Public, unlike the Parcel constructors of the other beans, and reads in the same order that
     * writeToParcel writes.
     */
    public DeviceInfo(Parcel in) {
        this.deviceID = in.readString();
        this.wifiMac = in.readString();
        this.btMac = in.readString();
        this.imei = in.createStringArray();
        this.manufacture = in.readString();
        this.model = in.readString();
        this.androidID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceID);
        dest.writeString(this.wifiMac);
        dest.writeString(this.btMac);
        dest.writeStringArray(this.imei);
        dest.writeString(this.manufacture);
        dest.writeString(this.model);
        dest.writeString(this.androidID);
    }

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        // Arrays.toString prints the IMEI values as a bracketed list and gives "null" for a null
        // array.
        return "DeviceInfo{" +
                "deviceID='" + deviceID + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", btMac='" + btMac + '\'' +
                ", imei=" + Arrays.toString(imei) +
                ", manufacture='" + manufacture + '\'' +
                ", model='" + model + '\'' +
                ", androidID='" + androidID + '\'' +
                '}';
    }
}
