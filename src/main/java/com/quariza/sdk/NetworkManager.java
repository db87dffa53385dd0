/*
 * Forwards Wi-Fi, roaming, APN and per-package network requests to a system service reached
 * through Binder, and returns fixed fallback values when that service cannot be reached. Every
 * public method first calls checkServiceAlive. That method looks up the service named MeSdkService
 * when the cached binder is missing or dead, then fetches a network policy interface and a
 * restriction interface from it. The sleep-policy and scan-throttle methods read and write string
 * settings through the restriction interface; every other method calls the network interface
 * directly. Each method catches RemoteException itself, so a remote failure reaches callers as a
 * default such as null, false, 0 or -1 rather than as an exception.
 */
package com.quariza.sdk;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

public class NetworkManager {
    private String TAG = "NetworkManager";
    private Context mContext;
    /**
     * Cached handle to the MeSdkService binder; checkServiceAlive repeats the service lookup only
     * while this is null or reports the binder dead.
     */
    private IBinder mIProfileBinder;

    /**
     * Interface over mIProfileBinder from which the network and restriction binders are requested
     * again on every checkServiceAlive call.
     */
    private IProfileManager mIProfileManager;

    private INetworkManager mNetworkManager;

    /**
     * Network policy interface used by every public method except the sleep-policy and
     * scan-throttle ones; each of those callers returns its default while this is null.
     */
    private INetworkManager mINetworkManager;
    /**
     * Restriction interface through which the sleep-policy and scan-throttle values are stored and
     * read back as strings under fixed keys.
     */
    private IRestrictionPolicy mRestrictionPolicy;

    /**
     * 初始化网络设置管理相关的接口对象
     */
    private void checkServiceAlive() {
        // The lookup runs only for a missing or dead binder; a live cached binder skips straight
        // to refreshing the sub-interfaces below.
        if(mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            // When the service is not registered the method returns before touching the interface
            // fields, so they keep their earlier values, which are null on the first call and make
            // every public method fall back to its default.
            if(mIProfileBinder == null) {
                Log.e(TAG,"DeviceManager SdkService is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG,"DeviceManager IProfileManager is null");
                return;
            }
        }
        // Each interface is fetched in its own try block, so a failure while obtaining one does
        // not stop the others; a null binder leaves the earlier field value in place.
        try {
            IBinder binder = mIProfileManager.getNetworkPolicyIBinder();
            if (binder != null) {
                mNetworkManager = INetworkManager.Stub.asInterface(binder);
            }
        } catch (RemoteException e) {
            Log.e(TAG,"NetworkManager::init",e);
        }
        try {
            IBinder binder = mIProfileManager.getNetworkPolicyIBinder();
            if (binder != null) {
                mINetworkManager = INetworkManager.Stub.asInterface(binder);
            }
        } catch (RemoteException e) {
            Log.e(TAG,"INetworkManager::init",e);
        }
        try {
            IBinder binderRes = mIProfileManager.getRestrictionIBinder();
            Log.e(TAG, "binderRes===" + binderRes);
            if(binderRes != null){
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(binderRes);
            }
        } catch (RemoteException e){
            Log.e(TAG,"RestrictionPolicy::init",e);
        }
    }

    /**
     * Set the Wi-Fi sleep policy
     * @param setValue
     * @throws RemoteException
     */
    public void setWifiSleepPolicy(int setValue) throws RemoteException  {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return;
        // Only 0, 1 and 2 are forwarded; any other value, such as 3 or -1, returns without writing
        // anything.
        if (setValue != 0 && setValue != 1 && setValue != 2) {
            return;
        }
        try {
            // The value is stored as its decimal string, so 2 becomes "2" under the same key that
            // getWifiSleepPolicy reads.
            mRestrictionPolicy.setSettingProperty("Global-wifi_sleep_policy", String.valueOf(setValue));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the Wi-Fi sleep policy
     * @return
     */
    public int getWifiSleepPolicy() {
        checkServiceAlive();
        // -1 marks an unreachable service; the same value is returned below for a remote failure
        // or an unparseable setting.
        if (mRestrictionPolicy == null) return -1;
        try {
            String value = mRestrictionPolicy.getSettingProperty("Global-wifi_sleep_policy");
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, and that
            // exception is caught below, so a stored "2" yields 2 while a missing setting or "abc"
            // yields -1.
            return Integer.valueOf(value);
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get the Wi-Fi scan throttle
     * @return
     */
    public boolean getWifiScanThrottle() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return false;
        try {
            String val = mRestrictionPolicy.getSettingProperty("Global-wifi_scan_throttle_enabled");
            // A missing setting is read as "1", so an unset throttle reports true; only
            // RemoteException is caught here, so text such as "yes" makes Integer.valueOf throw
            // NumberFormatException out to the caller.
            int isEnable = Integer.valueOf(val == null ? "1" : val);
            // Any number other than 1, including 0 or 2, reports false.
            return isEnable == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Set the Wi-Fi scan throttle
     * @param isEnable
     * @throws RemoteException
     */
    public void setWifiScanThrottle(boolean isEnable) throws RemoteException  {
        checkServiceAlive();
        if (mRestrictionPolicy == null) return;
        try {
            // Writes "1" or "0", the two values getWifiScanThrottle compares against 1.
            mRestrictionPolicy.setSettingProperty("Global-wifi_scan_throttle_enabled", isEnable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the Wi-Fi country code
     * @param countryCode
     * @return
     * @throws RemoteException
     */
    public boolean setWifiCountryCode(String countryCode) throws RemoteException  {
        checkServiceAlive();
        if (mINetworkManager == null) return false;
        // false covers an unreachable service, a remote failure and a false answer from the
        // service alike, so callers cannot tell these apart.
        boolean result = false;
        try {
            result = mINetworkManager.setWifiCountryCode(countryCode);
        } catch (RemoteException e) {
        }
        return result;
    }

    /**
     * Set the black app state of a package
     * @param packageName
     * @param enabled
     * @throws RemoteException
     */
    public void setBlackApp(String packageName, boolean enabled ) throws RemoteException  {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // No local check is made on packageName or the flag; both are passed on exactly as
            // received.
            mINetworkManager.setBlackApp(packageName,enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the Wi-Fi country code
     * @return
     */
    public String getCountryCode() {
        checkServiceAlive();
        // null is returned both when the service is unreachable and when the remote call fails.
        if (mINetworkManager == null) return null;
        try {
            return mINetworkManager.getCountryCode();
        } catch (RemoteException e) {
        }
        return null;
    }

    /**
     * Band codes for setWifiBand and getWifiBand; because getWifiBand returns 0 on any failure, a
     * failed read looks the same as WIFI_BAND_AUTO.
     */
    public static final int WIFI_BAND_AUTO = 0;
    public static final int WIFI_BAND_24_GHZ = 1;
    public static final int WIFI_BAND_5_GHZ = 2;
    public static final int WIFI_BAND_6_GHZ = 3;

    /**
     * Set the Wi-Fi band
     * @param setValue
     * @throws RemoteException
     */
    public void setWifiBand(int setValue) throws RemoteException  {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // The value is not checked against the WIFI_BAND constants, so a code such as 7 is
            // forwarded unchanged.
            mINetworkManager.setWifiBand(setValue);
        } catch (RemoteException e) {
        }
    }

    /**
     * Get the Wi-Fi band
     * @return
     */
    public int getWifiBand() {
        checkServiceAlive();
        if (mINetworkManager == null) return 0;
        try {
            return mINetworkManager.getWifiBand();
        } catch (RemoteException e) {
        }
        return 0;
    }

    /**
     * Set the Wi-Fi channel
     * @param band
     * @param channel
     */
    public void setWifiChannel(int band, String channel) {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // The band and channel string go to the service unvalidated; getWifiChannel reads back
            // per band.
            mINetworkManager.setWifiChannel(band, channel);
        } catch (RemoteException e) {
        }
    }

    /**
     * Get the Wi-Fi channel
     * @param band
     * @return
     */
    public String getWifiChannel(int band) {
        checkServiceAlive();
        // null means either an unreachable service or a failed remote call.
        if (mINetworkManager == null) return null;
        try {
            return mINetworkManager.getWifiChannel(band);
        } catch (RemoteException e) {
        }
        return null;
    }

    /**
     * Set the Wi-Fi roaming config
     * @param scanPeriod
     * @param roamingThreshold
     * @param roamingTrigger
     */
    public void setRoamingConfig(int scanPeriod, int roamingThreshold, int roamingTrigger) {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // The three values are forwarded in this order with no local range checks;
            // setRoamingThreshold and setRoamingThresholdDiff set single values separately.
            mINetworkManager.setRoamingConfig(scanPeriod,roamingThreshold,roamingTrigger);
        } catch (RemoteException e) {
        }
    }

    /**
     * Get the Wi-Fi roaming threshold
     * @return
     */
    public int getRoamingThreshold() {
        checkServiceAlive();
        // A caller seeing 0 cannot tell whether the service answered 0 or could not be reached.
        if (mINetworkManager == null) return 0;
        try {
            return mINetworkManager.getRoamingThreshold();
        } catch (RemoteException e) {
        }
        return 0;
    }

    /**
     * Get the Wi-Fi roaming threshold diff
     * @return
     */
    public int getRoamingThresholdDiff() {
        checkServiceAlive();
        // As with getRoamingThreshold, 0 is also the failure result.
        if (mINetworkManager == null) return 0;
        try {
            return mINetworkManager.getRoamingThresholdDiff();
        } catch (RemoteException e) {
        }
        return 0;
    }

    /**
     * Set the Wi-Fi power save
     * @param powerSave
     * @throws RemoteException
     */
    public void setWiFiPowerSave(int powerSave) throws RemoteException  {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.setWiFiPowerSave(powerSave);
        } catch (RemoteException e) {
        }
    }

    /**
     * Get the Wi-Fi power save
     * @return
     */
    public int getWiFiPowerSave() {
        checkServiceAlive();
        // -1 is the failure result; the remote getter paired with setWiFiPowerSave is named
        // getPowerSave.
        if (mINetworkManager == null) return -1;
        try {
            return mINetworkManager.getPowerSave();
        } catch (RemoteException e) {
        }
        return -1;
    }

    /**
     * Reset the Wi-Fi roaming config
     */
    public void resetRoamingConfig() {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // The reset is delegated entirely to the service; nothing is cached locally that would
            // need clearing.
            mINetworkManager.resetRoamingConfig();
        } catch (RemoteException e) {
        }
    }

    /**
     * Connect Wi-Fi
     * @param wifiConfig
     */
    public void connectWifi(WifiConfig wifiConfig) {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // The WifiConfig is handed over as given, with no local checks on its contents.
            mINetworkManager.connectWifi(wifiConfig);
        } catch (RemoteException e) {
        }
    }

    /**
     * Delete all current Wi-Fi configurations
     */
    public void deleteAllWiFiConfig() {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.deleteAllWiFiConfig();
        } catch (RemoteException e) {
        }
    }

    /**
     * Delete a Wi-Fi configuration
     * @param ssid
     */
    public void deleteWiFiConfig(String ssid) {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // The entry to delete is identified only by the ssid string passed in.
            mINetworkManager.deleteWiFiConfig(ssid);
        } catch (RemoteException e) {
        }
    }

    /**
     * Set the Wi-Fi roaming threshold
     * @param threshold
     * @throws RemoteException
     */
    public void setRoamingThreshold(int threshold) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.setRoamingThreshold(threshold);
        } catch (RemoteException e) {
        }
    }

    /**
     * Set the Wi-Fi roaming threshold diff
     * @param thresholdDiff
     * @throws RemoteException
     */
    public void setRoamingThresholdDiff(int thresholdDiff) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.setRoamingThresholdDiff(thresholdDiff);
        } catch (RemoteException e) {
        }
    }

    /**
     * Set the 11D State
     * @param enabled
     * @throws RemoteException
     */
    public void set11Dstate(boolean enabled) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.set11Dstate(enabled);
        } catch (RemoteException e) {
        }
    }

    /**
     * Get the 11D State
     * @throws RemoteException
     */
    public boolean get11Dstate() throws RemoteException {
        checkServiceAlive();
        // false is also returned when the service is unreachable or fails, the same as a false
        // answer.
        if (mINetworkManager == null) return false;
        try {
            return mINetworkManager.get11Dstate();
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * Set the 11R State
     * @param enabled
     * @throws RemoteException
     */
    public void set11Rstate(boolean enabled) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.set11Rstate(enabled);
        } catch (RemoteException e) {
        }
    }

    /**
     * Get the 11R State
     * @throws RemoteException
     */
    public boolean get11Rstate() throws RemoteException {
        checkServiceAlive();
        // Like get11Dstate, a failure reads as false.
        if (mINetworkManager == null) return false;
        try {
            return mINetworkManager.get11Rstate();
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * Set the APN
     * @param apn
     * @throws RemoteException
     */
    public void setApnBean(ApnBean apn) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            // The ApnBean is passed through without local checks; resetApn below takes no
            // arguments.
            mINetworkManager.setApnBean(apn);
        } catch (RemoteException e) {
        }
    }

    /**
     * Reset the APN
     * @throws RemoteException
     */
    public void resetApn() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.resetApn();
        } catch (RemoteException e) {
        }
    }

    /**
     * Set the roaming band priority
     * @param priority
     * @throws RemoteException
     */
    public void setRoamingBandPriority(int priority) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.setRoamingBandPriority(priority);
        } catch (RemoteException e) {
        }
    }

    /**
     * Get the roaming band priority
     * @throws RemoteException
     */
    public int getRoamingBandPriority() throws RemoteException {
        checkServiceAlive();
        // -1 is the failure result for the priority read.
        if (mINetworkManager == null) return -1;
        try {
            return mINetworkManager.getRoamingBandPriority();
        } catch (RemoteException e) {
        }
        return -1;
    }

    /**
     * Set the 80211K Status
     * @param enabled
     * @throws RemoteException
     */
    public void set80211KStatus(boolean enabled) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) return;
        try {
            mINetworkManager.set80211KStatus(enabled);
        } catch (RemoteException e) {
        }
    }

    /**
     * Check whether 80211K is disabled
     * @throws RemoteException
     */
    public boolean is80211kDisabled() throws RemoteException {
        checkServiceAlive();
        // A failure returns false, so an unreachable service reads as not disabled.
        if (mINetworkManager == null) return false;
        try {
            return mINetworkManager.is80211kDisabled();
        } catch (RemoteException e) {
        }
        return false;
    }
}
