package com.cynevo.content.pm;

import android.content.Context;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver;
import android.device.DeviceManager;
import android.net.Uri;
import android.os.RemoteException;

import com.quariza.sdk.OnFinishObserver;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

public class ApplicationManager {
    private final static String TAG = ApplicationManager.class.getSimpleName();

	public final int INSTALL_REPLACE_EXISTING = 0x00000002; // re-install application
	public final static int INSTALL_SUCCEEDED = 1;
    public final static int DELETE_SUCCEEDED = 1;

    private DeviceManager pm;
	private PackageInstallObserver observer = new PackageInstallObserver();
	private PackageDeleteObserver delObserver = new PackageDeleteObserver();
	private OnFinishObserver onInstalledPackaged;
	
	public void setOnInstalledPackaged(OnFinishObserver onInstalledPackaged) {
		this.onInstalledPackaged = onInstalledPackaged;
	}


	public ApplicationManager (Context context) throws SecurityException, NoSuchMethodException {
        pm = new DeviceManager ();
    }

    public void installPackage(Context context, String fileName) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {

        File mPackageFile = new File(fileName);
        installPackage(context, mPackageFile);
    }
	
	public void installPackage(Context context, File mPackageFile) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        if (!mPackageFile.exists()) {
			throw new IllegalArgumentException ();
		}

        Uri packageFileUri = Uri.fromFile(mPackageFile);
		installPackage(context, packageFileUri);
	}
	
	public void installPackage(Context context, Uri packageURI) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		pm.installApplication(packageURI.getPath(), false, observer);
	}
	
	public void deletePackage(String name) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		pm.uninstallApplication(name, false, delObserver);
	}
	

	class PackageDeleteObserver extends IPackageDeleteObserver.Stub {		
		@Override
		public void packageDeleted(String packageName, int returnCode) throws RemoteException {
			if (onInstalledPackaged != null) {
				onInstalledPackaged.packageDeleted(packageName, returnCode);
			}
		}
	}
	
	class PackageInstallObserver extends IPackageInstallObserver.Stub {		
		@Override
		public void packageInstalled(String packageName, int returnCode) throws RemoteException {
			if (onInstalledPackaged != null) {
				onInstalledPackaged.packageInstalled(packageName, returnCode);
			}
		}
	}
}
