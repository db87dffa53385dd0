/*
 * Forwards file download and node read and write requests to a remote file-manager interface
 * obtained from the "MeSdkService" profile service. getInstance lazily creates one shared
 * instance. The file-manager binder and proxy are static, so all instances share them.
 * checkServiceAlive returns at once while that binder is alive; otherwise it finds the profile
 * binder again if needed and asks it for a new file-manager binder. When no proxy is available,
 * calls do nothing and return false or null.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class FileManager {
    private static IFileManager mIFileManager;
    private static IProfileManager mIProfileManager;
    /**
     * Public and static. Its liveness alone decides whether checkServiceAlive does any remote
     * work.
     */
    public  static IBinder mIBinder;
    private IBinder mIProfileBinder;
    private static String TAG = "FileManager";

    private static FileManager instance = null;
    public static FileManager getInstance() {
        // The lock on the class object makes the null check and creation atomic across threads, so
        // concurrent first calls create one instance.
        synchronized (FileManager.class) {
            if (instance == null) {
                instance = new FileManager();
            }
        }
        return instance;
    }

    private void checkServiceAlive(){
        if (mIBinder != null && mIBinder.isBinderAlive()){
            return;
        }
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()){
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager SdkService is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if(mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }
        try {
            // If this returns null, the previous proxy and binder are kept.
            IBinder iBinder = mIProfileManager.getFileManagerIBinder();
            if (iBinder != null) {
                mIBinder = iBinder;
                mIFileManager =IFileManager.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "INetworkManager::init", e);
        }
    }

    /**
     * Reports no result. A remote failure is only printed.
     */
    public void download(String downloadUrl, String savePath, String fileName) {
        checkServiceAlive();
        if (mIFileManager != null) {
            try {
                mIFileManager.download(downloadUrl, savePath, fileName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false both when the service is unreachable and when the remote side reports failure.
     */
    public boolean writeNodeValue(String path, String value) {
        Log.i(TAG, "writeNodeValue");
        checkServiceAlive();
        boolean isSuccess = false;
        if (mIFileManager != null) {
            try {
                isSuccess = mIFileManager.writeNodeValue(path, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * Returns null when no proxy is available; otherwise it returns the remote reply.
     */
    public String readNodeValue(String path, String value) {
        Log.i(TAG, "readNodeValue");
        checkServiceAlive();
        String getvalue = null;
        if (mIFileManager != null) {
            // on a remote failure the passed value is returned
            getvalue = value;
            try {
                getvalue = mIFileManager.readNodeValue(path, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return getvalue;
    }
}
