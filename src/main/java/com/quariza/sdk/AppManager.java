/*
 * Forwards package install and uninstall, runtime-permission, app-listing, enable-state and
 * lock-mode requests to a remote application policy. Every public method first calls
 * checkServiceAlive. That method looks up the "MeSdkService" binder when none is cached or the
 * cached one has died, converts it to IProfileManager, and asks it for the application binder. The
 * public method then forwards its arguments to the matching policy call. A missing service or a
 * RemoteException becomes false, null or a silent return instead of an exception.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.bean.AppInfo;

import java.util.List;

public class AppManager {

    private IProfileManager mIProfileManager;

    private IBinder mIProfileBinder;

    /**
     * Static, so one policy reference is shared by all AppManager instances, while the profile
     * binder and manager are held per instance.
     */
    static IApplicationPolicy mIApplicationPolicy;

    private static final String TAG = "AppManager";

    /**
     * If the lookup or conversion fails, this returns early and leaves mIApplicationPolicy as it
     * was, possibly a value set earlier by any instance. When the cached binder is alive, the
     * application binder is still fetched again on every call.
     */
    private void checkServiceAlive() {

        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                return;
            }
        }

        try {
            IBinder mApplicationBinder = mIProfileManager.getApplicationIBinder();
            if (mApplicationBinder != null) {
                mIApplicationPolicy = IApplicationPolicy.Stub.asInterface(mApplicationBinder);
            }
        } catch (RemoteException re) {
            Log.e(TAG, "IApplicationPolicy::init", re);
        }
    }

    public boolean uninstallApplication(String packageName, boolean byUser, IPackageDeleteObserver callback) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return false;
        } else {
            try {
                // byUser is sent as 1 or 0. Only a remote result of 0 gives true; any other code,
                // such as 1 or -1, gives false.
                int result = mIApplicationPolicy.deletePackage(packageName, byUser ? 1 : 0, callback);
                if (result == 0)
                    return true;
                else
                    return false;
            } catch (RemoteException re) {
                return false;
            }
        }
    }

    public boolean uninstallApplicationAsUser(String packageName, IPackageDeleteObserver methodResult, int userId, int flags) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return false;
        } else {
            try {
                int result = mIApplicationPolicy.deletePackageAsUser(packageName, methodResult, userId, flags);
                if (result == 0)
                    return true;
                else
                    return false;
            } catch (RemoteException re) {
                return false;
            }
        }
    }


    public boolean installApplication(String packageName, boolean allOk, IPackageInstallObserver2 methodResult) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return false;
        } else {
            try {
                // As with the delete calls, success is reported only when installPackage returns
                // 0.
                int result = mIApplicationPolicy.installPackage(packageName, 0, methodResult);
                if (result == 0)
                    return true;
                else
                    return false;
            } catch (RemoteException re) {
                return false;
            }
        }
    }

    public List<String> getRequestRuntimePermission(String packageName) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return null;
        } else {
            try {
                // Null is returned in three cases: the service is unavailable, the call throws, or
                // the service itself returns null. Callers cannot tell these apart.
                return mIApplicationPolicy.getRequestRuntimePermission(packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public boolean grantRuntimePermission(String packageName, String permission) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return false;
        } else {
            try {
                mIApplicationPolicy.grantRuntimePermission(packageName, permission);
                // True means only that the call completed without a RemoteException. No result
                // from the service is checked.
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public boolean revokeRuntimePermission(String packageName, String permission) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return false;
        } else {
            try {
                mIApplicationPolicy.revokeRuntimePermission(packageName, permission);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public List<AppInfo> getAppInfoList(boolean isSystemApp) throws RemoteException {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return null;
        }
        try {
            // The RemoteException is caught here, so despite the method's throws clause, callers
            // receive null rather than an exception from this call.
            return mIApplicationPolicy.getAppInfoList(isSystemApp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void setApplicationEnabledSetting(String packageName, boolean enable) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return;
        }
        try {
            mIApplicationPolicy.setApplicationEnabledSetting(packageName, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setLockTaskMode(String packages, String extra) {
        checkServiceAlive();
        if (mIApplicationPolicy == null) {
            return;
        }
        try {
            mIApplicationPolicy.setLockMode(packages, extra);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
