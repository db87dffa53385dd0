// Stand-in for the vendor MeSdkService network policy (com.quariza.sdk.INetworkManager):
// only the members com.quariza.sdk.NetworkManager calls.
package com.quariza.sdk;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

interface INetworkManager {
    boolean setWifiCountryCode(String countryCode);
    String getCountryCode();
    void setBlackApp(String packageName, boolean enabled);
    void setWifiBand(int band);
    int getWifiBand();
    void setWifiChannel(int band, String channels);
    String getWifiChannel(int band);
    void setRoamingConfig(int threshold, int thresholdDiff, int powerSave);
    void resetRoamingConfig();
    void setRoamingThreshold(int threshold);
    int getRoamingThreshold();
    void setRoamingThresholdDiff(int thresholdDiff);
    int getRoamingThresholdDiff();
    void setWiFiPowerSave(int powerSave);
    int getPowerSave();
    void connectWifi(in WifiConfig wifiConfig);
    void deleteAllWiFiConfig();
    void deleteWiFiConfig(String ssid);
    void set11Dstate(boolean enabled);
    boolean get11Dstate();
    void set11Rstate(boolean enabled);
    boolean get11Rstate();
    void set80211KStatus(boolean enabled);
    boolean is80211kDisabled();
    void setApnBean(in ApnBean apn);
    void resetApn();
    void setRoamingBandPriority(int priority);
    int getRoamingBandPriority();
}
