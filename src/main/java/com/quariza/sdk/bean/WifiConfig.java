/*
 * Holds a Wi-Fi network setup: SSID, hidden and enabled flags, password and security mode, DHCP or
 * static IP settings, proxy mode with a PAC URL or host and port, the random MAC choice with an
 * exclusion list, and enterprise identity and password. The integer constants name the values for
 * SecurityMode, ipSetting and proxyMode. Parcel order differs from declaration order, for example
 * isEnableNetWork is written after exclusionList, so writeToParcel and the Parcel constructor have
 * to be kept in step by hand.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiConfig implements Parcelable {
    public String ssid;
    public boolean isEnableNetWork = false;
    public boolean hiddenSSID = false;
    public String password;
    public int SecurityMode;

    //IP Setting
    public int ipSetting = 0;// 1 static
    public String static_ip;
    public int static_networkPrefixLength;
    public String static_gateway;
    public String static_dns1;
    public String static_dns2;

    //代理模式
    public int proxyMode = PROXY_NONE;//2 manual;1 auto
    public String pac_url;
    public String proxy_host;
    /**
     * Kept as a string rather than an int, and it goes through writeString like the host.
     */
    public String proxy_port;

    //mac address
    public boolean isRandomMac = true;
    public String exclusionList= "";

    //Enterprise
    public String EnterpriseIdentity;
    public String EnterprisePassword;

    public static int PROXY_NONE = 0;
    public static int PROXY_AUTO = 1;
    public static int PROXY_MANUAL = 2;

    public static int STATIC = 1;
    public static int DHCP = 0;

    /**
     * Security codes 0 to 4 for SecurityMode.
     */
    public final static int SECURITY_NONE = 0;
    public final static int SECURITY_WEP = 1;
    public final static int SECURITY_WPA = 2;
    public final static int SECURITY_SAE = 3;
    public final static int SECURITY_WPA_EAP = 4;


    public WifiConfig() {

    }

    /**
     * Reads in the order writeToParcel uses; each of the three booleans comes back from a single
     * byte and is true for any non-zero value.
     */
    protected WifiConfig(Parcel in) {
        ssid = in.readString();
        hiddenSSID = in.readByte() != 0;
        password = in.readString();
        SecurityMode = in.readInt();
        ipSetting = in.readInt();
        static_ip = in.readString();
        static_networkPrefixLength = in.readInt();
        static_gateway = in.readString();
        static_dns1 = in.readString();
        static_dns2 = in.readString();
        proxyMode = in.readInt();
        pac_url = in.readString();
        proxy_host = in.readString();
        proxy_port = in.readString();
        isRandomMac = in.readByte() != 0;
        exclusionList = in.readString();
        // Read after exclusionList, matching where writeToParcel puts it rather than where the
        // field is declared.
        isEnableNetWork = in.readByte() != 0;
        EnterpriseIdentity = in.readString();
        EnterprisePassword = in.readString();
    }

    @Override
    public String toString() {
        return "WifiConfig{" +
                "ssid='" + ssid + '\'' +
                ", hiddenSSID=" + hiddenSSID +
                ", password='" + password + '\'' +
                ", SecurityMode=" + SecurityMode +
                ", ipSetting=" + ipSetting +
                ", static_ip='" + static_ip + '\'' +
                ", static_networkPrefixLength=" + static_networkPrefixLength +
                ", static_gateway='" + static_gateway + '\'' +
                ", static_dns1='" + static_dns1 + '\'' +
                ", static_dns2='" + static_dns2 + '\'' +
                ", proxyMode=" + proxyMode +
                ", pac_url='" + pac_url + '\'' +
                ", proxy_host='" + proxy_host + '\'' +
                ", proxy_port='" + proxy_port + '\'' +
                ", isRandomMac=" + isRandomMac +
                ", exclusionList='" + exclusionList + '\'' +
                ", EnterpriseIdentity='" + EnterpriseIdentity + '\'' +
                ", EnterprisePassword='" + EnterprisePassword + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null string fields come back as null, because writeString and readString pass null
        // through.
        dest.writeString(ssid);
        dest.writeByte((byte) (hiddenSSID ? 1 : 0));
        dest.writeString(password);
        dest.writeInt(SecurityMode);
        dest.writeInt(ipSetting);
        dest.writeString(static_ip);
        dest.writeInt(static_networkPrefixLength);
        dest.writeString(static_gateway);
        dest.writeString(static_dns1);
        dest.writeString(static_dns2);
        dest.writeInt(proxyMode);
        dest.writeString(pac_url);
        dest.writeString(proxy_host);
        dest.writeString(proxy_port);
        dest.writeByte((byte) (isRandomMac ? 1 : 0));
        dest.writeString(exclusionList);
        dest.writeByte((byte) (isEnableNetWork ? 1 : 0));
        dest.writeString(EnterpriseIdentity);
        dest.writeString(EnterprisePassword);
    }

    public static final Creator<WifiConfig> CREATOR = new Creator<WifiConfig>() {
        @Override
        public WifiConfig createFromParcel(Parcel in) {
            return new WifiConfig(in);
        }

        @Override
        public WifiConfig[] newArray(int size) {
            return new WifiConfig[size];
        }
    };
}
