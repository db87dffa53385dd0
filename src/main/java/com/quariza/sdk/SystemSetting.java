/*
 * Passes free-form string configuration reads and writes through to a system-setting interface
 * taken from the same named system service. Each call first runs checkServiceAlive to reconnect
 * and refresh that interface. It returns null or does nothing when the interface is unavailable.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class SystemSetting {

    private String TAG = "SystemSetting";
    private IBinder mIProfileBinder;
    private IProfileManager mIProfileManager;
    private ISystemSetting mISystemSetting;

    public SystemSetting()  {
        checkServiceAlive();
    }

    /**
     * Rebinds the service binder only when it is null or dead, but asks for the system-setting
     * sub-binder on every call. A null result keeps the previous wrapper.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager mIProfileManager is null");
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }

        try {
            IBinder monitorBinder = mIProfileManager.getSystemSettingIBinder();
            if(monitorBinder != null) {
                mISystemSetting = ISystemSetting.Stub.asInterface(monitorBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG,"IApplicationPolicy::init", e);
        }
    }

    /**
     * Returns null both when the interface is missing and when the remote call fails. Keys and
     * values are forwarded unchanged.
     */
    public String getSystemCongfig(String key) throws RemoteException  {
        checkServiceAlive();
        if (mISystemSetting == null) return null;
        try {
            return mISystemSetting.getSystemCongfig(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A remote failure is printed and swallowed, so the caller cannot learn whether the write took
     * effect.
     */
    public void setSystemConfig(String key, String value) throws RemoteException  {
        checkServiceAlive();
        if (mISystemSetting == null) return;
        try {
            mISystemSetting.setSystemConfig(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
