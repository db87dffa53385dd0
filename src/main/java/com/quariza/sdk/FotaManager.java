/*
 * Stores over-the-air update settings (two server URLs, check time, auto-check and auto-install
 * flags) through the remote restriction interface, and starts a local update through the
 * device-control interface. Both interfaces come from "MeSdkService" via checkServiceAlive, which
 * follows the same reconnect steps as DisplayConfigManager and runs before every call. When the
 * needed interface is null, the method returns silently. Unlike the display setters, each method
 * prints a RemoteException and then rethrows it, so callers see remote failures.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class FotaManager {

    /**
     * Used only by startLocalupdate; the setting methods use mRestrictionPolicy.
     */
    private IDeviceControlPolicy mIDeviceControl;
    private IProfileManager mIProfileManager; // profile_app
    private IBinder mIProfileBinder; // profile_app
    private IRestrictionPolicy mRestrictionPolicy;// restriction

    static final int KEY_ALWAYS_VIBRATE = 1;
    static final int KEY_NEVER_VIBRATE = 0;
    static final int KEY_RAMPING_RINGER = 2;

    private String TAG = "FotaManager";
    /**
     * Binds eagerly. A failed bind is only logged, and each method retries.
     */
    public FotaManager() {
        checkServiceAlive();
    }

    private void checkServiceAlive(){
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()){
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if(mIProfileManager == null) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }

        try {
            IBinder iBinder = mIProfileManager.getRestrictionIBinder();
            if (iBinder != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
        try {
            IBinder iBinder = mIProfileManager.getDeviceControlIBinder();
            if (iBinder != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
    }

    /**
     * The URL is passed through unchecked, including null or empty strings, as the primary "url1"
     * setting.
     */
    public void setRemoteUpdateUrl(String url) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }

        try {
            mRestrictionPolicy.setSettingProperty("System-ota_server_url1", url);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * Writes the second server setting, "url2", kept separately from the primary URL.
     */
    public void setRemoteUpdateBakUrl(String url) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }

        try {
            mRestrictionPolicy.setSettingProperty("System-ota_server_url2", url);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * The long is written as its decimal string without unit conversion; for example, 3600 is
     * stored as "3600".
     */
    public void setUpdateChecktime(long time) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("System-ota_auto_check_time", String.valueOf(time));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * Writes the auto-install key: "1" when check is true, "0" otherwise.
     */
    public void setAutoDownload(boolean check) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("System-ota_auto_install", check?"1":"0");
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Forwards the path and flag unchanged; the path is not checked for null or emptiness here.
     */
    public void startLocalupdate(String path ,boolean checked) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return;
        }
        try {
            mIDeviceControl.startLocalupdate(path,checked);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }



    /**
     * Writes "1" or "0" to the auto-check key, which is separate from the auto-install key written
     * by setAutoDownload.
     */
    public void setUpdateCheckEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("System-ota_auto_check", enable?"1":"0");
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
