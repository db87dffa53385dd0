/*
 * Forwards power, battery and thermal settings (shutdown, reboot, reset restart, battery
 * percentage, temperature limits and warnings, SIM power lock, power down/up/through) to a system
 * service through Binder. getInstance hands out a lazily created shared instance.
 * checkServiceAlive resolves the "MeSdkService" binder into an IProfileManager and asks it for the
 * power-manager binder. It caches both the raw binder and its IPowerManager proxy in static
 * fields, so every instance shares them. Each public method runs checkServiceAlive, then makes one
 * call on the proxy if it exists; a RemoteException is printed and swallowed, so callers get no
 * failure signal.
 */
package com.quariza.sdk;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class MePowerManager {

    /**
     * Created on the first getInstance call; later calls return it regardless of the context
     * passed.
     */
    private static MePowerManager instance;
    /**
     * Static, so any construction, including a direct call to the public constructor, replaces the
     * context seen by all instances.
     */
    private static Context mContext;
    private static String TAG = "MePowerManager";
    /**
     * Public static power-manager binder; while it is alive, checkServiceAlive returns at once
     * without any lookup or IPC.
     */
    public static IBinder mIBinder;
    private IBinder mIProfileBinder;
    private static IProfileManager mIProfileManager;
    /**
     * Static proxy shared by all instances; null until the power-manager binder has been obtained.
     */
    private static IPowerManager mIPowerManager;


    public MePowerManager(Context context) {
        mContext = context;
    }

    public static MePowerManager getInstance(Context context) {
        // Locking on the class makes the null check and creation atomic, so concurrent first calls
        // build only one instance.
        synchronized (MePowerManager.class) {
            if (null == instance) {
                instance = new MePowerManager(context);
            }
        }

        return instance;
    }

    private void checkServiceAlive() {
        // This fast path is what keeps repeated calls cheap once a live binder is cached.
        if (mIBinder != null && mIBinder.isBinderAlive()) {
            return;
        }
        // The service binder is an instance field, so a separately constructed instance performs
        // its own lookup even though the resulting IProfileManager is stored statically.
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager SdkService is null");
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }

        try {

            // Reached only when the cached power binder is null or dead; a null result leaves the
            // earlier static values untouched.
            IBinder iBinder = mIProfileManager.getPowerManagerIBinder();
            if (iBinder != null) {

                mIBinder = iBinder;
                mIPowerManager = IPowerManager.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {

            Log.e(TAG, "INetworkManager::init" + e.toString());
        }
    }

    /**
     * shotdown mode.
     */
    public void shotdown() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.shotdown();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * reboot mode
     */
    public void reboot() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.reboot();
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * reset restart mode
     */
    public void resetRestart() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.resetRestart();
            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }
    }

    public void setBatterypercentage(boolean enable) {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setBatterypercentage(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setHightemperature(int temperature) {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                // The temperature is passed through without any range check in this class.
                mIPowerManager.setHightemperature(temperature);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setHightemperatureWarning(int temperature) {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setHightemperatureWarning(temperature);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setLowemperatureWarning(int temperature) {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setLowemperatureWarning(temperature);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void resetBatterySettings() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.resetBatterySettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSIMPowerLocked() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setSIMPowerLocked();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPowerDown() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setPowerDown();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPowerUp() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setPowerUp();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPowerThrough() {
        checkServiceAlive();
        if (mIPowerManager != null) {
            try {
                mIPowerManager.setPowerThrough();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
