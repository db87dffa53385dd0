// Stand-in for the vendor platform SDK's android.device.DeviceManager (the device-management system
// service of the barcode terminals). Setting properties go where the vendor keeps them: "System-x",
// "Secure-x", "Global-x" into the Settings tables, "persist-x" and plain names into system properties.
// An install reads the apk's package and reports it to the observer. Everything else it is told (lock password,
// install whitelist, launcher, device owner, APNs, installers allowed, installs, uninstalls, wipe) is kept; what
// the app reads back is given back. Its state is shared by every instance, as the one system service's is.
package android.device;

import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceManager {
    private static String lockPassword;
    private static int lockQuality;
    private static final List<String> allowInstallApps = new ArrayList<>();
    private static ComponentName defaultLauncher;
    private static String deviceOwner;
    private static final Map<String, Integer> packageInstallers = new HashMap<>();
    private static final Map<String, String[]> apns = new LinkedHashMap<>();
    private static final List<String> installed = new ArrayList<>();
    private static final List<String> uninstalled = new ArrayList<>();
    private static int wipeFlags = -1;

    public DeviceManager() {
    }

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    public synchronized void saveLockPassword(String password, int quality) {
        lockPassword = password;
        lockQuality = quality;
    }

    public synchronized void clearLock() {
        lockPassword = null;
        lockQuality = 0;
    }

    /** op 0 clears the list, 1 adds the package, 2 removes it. */
    public synchronized void setAllowInstallApps(String packageName, int userId, int op) {
        if (op == 0) allowInstallApps.clear();
        else if (op == 1 && !allowInstallApps.contains(packageName)) allowInstallApps.add(packageName);
        else if (op == 2) allowInstallApps.remove(packageName);
    }

    public synchronized List<String> getAllowInstallApps(int userId) {
        return new ArrayList<>(allowInstallApps);
    }

    public String getSettingProperty(String property) {
        ContentResolver cr = context().getContentResolver();
        if (property.startsWith("System-")) return Settings.System.getString(cr, property.substring(7));
        if (property.startsWith("Secure-")) return Settings.Secure.getString(cr, property.substring(7));
        if (property.startsWith("Global-")) return Settings.Global.getString(cr, property.substring(7));
        if (property.startsWith("persist-")) return SystemProperties.get(property.substring(8));
        return SystemProperties.get(property);
    }

    public boolean setSettingProperty(String property, String value) {
        ContentResolver cr = context().getContentResolver();
        if (property.startsWith("System-")) return Settings.System.putString(cr, property.substring(7), value);
        if (property.startsWith("Secure-")) return Settings.Secure.putString(cr, property.substring(7), value);
        if (property.startsWith("Global-")) return Settings.Global.putString(cr, property.substring(7), value);
        SystemProperties.set(property.startsWith("persist-") ? property.substring(8) : property, value);
        return true;
    }

    public String getDeviceId() {
        return SystemProperties.get("ro.serialno");
    }

    public void enableStatusBar(boolean enable) {
        setSettingProperty("System-UROVO_STATUSBAR_ENABLE", enable ? "0" : "1");
    }

    public synchronized void setDefaultLauncher(ComponentName component) {
        defaultLauncher = component;
    }

    public synchronized void removeDefaultLauncher(String packageName) {
        if (defaultLauncher != null && defaultLauncher.getPackageName().equals(packageName)) defaultLauncher = null;
    }

    public synchronized String getDeviceOwner() {
        return deviceOwner;
    }

    public synchronized boolean setDeviceOwner(ComponentName component) {
        deviceOwner = component == null ? null : component.getPackageName();
        return component != null;
    }

    public synchronized void cleanDeviceOwner(String packageName) {
        if (packageName != null && packageName.equals(deviceOwner)) deviceOwner = null;
    }

    /** state 0 allows the package to install apps, 1 forbids it. */
    public synchronized void setPackageInstaller(String packageName, int state) {
        packageInstallers.put(packageName, state);
    }

    public synchronized void setAPN(String name, String apn, String proxy, int port, String user, String password,
                                    String server, String mmsc, String mmsProxy, String mmsPort, String mcc,
                                    int mnc, int authType, String type, String protocol, int roamingProtocol,
                                    String bearer, boolean mvnoMatch) {
        apns.put(name, new String[]{apn, proxy, String.valueOf(port), user, password, server, mmsc, mmsProxy,
                mmsPort, mcc, String.valueOf(mnc), String.valueOf(authType), type, protocol,
                String.valueOf(roamingProtocol), bearer, String.valueOf(mvnoMatch)});
    }

    public synchronized int queryAPN(String name, String[] values) {
        return apns.containsKey(name) ? 1 : 0;
    }

    public synchronized void deleteAPN(String name, String[] values) {
        apns.remove(name);
    }

    public void installApplication(String path, boolean restriction, IPackageInstallObserver observer) {
        String packageName = null;
        PackageInfo info = context().getPackageManager().getPackageArchiveInfo(path, 0);
        if (info != null) packageName = info.packageName;
        synchronized (this) {
            installed.add(path);
        }
        try {
            if (observer != null) observer.packageInstalled(packageName, packageName != null ? 1 : -2);
        } catch (RemoteException ignored) {
        }
    }

    public boolean uninstallApplication(String packageName) {
        try {
            context().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        synchronized (this) {
            if (uninstalled.contains(packageName)) return false;
            uninstalled.add(packageName);
        }
        return true;
    }

    public void uninstallApplication(String packageName, boolean keepData, IPackageDeleteObserver observer) {
        boolean done = uninstallApplication(packageName);
        try {
            if (observer != null) observer.packageDeleted(packageName, done ? 1 : -1);
        } catch (RemoteException ignored) {
        }
    }

    public synchronized void wipeData(int flags) {
        wipeFlags = flags;
    }
}
