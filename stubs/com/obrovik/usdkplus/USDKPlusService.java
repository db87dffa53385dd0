/*
 * Stand-in for the vendor system service "USDKPlus" (com.obrovik.usdkplus.IProfileManagerPlus) that
 * android.device.DeviceManagerEx / NetworkManagerEx / ApplicationManagerEx reach by binding
 * "com.obrovik.usdkplus.profileserviceplus" (their ServiceManager.getService("USDKPlus") finds nothing here:
 * Robolectric 4.18.1's ServiceManager.addService keeps nothing), and for the managers it hands out. The device
 * manager keeps system configs, custom API values, camera / USB / mount states, the Wi-Fi country and granted
 * permissions; the network manager keeps the wlan driver's ini values; the application manager works on the
 * framework's PackageManager and AppOpsManager. The application's context is taken when a call needs it.
 */
package com.obrovik.usdkplus;

import android.app.ActivityThread;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class USDKPlusService extends IProfileManagerPlus.Stub {
    private final DeviceManagerExImpl deviceManager = new DeviceManagerExImpl();
    private final NetworkManagerExImpl networkManager = new NetworkManagerExImpl();
    private final ApplicationManagerExImpl applicationManager = new ApplicationManagerExImpl();
    private final IApplicationManager.Stub legacyApplicationManager = new IApplicationManager.Stub() {
    };

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    @Override
    public IBinder getDeviceManagerExIBinder() {
        return deviceManager;
    }

    @Override
    public IBinder getApplicationManagerIBinder() {
        return legacyApplicationManager;
    }

    @Override
    public IBinder getApplicationManagerExIBinder() {
        return applicationManager;
    }

    @Override
    public IBinder getNetworkManagerExIBinder() {
        return networkManager;
    }

    public static class DeviceManagerExImpl extends IDeviceManagerEx.Stub {
        private final Map<String, String> systemConfig = new HashMap<>();
        /** Extras of each "setX" custom call, under X (and its band, when it names one). */
        private final Map<String, Bundle> customValues = new HashMap<>();
        private final Set<String> grantedPermissions = new LinkedHashSet<>();
        private boolean camera = true;
        private boolean usbOnlyMtp;
        private boolean mount = true;
        private String wifiCountryCode = "";

        @Override
        public synchronized String getSystemCongfig(String name) {
            String value = systemConfig.get(name);
            return value == null ? "" : value;
        }

        @Override
        public synchronized void setSystemConfig(String name, String value) {
            systemConfig.put(name, value);
        }

        @Override
        public synchronized void controlUSBOnlyMtp(boolean status) {
            usbOnlyMtp = status;
        }

        @Override
        public synchronized void enableMount(boolean enable) {
            mount = enable;
        }

        @Override
        public boolean sendSystemBroadcast(Intent intent) {
            context().sendBroadcast(intent);
            return true;
        }

        @Override
        public synchronized void controlCamera(boolean status) {
            camera = status;
        }

        private static String key(String name, Intent intent) {
            return intent.hasExtra("band") ? name + "#" + intent.getIntExtra("band", 0) : name;
        }

        @Override
        public synchronized Intent setCustomApi(Intent intent) {
            String action = intent.getAction() == null ? "" : intent.getAction();
            String name = action.startsWith("set") ? action.substring(3) : action;
            Bundle extras = intent.getExtras();
            customValues.put(key(name, intent), extras == null ? new Bundle() : extras);
            return new Intent(action).putExtra("result", true);
        }

        @Override
        public synchronized Intent getCustomApi(Intent intent) {
            String action = intent.getAction() == null ? "" : intent.getAction();
            String name = key(action.startsWith("get") ? action.substring(3) : action, intent);
            Intent result = new Intent(action);
            for (Map.Entry<String, Bundle> e : customValues.entrySet()) {
                if (name.equals(e.getKey()) || (!e.getKey().contains("#") && name.startsWith(e.getKey()))) {
                    result.putExtras(e.getValue());
                    break;
                }
            }
            return result;
        }

        @Override
        public synchronized void setWifiCountryCode(String region) {
            wifiCountryCode = region;
        }

        @Override
        public synchronized String getWifiCountryCode() {
            return wifiCountryCode;
        }

        @Override
        public synchronized boolean grantRuntimePermission(String packageName, String permName) {
            grantedPermissions.add(packageName + "/" + permName);
            return true;
        }
    }

    public static class NetworkManagerExImpl extends INetworkManagerEx.Stub {
        private final Map<String, String> ini = new LinkedHashMap<>();
        private int wifiReopened;

        @Override
        public synchronized void putIni(String name, String value) {
            ini.put(name, value);
        }

        @Override
        public synchronized void putAllIni(Map<String, String> config) {
            if (config != null) ini.putAll(config);
        }

        @Override
        public synchronized String getIni(String name) {
            return ini.get(name);
        }

        @Override
        public synchronized Map<String, String> getAllIni() {
            return new HashMap<>(ini);
        }

        @Override
        public synchronized void reopenWifi() {
            wifiReopened++;
        }

        @Override
        public synchronized void resetIni() {
            ini.clear();
        }
    }

    public static class ApplicationManagerExImpl extends IApplicationManagerEx.Stub {

        @Override
        public boolean getApplicationEnabledSetting(String packageName) {
            int state = context().getPackageManager().getApplicationEnabledSetting(packageName);
            return state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    || state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }

        @Override
        public void setApplicationEnabledSetting(String packageName, boolean enabled) {
            context().getPackageManager().setApplicationEnabledSetting(packageName, enabled
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        }

        @Override
        public void setApplicationsEnabledSetting(String[] packageNames, boolean enabled) {
            for (String name : packageNames) setApplicationEnabledSetting(name, enabled);
        }

        @Override
        public boolean setMode(String packageName, int code, boolean enabled) {
            try {
                ApplicationInfo info = context().getPackageManager().getApplicationInfo(packageName, 0);
                AppOpsManager ops = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
                ops.getClass().getMethod("setMode", int.class, int.class, String.class, int.class).invoke(ops,
                        code, info.uid, packageName, enabled ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void allowInstallFromUnknown(boolean allow) {
            Settings.Secure.putInt(context().getContentResolver(), "install_non_market_apps", allow ? 1 : 0);
        }

        @Override
        public void enableAllDisabledApps() {
            PackageManager pm = context().getPackageManager();
            for (ApplicationInfo info : pm.getInstalledApplications(PackageManager.MATCH_DISABLED_COMPONENTS)) {
                if (!info.enabled) setApplicationEnabledSetting(info.packageName, true);
            }
        }
    }
}
