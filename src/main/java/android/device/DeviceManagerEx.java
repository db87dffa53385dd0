package android.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.obrovik.usdkplus.IApplicationManager;
import com.obrovik.usdkplus.IDeviceManagerEx;
import com.obrovik.usdkplus.IProfileManagerPlus;

import java.lang.reflect.Method;

public class DeviceManagerEx {
    private IProfileManagerPlus profileManagerPlus;
    private IDeviceManagerEx deviceManagerEx;
    private IApplicationManager applicationManagerEx;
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

    public DeviceManagerEx() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getService();
        } else {
            try {
                throw new Exception("Android 9.0 and below can only be initialized using the " +
                        "DeviceManagerEx(Context context) method");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public DeviceManagerEx(Context mContext) {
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
                            IApplicationManager.Stub.asInterface(profileManagerPlus.getApplicationManagerIBinder());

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

            IBinder applicationManagerBinder = profileManagerPlus.getApplicationManagerIBinder();
            if (applicationManagerBinder != null) {
                applicationManagerEx = IApplicationManager.Stub.asInterface(applicationManagerBinder);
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
     * Query system configuration parameters
     */
    public String getSystemCongfig(String name) {
        checkServiceAlive();
        try {
            if (deviceManagerEx != null) {
                return deviceManagerEx.getSystemCongfig(name);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Set system configuration parameters
     */
    public void setSystemConfig(String name, String value) {
        checkServiceAlive();
        try {
            if (deviceManagerEx != null) {
                deviceManagerEx.setSystemConfig(name, value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * USB connection to switch mode
     */
    public void controlUSBOnlyMtp(boolean status) {
        checkServiceAlive();
        if (deviceManagerEx == null) {
            return;
        }
        try {
            deviceManagerEx.controlUSBOnlyMtp(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether to allow mounting of external devices
     */
    public void enableMount(boolean enable) {
        checkServiceAlive();
        try {
            if (deviceManagerEx != null) {
                deviceManagerEx.enableMount(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send system broadcast
     */
    public boolean sendSystemBroadcast(Intent intent) {
        checkServiceAlive();
        try {
            if (deviceManagerEx != null) {
                return deviceManagerEx.sendSystemBroadcast(intent);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turn on/off the camera
     */
    public void controlCamera(boolean status) {
        checkServiceAlive();
        if (deviceManagerEx == null) {
            return;
        }
        try {
            deviceManagerEx.controlCamera(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * External API custom interface
     */
    public Intent setCustomApi(Intent intent) {
        checkServiceAlive();
        Intent result = new Intent();
        if (deviceManagerEx == null) {
            return result;
        }
        try {
            result = deviceManagerEx.setCustomApi(intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public Intent getCustomApi(Intent method) {
        checkServiceAlive();
        Intent result = new Intent();
        try {
            if (deviceManagerEx != null) {
                result = deviceManagerEx.getCustomApi(method);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
}
