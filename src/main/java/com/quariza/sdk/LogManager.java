/*
 * Sends log-control commands (logcat on/off and buffer type, kernel log, network capture, QXDM
 * log, Wi-Fi log copy, log zipping and clearing) to a system service through Binder.
 * checkServiceAlive looks up the "MeSdkService" binder and wraps it as an IProfileManager. It then
 * asks that manager for the device-control binder and caches the resulting IDeviceControlPolicy
 * proxy. Every public method first calls checkServiceAlive, then issues one ioControl call with a
 * command constant and an integer argument. When no proxy is available the call is silently
 * skipped; a RemoteException is printed and rethrown to the caller.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class LogManager {
    private String TAG = "LogManager";
    /**
     * Cached raw binder of "MeSdkService"; a null or dead value triggers a fresh lookup on the
     * next checkServiceAlive.
     */
    private IBinder mIProfileBinder;
    private IProfileManager mIProfileManager;
    /**
     * Stays null until the device-control binder is obtained, and every command method does
     * nothing while it is null.
     */
    private IDeviceControlPolicy mIDeviceControl;

    public LogManager() {
        checkServiceAlive();
    }

    /**
     * Failing lookups only log and return, so fields set on an earlier call keep their values.
     */
    private void checkServiceAlive() {

        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            } else {
                mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            }
            if (mIProfileManager == null) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }
        try {

            // Runs on every call, even when the cached service binder is alive, so each command
            // costs an extra IPC to refresh the proxy.
            IBinder iBinder = mIProfileManager.getDeviceControlIBinder();
            // A null binder leaves the previous proxy in place rather than clearing it.
            if (iBinder != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {

            Log.e(TAG, "RestrictionPolicy::init", e);
        }

    }

    public void enableLogcat(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // Booleans map to 1 for enable and 0 for disable.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_LOGCAT_CMD, enable ? 1 : 0, null);
            } catch (RemoteException e) {

                e.printStackTrace();
                // Rethrown after printing so callers see the Binder failure, unlike the silent
                // skip when no proxy exists.
                throw e;
            }
        }

    }

    public void setLogcatBuffType(int buffType) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // buffType is forwarded without any range check here.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_LOGCAT_BUF, buffType, null);
            } catch (RemoteException e) {

                e.printStackTrace();
                throw e;
            }
        }
    }

    public void enableKernelLog(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_KERNEL_CMD, enable ? 1 : 0, null);
            } catch (RemoteException e) {

                e.printStackTrace();
                throw e;
            }
        }
    }

    public void enableNetLog(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_TCPDUMP_CMD, enable ? 1 : 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    public void enableQXDMLog(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_QXDM_CMD, enable ? 1 : 0, null);
            } catch (RemoteException e) {

                e.printStackTrace();
                throw e;
            }
        }
    }

    public void cpWiFiLog() throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                // These commands take no value, so they pass -1 as the integer argument; zipLog
                // and clearLog do the same.
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_CPWIFILOG_CMD, -1, null);
            } catch (RemoteException e) {

                e.printStackTrace();
                throw e;
            }
        }
    }

    public void zipLog() throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_ZIPLOG_CMD, -1, null);
            } catch (RemoteException e) {

                e.printStackTrace();
                throw e;
            }
        }
    }

    public void clearLog() throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl != null) {
            try {
                mIDeviceControl.ioControl(ControlCMD.DEVICE_IOCONTROL_CLEAR_LOG_CMD, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

}
