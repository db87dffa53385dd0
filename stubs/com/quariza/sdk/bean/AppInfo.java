/*
 * Stand-in for the vendor bean com.quariza.sdk.bean.AppInfo that the MeSdkService application policy returns
 * from getAppInfoList (the app never reads its members; it holds the package name).
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    public String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    protected AppInfo(Parcel in) {
        this.packageName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
