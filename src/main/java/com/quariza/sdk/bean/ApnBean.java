/*
 * Holds the settings of one APN entry (name, proxy, MMS, carrier codes, authentication and
 * protocol values, bearer and MVNO data) as public fields with no accessors, and moves them
 * through a Parcel. The Parcel constructor and writeToParcel go through all 21 fields in
 * declaration order, so a new field must be inserted at the same position in both. port, mms_port,
 * bearer and bearerBitmask are ints, apn_enable is a boolean, and every other field is a string.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApnBean implements Parcelable {
    public String name;
    public String apn;
    public String proxy;
    public int port;
    public String username;
    public String password;
    public String server;
    public String mmsc;
    public String mms_propxy;
    public int mms_port;
    public String mcc;
    public String mnc;
    public String auth_type;
    public String apn_type;
    public String apn_protocol;
    public String apn_roaming_protocol;
    /**
     * Starts false, so a freshly built bean is disabled unless a caller sets it.
     */
    public boolean apn_enable = false;
    public int bearer;
    public int bearerBitmask;
    public String mvno_type;
    public String mvno_value;

    public ApnBean() {
    }

    /**
     * A string field that was null on the writing side comes back null here, because readString
     * mirrors writeString.
     */
    protected ApnBean(Parcel in) {
        name = in.readString();
        apn = in.readString();
        proxy = in.readString();
        port = in.readInt();
        username = in.readString();
        password = in.readString();
        server = in.readString();
        mmsc = in.readString();
        mms_propxy = in.readString();
        mms_port = in.readInt();
        mcc = in.readString();
        mnc = in.readString();
        auth_type = in.readString();
        apn_type = in.readString();
        apn_protocol = in.readString();
        apn_roaming_protocol = in.readString();
        // The boolean travels as a single byte; any non-zero byte reads back as true.
        apn_enable = in.readByte() != 0;
        bearer = in.readInt();
        bearerBitmask = in.readInt();
        mvno_type = in.readString();
        mvno_value = in.readString();
    }

    public static final Creator<ApnBean> CREATOR = new Creator<ApnBean>() {
        @Override
        public ApnBean createFromParcel(Parcel in) {
            return new ApnBean(in);
        }

        @Override
        public ApnBean[] newArray(int size) {
            return new ApnBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints every field in declaration order, quoting the string fields but not the numbers
        // or the boolean.
        return "ApnBean{" +
                "name='" + name + '\'' +
                ", apn='" + apn + '\'' +
                ", proxy='" + proxy + '\'' +
                ", port=" + port +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", server='" + server + '\'' +
                ", mmsc='" + mmsc + '\'' +
                ", mms_propxy='" + mms_propxy + '\'' +
                ", mms_port=" + mms_port +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", auth_type='" + auth_type + '\'' +
                ", apn_type='" + apn_type + '\'' +
                ", apn_protocol='" + apn_protocol + '\'' +
                ", apn_roaming_protocol='" + apn_roaming_protocol + '\'' +
                ", apn_enable=" + apn_enable +
                ", bearer=" + bearer +
                ", bearerBitmask=" + bearerBitmask +
                ", mvno_type='" + mvno_type + '\'' +
                ", mvno_value='" + mvno_value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(apn);
        dest.writeString(proxy);
        dest.writeInt(port);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(server);
        dest.writeString(mmsc);
        dest.writeString(mms_propxy);
        dest.writeInt(mms_port);
        dest.writeString(mcc);
        dest.writeString(mnc);
        dest.writeString(auth_type);
        dest.writeString(apn_type);
        dest.writeString(apn_protocol);
        dest.writeString(apn_roaming_protocol);
        // Written as byte 1 or 0 to pair with the non-zero check on readByte in the constructor.
        dest.writeByte((byte) (apn_enable ? 1 : 0));
        dest.writeInt(bearer);
        dest.writeInt(bearerBitmask);
        dest.writeString(mvno_type);
        dest.writeString(mvno_value);
    }
}
