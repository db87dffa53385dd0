/*
 * Reads and writes clock settings through two remote policy objects obtained from the
 * "MeSdkService" binder: a restriction policy that stores string values by key, and a
 * device-control policy used for the time zone. The constructor and every public method call
 * checkServiceAlive first. That method resolves the service binder again when it is missing or
 * dead, then refreshes both policy references. Getters convert stored strings: "1" means enabled
 * for the auto-time keys, "24" means 24-hour format, and NTP intervals are parsed as longs. When
 * the service is missing or a call fails, getters return false, -1 or null. Setters catch
 * RemoteException themselves even though they declare it.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

public class ClockManager {

    private String TAG = "ClockManager";
    private IProfileManager mIProfileManager;                   //系统ManagerApi用于获取远程实现接口
    private IBinder mIProfileBinder;                            //进程间通信实现主接口
    private IRestrictionPolicy mRestrictionPolicy;
    private IDeviceControlPolicy mIDeviceControl;//IBinder 供androidSDK调用接口

    public ClockManager() {
        checkServiceAlive(); // 尝试初始化服务，以便可以安全地调用各种远程命令
    }

    private void checkServiceAlive() {

        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }
        }

        // The two policy lookups sit in separate try blocks, so a failure fetching the restriction
        // binder still lets the device-control binder be fetched. A policy whose binder comes back
        // null keeps its previous reference.
        try {
            IBinder mRestrictionBinder = mIProfileManager.getRestrictionIBinder();
            if (mRestrictionBinder != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(mRestrictionBinder);
            }
        } catch (RemoteException re) {
            Log.e(TAG, "RestrictionPolicy::init", re);
        }

        try {
            IBinder mDeviceControl = mIProfileManager.getDeviceControlIBinder();
            if (mDeviceControl != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(mDeviceControl);
            }
        } catch (RemoteException re) {
            Log.e(TAG, "RestrictionPolicy::init", re);
        }
    }

    public void setAutoTime(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            // The flag is stored as the string "1" or "0" under this key and read back by
            // getAutoTimeEnable.
            mRestrictionPolicy.setSettingProperty("Global-auto_time", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getAutoTimeEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            String setting = mRestrictionPolicy.getSettingProperty("Global-auto_time");
            // The stored string is parsed as an integer: "1" returns true, "0" or any other number
            // returns false.
            if (Integer.valueOf(setting) == 1) {
                return true;
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAutoTimeZone(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Global-auto_time_zone", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getAutoTimeZoneEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            String setting = mRestrictionPolicy.getSettingProperty("Global-auto_time_zone");
            if (Integer.valueOf(setting) == 1) {
                return true;
            } else {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setCurrentTimeZone(String timeZone) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return;
        }
        try {
            // The time-zone string is forwarded unchanged to the device-control policy. A
            // RemoteException is only printed.
            mIDeviceControl.setCurrentTimeZone(timeZone);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public Long getNtpPollingInterval() {
        checkServiceAlive();

        if (mRestrictionPolicy == null) {
            // -1 signals failure here and below. For example, a stored value of "abc" throws
            // NumberFormatException, which is caught, and the method returns -1. A stored "3600"
            // returns 3600.
            return -1l;
        }

        try {
            String interval = mRestrictionPolicy.getSettingProperty("persist.sys.ntp.polling.interval");
            return Long.valueOf(interval);
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return -1l;
    }

    public boolean setNtpPollingInterval(Long interval) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            // String.valueOf on a null Long writes the text "null". The boolean returned by the
            // remote call is passed back, and false is returned if it throws.
            return mRestrictionPolicy.setSettingProperty("persist.sys.ntp.polling.interval", String.valueOf(interval));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Long getNtpPollingIntervalShorter() {
        checkServiceAlive();

        if (mRestrictionPolicy == null) {
            return -1l;
        }

        try {
            String interval = mRestrictionPolicy.getSettingProperty("persist.sys.ntp.polling.intervalShorter");
            return Long.valueOf(interval);
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return -1l;
    }

    public boolean setNtpPollingIntervalShorter(Long interval) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            return mRestrictionPolicy.setSettingProperty("persist.sys.ntp.polling.intervalShorter", String.valueOf(interval));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getNtpServerAddress() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return null;
        }
        try {
            String timeServer = mRestrictionPolicy.getSettingProperty("Global-ntp_server");
            return timeServer;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setNtpServerAddress(String address) throws RemoteException {
        checkServiceAlive();
        // A null or empty address returns before any call, so the existing server setting stays
        // unchanged.
        if (mRestrictionPolicy == null || TextUtils.isEmpty(address)) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Global-ntp_server", address);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean is24HourFormat() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            String setting = mRestrictionPolicy.getSettingProperty("System-time_12_24");
            // Only a stored "24" returns true. "12" or any other number returns false, and
            // non-numeric text is caught as NumberFormatException and also gives false.
            if (Integer.valueOf(setting) == 24) {
                return true;
            } else {
                return false;
            }
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void set24HourFormat(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            // Writes "24" or "12", the two values is24HourFormat tells apart.
            mRestrictionPolicy.setSettingProperty("System-time_12_24", enable ? "24" : "12");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
