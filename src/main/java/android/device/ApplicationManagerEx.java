package android.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.obrovik.usdkplus.IApplicationManagerEx;
import com.obrovik.usdkplus.IDeviceManagerEx;
import com.obrovik.usdkplus.IProfileManagerPlus;

import java.lang.reflect.Method;

public class ApplicationManagerEx {
    private IProfileManagerPlus profileManagerPlus;
    private IDeviceManagerEx deviceManagerEx;
    private IApplicationManagerEx applicationManagerEx;
    private Context mContext;
    private IBinder mIBinder;
    private InitListener mListener;
    private ServiceConnection mConnection;

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (profileManagerPlus == null) {
                LogUtil.e("profileManagerPlus is null");
                return;
            }
            profileManagerPlus.asBinder().unlinkToDeath(mDeathRecipient, 0);
            profileManagerPlus = null;
            LogUtil.d("binderDied");
            Intent intent = new Intent("com.obrovik.usdkplus.profileserviceplus");
            intent.setPackage("com.obrovik.usdk.profile");
            bindService(mContext, mListener);
        }
    };

    public ApplicationManagerEx() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getService();
        } else {
            try {
                throw new Exception("Android 9.0 and below can only be initialized using the " +
                        "ApplicationManagerEx(Context context) method");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ApplicationManagerEx(Context mContext) {
        this.mContext = mContext;
    }

    public void bindService(Context mContext, InitListener listener) {
        if (mContext == null) {
            return;
        }
        if (mConnection != null) this.mContext.unbindService(mConnection);
        this.mContext = mContext;
        mListener = listener;
        Intent intent = new Intent("com.obrovik.usdkplus.profileserviceplus");
        intent.setPackage("com.obrovik.usdk.profile");

        this.mContext.bindService(intent, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mIBinder = service;
                try {
                    LogUtil.d("bindService linkToDeath");
                    if (mIBinder != null) mIBinder.linkToDeath(mDeathRecipient, 0);
                } catch (RemoteException e) {
                    LogUtil.e("Unable to linkToDeath" + e);
                }

                try {
                    if (mIBinder == null) {
                        LogUtil.e("DeviceManager USDKProfileServicePlus is null");
                        return;
                    }

                    profileManagerPlus = IProfileManagerPlus.Stub.asInterface(mIBinder);
                    if (profileManagerPlus == null) {
                        LogUtil.e("DeviceManager IProfileManagerPlus is null");
                        return;
                    }

                    deviceManagerEx = IDeviceManagerEx.Stub.asInterface(profileManagerPlus.getDeviceManagerExIBinder());

                    applicationManagerEx =
                            IApplicationManagerEx.Stub.asInterface(profileManagerPlus.getApplicationManagerExIBinder());

                    mListener.onState(InitListener.STATUS.SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    private void getService() {
        try {
            Class<?> clazz = Class.forName("android.os.ServiceManager");
            Method getService = clazz.getMethod("getService", String.class);
            mIBinder = (IBinder) getService.invoke(clazz, "USDKPlus");
            if (mIBinder == null) {
                return;
            }
            profileManagerPlus = IProfileManagerPlus.Stub.asInterface(mIBinder);
            if (profileManagerPlus == null) {
                return;
            }
            IBinder deviceBinder = profileManagerPlus.getDeviceManagerExIBinder();
            if (deviceBinder != null) {
                deviceManagerEx = IDeviceManagerEx.Stub.asInterface(deviceBinder);
            }

            IBinder applicationManagerExBinder = profileManagerPlus.getApplicationManagerExIBinder();
            if (applicationManagerExBinder != null) {
                applicationManagerEx = IApplicationManagerEx.Stub.asInterface(applicationManagerExBinder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkServiceAlive() {
        if (mIBinder == null || !mIBinder.isBinderAlive()) {
            if (mContext == null) {
                LogUtil.e("checkServiceAlive mContext is null getService");
                getService();
            } else {
                if (mListener != null) {
                    LogUtil.e("checkServiceAlive bindService");
                    bindService(mContext, mListener);
                } else {
                    try {
                        throw new Exception("The 'bindService' method must be called first");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sets the enabled State of the application
     */
    public void setApplicationEnabledSetting(String packageName, boolean enable) {
        checkServiceAlive();
        try {
            if (applicationManagerEx != null) {
                applicationManagerEx.setApplicationEnabledSetting(packageName, enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the enabled state of apps in the package name list
     */
    public void setApplicationsEnabledSetting(String[] packageNames, boolean enable) {
        checkServiceAlive();
        try {
            if (applicationManagerEx != null) {
                applicationManagerEx.setApplicationsEnabledSetting(packageNames, enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Application Enabled State
     */
    public boolean getApplicationEnabledSetting(String packageName) {
        checkServiceAlive();
        try {
            if (applicationManagerEx != null) {
                return applicationManagerEx.getApplicationEnabledSetting(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets the mode of the given operation code for a package
     */
    public boolean setMode(String packageName, int code, boolean newState) {
        checkServiceAlive();
        try {
            if (applicationManagerEx != null) {
                return applicationManagerEx.setMode(packageName, code, newState);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whether to allow installation applications from unknown sources
     */
    public void allowInstallFromUnknown(boolean allow) {
        checkServiceAlive();
        try {
            if (applicationManagerEx != null) {
                applicationManagerEx.allowInstallFromUnknown(allow);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enable all apps that have been disabled
     */
    public void enableAllDisabledApps() {
        checkServiceAlive();
        try {
            if (applicationManagerEx != null) {
                applicationManagerEx.enableAllDisabledApps();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Grant runtime permissions
     */
    public boolean grantRuntimePermission(String packageName, String permName) {
        checkServiceAlive();
        try {
            if (deviceManagerEx != null) {
                return deviceManagerEx.grantRuntimePermission(packageName, permName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
