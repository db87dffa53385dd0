/*
 * Stand-in for the vendor system service "MeSdkService" of Quariza devices (com.quariza.sdk.IProfileManager) that the
 * com.quariza.sdk managers reach through ServiceManager.getService("MeSdkService"), and for the policy binders it
 * hands out. Each policy keeps what is set and gives it back. Setting keys of the restriction policy go where the
 * device keeps them: "System-x" / "Secure-x" / "Global-x" to the Settings tables, any other key to the system
 * properties. register() puts the service under its name (ServiceManager.addService; under Robolectric, whose
 * addService keeps nothing, ShadowServiceManager.addBinderService); it may run before the application exists:
 * the service takes the application's context when a call needs it.
 */
package com.quariza.sdk;

import android.app.ActivityThread;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.AppInfo;
import com.quariza.sdk.bean.DeviceInfo;
import com.quariza.sdk.bean.WifiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeSdkService extends IProfileManager.Stub {
    private static final String SERVICE_NAME = "MeSdkService";
    private static final String TAG = "MeSdkService";

    /** Registers a new stand-in service under "MeSdkService" and returns it (its policies can be read back). */
    public static MeSdkService register() {
        MeSdkService service = new MeSdkService();
        try {
            // Robolectric's ServiceManager.addService keeps nothing; its shadow serves binders added this way
            Class.forName("org.robolectric.shadows.ShadowServiceManager")
                    .getMethod("addBinderService", String.class, Class.class, IInterface.class)
                    .invoke(null, SERVICE_NAME, IProfileManager.class, service);
        } catch (ReflectiveOperationException e) {
            ServiceManager.addService(SERVICE_NAME, service);
        }
        return service;
    }

    private final ApplicationPolicy application = new ApplicationPolicy();
    private final DeviceControlPolicy deviceControl = new DeviceControlPolicy();
    private final FileManagerPolicy fileManager = new FileManagerPolicy();
    private final NetworkPolicy network = new NetworkPolicy();
    private final PowerPolicy power = new PowerPolicy();
    private final RestrictionPolicy restriction = new RestrictionPolicy();
    private final ScanPolicy scan = new ScanPolicy();
    private final SecurityPolicy security = new SecurityPolicy();
    private final SystemSettingPolicy systemSetting = new SystemSettingPolicy();

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    @Override public IBinder getApplicationIBinder() { return application; }
    @Override public IBinder getDeviceControlIBinder() { return deviceControl; }
    @Override public IBinder getFileManagerIBinder() { return fileManager; }
    @Override public IBinder getNetworkPolicyIBinder() { return network; }
    @Override public IBinder getPowerManagerIBinder() { return power; }
    @Override public IBinder getRestrictionIBinder() { return restriction; }
    @Override public IBinder getScanManagerIBinder() { return scan.asBinder(); }
    @Override public IBinder getSecurityPolicyIBinder() { return security; }
    @Override public IBinder getSystemSettingIBinder() { return systemSetting; }

    /** Packages installed / removed through the service, permissions granted, launcher, lock task mode. */
    public static class ApplicationPolicy extends IApplicationPolicy.Stub {
        private final Set<String> installed = new LinkedHashSet<>();
        private final Set<String> removed = new HashSet<>();
        private final Map<String, Set<String>> granted = new HashMap<>();
        private final Map<String, Boolean> enabled = new HashMap<>();
        private String defaultLauncher;
        private String lockPackages;
        private String lockExtra;

        @Override
        public int installPackage(String apkFilePath, int flags, IPackageInstallObserver2 observer) throws android.os.RemoteException {
            PackageInfo info = apkFilePath == null || !new File(apkFilePath).isFile() ? null
                    : context().getPackageManager().getPackageArchiveInfo(apkFilePath, 0);
            if (info != null) {
                installed.add(info.packageName);
                removed.remove(info.packageName);
            }
            // PackageManager.INSTALL_SUCCEEDED = 1, INSTALL_FAILED_INVALID_APK = -2
            if (observer != null) observer.onPackageInstalled(info != null ? info.packageName : null,
                    info != null ? 1 : -2, info != null ? "INSTALL_SUCCEEDED" : "INSTALL_FAILED_INVALID_APK", null);
            return info != null ? 0 : -1;
        }

        @Override
        public int deletePackage(String packageName, int flags, IPackageDeleteObserver observer) throws android.os.RemoteException {
            boolean present = isAppInstalled(packageName);
            if (present) {
                installed.remove(packageName);
                removed.add(packageName);
            }
            // PackageManager.DELETE_SUCCEEDED = 1, DELETE_FAILED_INTERNAL_ERROR = -1
            if (observer != null) observer.packageDeleted(packageName, present ? 1 : -1);
            return present ? 0 : -1;
        }

        @Override
        public int deletePackageAsUser(String packageName, IPackageDeleteObserver observer, int userId, int flags) throws android.os.RemoteException {
            return deletePackage(packageName, flags, observer);
        }

        @Override
        public boolean isAppInstalled(String packageName) {
            if (packageName == null || removed.contains(packageName)) return false;
            if (installed.contains(packageName)) return true;
            try {
                context().getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public List<AppInfo> getAppInfoList(boolean isSystemApp) {
            List<AppInfo> list = new ArrayList<>();
            for (ApplicationInfo info : context().getPackageManager().getInstalledApplications(0)) {
                boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (system == isSystemApp && !removed.contains(info.packageName)) list.add(new AppInfo(info.packageName));
            }
            if (!isSystemApp) {
                for (String packageName : installed) list.add(new AppInfo(packageName));
            }
            return list;
        }

        @Override
        public List<String> getRequestRuntimePermission(String packageName) {
            try {
                String[] requested = context().getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
                return requested == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(requested));
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public void grantRuntimePermission(String packageName, String permission) {
            Set<String> set = granted.get(packageName);
            if (set == null) granted.put(packageName, set = new LinkedHashSet<>());
            set.add(permission);
        }

        @Override
        public void revokeRuntimePermission(String packageName, String permission) {
            Set<String> set = granted.get(packageName);
            if (set != null) set.remove(permission);
        }

        @Override
        public void setApplicationEnabledSetting(String packageName, boolean enable) {
            enabled.put(packageName, enable);
        }

        @Override
        public void setLockMode(String packages, String extra) {
            lockPackages = packages;
            lockExtra = extra;
        }

        @Override
        public boolean setDefaultLauncher(ComponentName component) {
            if (component == null) return false;
            defaultLauncher = component.getPackageName();
            return true;
        }

        @Override
        public boolean setDefaultLauncherByPackageName(String packageName) {
            if (packageName == null || packageName.isEmpty()) return false;
            defaultLauncher = packageName;
            return true;
        }

        @Override
        public boolean removeDefaultLauncher(String packageName) {
            if (packageName == null || !packageName.equals(defaultLauncher)) return false;
            defaultLauncher = null;
            return true;
        }
    }

    /** Device identity from the platform; time and volume applied to the platform; the rest kept here. */
    public static class DeviceControlPolicy extends IDeviceControlPolicy.Stub {
        private final Map<Integer, String> stringParameters = new HashMap<>();
        private final Map<Integer, Integer> intParameters = new HashMap<>();
        private final Map<Integer, Integer> ioControls = new HashMap<>();
        private boolean safeMode;
        private boolean cameraEnabled = true;
        private boolean gloveMode;
        private boolean dontDisturb;
        private boolean shutdownRequested;
        private int bluetoothSinglePairing;
        private String textLockScreen;
        private String localUpdatePath;

        @Override public String getDeviceId() { return Build.SERIAL; }

        @Override
        public String getMEID() {
            try {
                return context().getSystemService(TelephonyManager.class).getMeid();
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public String getImei(int slotId) {
            try {
                return context().getSystemService(TelephonyManager.class).getImei(slotId);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public DeviceInfo getDeviceInfo() {
            DeviceInfo info = new DeviceInfo();
            info.deviceID = getDeviceId();
            info.manufacture = Build.MANUFACTURER;
            info.model = Build.MODEL;
            info.androidID = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
            info.imei = new String[]{getImei(0)};
            return info;
        }

        @Override public void setCurrentTime(long time) { SystemClock.setCurrentTimeMillis(time); }

        @Override
        public void setCurrentTimeZone(String timeZone) {
            context().getSystemService(AlarmManager.class).setTimeZone(timeZone);
        }

        @Override public void shutdown(boolean isConfirm) { shutdownRequested = true; }
        @Override public void setGloveMode(boolean enable) { gloveMode = enable; }

        @Override
        public void resetFeatureSetting() {
            stringParameters.clear();
            intParameters.clear();
            safeMode = false;
            cameraEnabled = true;
            gloveMode = false;
            bluetoothSinglePairing = 0;
        }

        @Override public void setSafeModeEnable(boolean enable) { safeMode = enable; }
        @Override public boolean getSafeModeEnable() { return safeMode; }
        @Override public void setCameraEnable(boolean enable) { cameraEnabled = enable; }
        @Override public boolean getCameraEnable() { return cameraEnabled; }
        @Override public void setBluetoothSinglePairing(int status) { bluetoothSinglePairing = status; }
        @Override public int getBluetoothSinglePairing() { return bluetoothSinglePairing; }

        @Override
        public boolean setParameterString(int key, String value) {
            stringParameters.put(key, value);
            return true;
        }

        @Override public String getParameterString(int key) { return stringParameters.get(key); }

        @Override
        public boolean setParameterInt(int key, int value) {
            intParameters.put(key, value);
            return true;
        }

        @Override
        public int getParameterInt(int key) {
            Integer value = intParameters.get(key);
            return value == null ? -1 : value;
        }

        @Override
        public void setStreamVolume(int streamType, int volume) {
            context().getSystemService(AudioManager.class).setStreamVolume(streamType, volume, 0);
        }

        @Override
        public int getStreamVolume(int streamType) {
            return context().getSystemService(AudioManager.class).getStreamVolume(streamType);
        }

        @Override public void setDontDisturbEnable(boolean enable) { dontDisturb = enable; }
        @Override public boolean getDontDisturbEnable() { return dontDisturb; }
        @Override public void setTextLockScreen(String text) { textLockScreen = text; }
        @Override public String getTextLockScreen() { return textLockScreen; }

        @Override
        public int ioControl(int cmd, int value, String data) {
            ioControls.put(cmd, value);
            return 0;
        }

        @Override public void startLocalupdate(String path, boolean checked) { localUpdatePath = path; }
    }

    /** Files and device nodes written and read plainly; downloads over the URL. */
    public static class FileManagerPolicy extends IFileManager.Stub {
        @Override
        public void download(String downloadUrl, String savePath, String fileName) {
            File file = new File(savePath, fileName);
            try (InputStream in = new URL(downloadUrl).openStream()) {
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Log.e(TAG, "download " + downloadUrl, e);
            }
        }

        @Override
        public boolean writeNodeValue(String path, String value) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(value.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public String readNodeValue(String path, String defaultValue) {
            try {
                return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                return defaultValue;
            }
        }
    }

    /** Wi-Fi settings of the vendor network policy, kept here. */
    public static class NetworkPolicy extends INetworkManager.Stub {
        private final Map<Integer, String> channels = new HashMap<>();
        private final Map<String, WifiConfig> wifiConfigs = new LinkedHashMap<>();
        private final Map<String, Boolean> blackApps = new HashMap<>();
        private String countryCode;
        private int wifiBand;
        private int roamingThreshold;
        private int roamingThresholdDiff;
        private int powerSave;
        private int roamingBandPriority;
        private boolean state11d;
        private boolean state11r;
        private boolean state80211k;
        private ApnBean apn;

        @Override
        public boolean setWifiCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return true;
        }

        @Override public String getCountryCode() { return countryCode; }
        @Override public void setBlackApp(String packageName, boolean enabled) { blackApps.put(packageName, enabled); }
        @Override public void setWifiBand(int band) { wifiBand = band; }
        @Override public int getWifiBand() { return wifiBand; }
        @Override public void setWifiChannel(int band, String channels) { this.channels.put(band, channels); }
        @Override public String getWifiChannel(int band) { return channels.get(band); }

        @Override
        public void setRoamingConfig(int threshold, int thresholdDiff, int powerSave) {
            roamingThreshold = threshold;
            roamingThresholdDiff = thresholdDiff;
            this.powerSave = powerSave;
        }

        @Override
        public void resetRoamingConfig() {
            roamingThreshold = 0;
            roamingThresholdDiff = 0;
            powerSave = 0;
        }

        @Override public void setRoamingThreshold(int threshold) { roamingThreshold = threshold; }
        @Override public int getRoamingThreshold() { return roamingThreshold; }
        @Override public void setRoamingThresholdDiff(int thresholdDiff) { roamingThresholdDiff = thresholdDiff; }
        @Override public int getRoamingThresholdDiff() { return roamingThresholdDiff; }
        @Override public void setWiFiPowerSave(int powerSave) { this.powerSave = powerSave; }
        @Override public int getPowerSave() { return powerSave; }
        @Override public void connectWifi(WifiConfig wifiConfig) { wifiConfigs.put(wifiConfig.ssid, wifiConfig); }
        @Override public void deleteAllWiFiConfig() { wifiConfigs.clear(); }
        @Override public void deleteWiFiConfig(String ssid) { wifiConfigs.remove(ssid); }
        @Override public void set11Dstate(boolean enabled) { state11d = enabled; }
        @Override public boolean get11Dstate() { return state11d; }
        @Override public void set11Rstate(boolean enabled) { state11r = enabled; }
        @Override public boolean get11Rstate() { return state11r; }
        @Override public void set80211KStatus(boolean enabled) { state80211k = enabled; }
        @Override public boolean is80211kDisabled() { return !state80211k; }
        @Override public void setApnBean(ApnBean apn) { this.apn = apn; }
        @Override public void resetApn() { apn = null; }
        @Override public void setRoamingBandPriority(int priority) { roamingBandPriority = priority; }
        @Override public int getRoamingBandPriority() { return roamingBandPriority; }
    }

    /** Power actions asked for (in order) and battery settings, kept here. */
    public static class PowerPolicy extends IPowerManager.Stub {
        private final List<String> actions = new ArrayList<>();
        private final Map<String, Object> values = new HashMap<>();

        @Override public void shotdown() { actions.add("shutdown"); }
        @Override public void reboot() { actions.add("reboot"); }
        @Override public void resetRestart() { actions.add("resetRestart"); }
        @Override public void setBatterypercentage(boolean enable) { values.put("batteryPercentage", enable); }
        @Override public void setHightemperature(int temperature) { values.put("highTemperature", temperature); }
        @Override public void setHightemperatureWarning(int temperature) { values.put("highTemperatureWarning", temperature); }
        @Override public void setLowemperatureWarning(int temperature) { values.put("lowTemperatureWarning", temperature); }
        @Override public void resetBatterySettings() { values.clear(); }
        @Override public void setSIMPowerLocked() { actions.add("simPowerLocked"); }
        @Override public void setPowerDown() { actions.add("powerDown"); }
        @Override public void setPowerUp() { actions.add("powerUp"); }
        @Override public void setPowerThrough() { actions.add("powerThrough"); }
    }

    /** Setting properties in the Settings tables / system properties; restriction lists kept here. */
    public static class RestrictionPolicy extends IRestrictionPolicy.Stub {
        private final Map<Integer, Integer> restrictions = new HashMap<>();
        private final List<String> appWhiteList = new ArrayList<>();
        private final List<String> appInstallWhiteList = new ArrayList<>();
        private final List<String> packageInstaller = new ArrayList<>();
        private final List<String> unknownSourceApps = new ArrayList<>();
        private final List<String> nfcUnlockIds = new ArrayList<>();

        @Override
        public boolean setSettingProperty(String key, String value) {
            ContentResolver resolver = context().getContentResolver();
            String name = key.substring(key.indexOf('-') + 1);
            if (key.startsWith("System-")) return Settings.System.putString(resolver, name, value);
            if (key.startsWith("Secure-")) return Settings.Secure.putString(resolver, name, value);
            if (key.startsWith("Global-")) return Settings.Global.putString(resolver, name, value);
            SystemProperties.set(key, value);
            return true;
        }

        @Override
        public String getSettingProperty(String key) {
            ContentResolver resolver = context().getContentResolver();
            String name = key.substring(key.indexOf('-') + 1);
            if (key.startsWith("System-")) return Settings.System.getString(resolver, name);
            if (key.startsWith("Secure-")) return Settings.Secure.getString(resolver, name);
            if (key.startsWith("Global-")) return Settings.Global.getString(resolver, name);
            return SystemProperties.get(key);
        }

        @Override public void setRestrictionPolicy(int type, int value) { restrictions.put(type, value); }
        @Override public boolean setAppWhiteList(List<String> packages) { return replace(appWhiteList, packages); }
        @Override public List<String> getAppWhiteList() { return new ArrayList<>(appWhiteList); }
        @Override public boolean setAppInstallWhiteList(List<String> packages) { return replace(appInstallWhiteList, packages); }
        @Override public List<String> getAppInstallWhiteList() { return new ArrayList<>(appInstallWhiteList); }
        @Override public boolean setPackageInstaller(List<String> packages) { return replace(packageInstaller, packages); }
        @Override public List<String> getPackageInstaller() { return new ArrayList<>(packageInstaller); }
        @Override public boolean setAppUnknownSourceInstall(List<String> packages) { return replace(unknownSourceApps, packages); }
        @Override public List<String> getAppUnknownSourceInstall() { return new ArrayList<>(unknownSourceApps); }

        @Override
        public void setAppUnKnowSource(String packageName, boolean allow) {
            unknownSourceApps.remove(packageName);
            if (allow) unknownSourceApps.add(packageName);
        }

        @Override public boolean setNfcUnlockID(List<String> ids) { return replace(nfcUnlockIds, ids); }
        @Override public List<String> getNfcUnlockID() { return new ArrayList<>(nfcUnlockIds); }

        private static boolean replace(List<String> list, List<String> values) {
            list.clear();
            if (values != null) list.addAll(values);
            return true;
        }
    }

    /** Device owner and lock screen credential, kept here. */
    public static class SecurityPolicy extends ISecurityPolicy.Stub {
        private ComponentName deviceOwner;
        private String lockPassword;
        private int lockQuality;
        private boolean lockScreenDisabled;

        @Override public void setDeviceOwner(ComponentName who) { deviceOwner = who; }

        @Override
        public boolean isDeviceOwner(String packageName) {
            return deviceOwner != null && deviceOwner.getPackageName().equals(packageName);
        }

        @Override public String getDeviceOwner() { return deviceOwner == null ? null : deviceOwner.getPackageName(); }

        @Override
        public void cleanDeviceOwner(String packageName) {
            if (isDeviceOwner(packageName)) deviceOwner = null;
        }

        @Override
        public void saveLockPassword(String password, int quality) {
            lockPassword = password;
            lockQuality = quality;
        }

        @Override
        public void clearLock() {
            lockPassword = null;
            lockQuality = 0;
        }

        @Override public void setLockScreenDisabled(boolean disabled) { lockScreenDisabled = disabled; }
    }

    /** Vendor system configuration values, kept here. */
    public static class SystemSettingPolicy extends ISystemSetting.Stub {
        private final Map<String, String> values = new HashMap<>();

        @Override public String getSystemCongfig(String key) { return values.get(key); }
        @Override public void setSystemConfig(String key, String value) { values.put(key, value); }
    }

    /**
     * The scanner service (the app's com.quariza.sdk.IScanManager): global scanner parameters and MeWedge profiles,
     * kept here; profiles are exported to / imported from JSON files. Only the members that QuarizaDevice reaches
     * through ScanManager and MeWedgeManager are served; the others keep IScanManager.Default's answers.
     */
    public static class ScanPolicy extends IScanManager.Default {
        private final Binder binder = new Binder();
        private final Map<Integer, String> stringParameters = new HashMap<>();
        private final Map<Integer, Integer> intParameters = new HashMap<>();
        private final Map<Integer, String> broadcastConfig = new HashMap<>();
        private final Map<String, Profile> profiles = new LinkedHashMap<>();
        private boolean scanEnable = true;
        private boolean sound;
        private boolean led;
        private boolean vibrate;
        private int keyboardType;
        private int nextId;

        public static class Profile {
            private int id;
            private final List<String> apps = new ArrayList<>();
            private final Map<Integer, String> strings = new HashMap<>();
            private final Map<Integer, Integer> ints = new HashMap<>();
        }

        ScanPolicy() {
            binder.attachInterface(this, "com.quariza.sdk.IScanManager");
            resetPofile();
        }

        @Override public IBinder asBinder() { return binder; }
        @Override public void setScanEnable(boolean enable) { scanEnable = enable; }
        @Override public boolean getScanEnable() { return scanEnable; }
        @Override public void setScanSoundSupported(boolean enable) { sound = enable; }
        @Override public boolean isScanSoundSupported() { return sound; }
        @Override public void setScanLedEnable(boolean enable) { led = enable; }
        @Override public boolean getScanLedEnable() { return led; }
        @Override public void setScanVibrateSupported(boolean enable) { vibrate = enable; }
        @Override public boolean isScanVibrateSupported() { return vibrate; }
        @Override public void setKeyboardType(int type) { keyboardType = type; }
        @Override public int getKeyboardType() { return keyboardType; }
        @Override public String getBroadcastConfig(int type) { return broadcastConfig.get(type); }
        @Override public void setBroadcastConfig(int type, String value) { broadcastConfig.put(type, value); }

        @Override
        public boolean setParameterString(int type, String data) {
            stringParameters.put(type, data);
            return true;
        }

        @Override public String getParameterString(int type) { return stringParameters.get(type); }

        @Override
        public boolean setParameterInt(int type, int data) {
            intParameters.put(type, data);
            return true;
        }

        @Override
        public int getParameterInt(int type) {
            Integer value = intParameters.get(type);
            return value == null ? -1 : value;
        }

        @Override
        public boolean exportScanSetting(String filename) {
            try {
                JSONObject json = new JSONObject()
                        .put("strings", new JSONObject(toStringKeys(stringParameters)))
                        .put("ints", new JSONObject(toStringKeys(intParameters)))
                        .put("scanEnable", scanEnable).put("sound", sound).put("led", led).put("vibrate", vibrate)
                        .put("keyboardType", keyboardType);
                Files.write(new File(filename).toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException | JSONException e) {
                return false;
            }
        }

        @Override
        public int createProfile(String name) {
            if (name == null || name.isEmpty()) return MeWedgeManager.PROFILE_NAME_EMPTY;
            if (profiles.containsKey(name)) return MeWedgeManager.PROFILE_ALREADY_EXIST;
            Profile profile = new Profile();
            profile.id = ++nextId;
            profiles.put(name, profile);
            return MeWedgeManager.ACTION_SUCCESS;
        }

        @Override
        public int cloneProfile(String srcName, String dstName) {
            Profile src = profiles.get(srcName);
            if (src == null) return MeWedgeManager.OLD_PROFILE_NOT_FOUND;
            int code = createProfile(dstName);
            if (code != MeWedgeManager.ACTION_SUCCESS) return code;
            Profile dst = profiles.get(dstName);
            dst.apps.addAll(src.apps);
            dst.strings.putAll(src.strings);
            dst.ints.putAll(src.ints);
            return code;
        }

        @Override
        public int deleteProfile(String name) {
            return profiles.remove(name) != null ? MeWedgeManager.ACTION_SUCCESS : MeWedgeManager.PROFILE_NOT_FOUND;
        }

        @Override
        public int renameProfile(String oldName, String newName) {
            if (newName == null || newName.isEmpty()) return MeWedgeManager.PROFILE_NAME_EMPTY;
            if (!profiles.containsKey(oldName)) return MeWedgeManager.OLD_PROFILE_NOT_FOUND;
            if (profiles.containsKey(newName)) return MeWedgeManager.PROFILE_ALREADY_EXIST;
            profiles.put(newName, profiles.remove(oldName));
            return MeWedgeManager.ACTION_SUCCESS;
        }

        @Override public List<String> getProfileNameList() { return new ArrayList<>(profiles.keySet()); }

        @Override
        public List<String> getProfileAssociatedApp(String profileName) {
            Profile profile = profiles.get(profileName);
            return profile == null ? null : new ArrayList<>(profile.apps);
        }

        @Override
        public void addAssociatedApp(String profileName, String packageName) {
            Profile profile = profiles.get(profileName);
            if (profile != null && !profile.apps.contains(packageName)) profile.apps.add(packageName);
        }

        @Override
        public int getProfileIDByName(String name) {
            Profile profile = profiles.get(name);
            return profile == null ? -1 : profile.id;
        }

        @Override
        public boolean setProfileParameterString(int profileId, int type, String data) {
            Profile profile = byId(profileId);
            if (profile == null) return false;
            profile.strings.put(type, data);
            return true;
        }

        @Override
        public String getProfileParameterString(int profileId, int type) {
            Profile profile = byId(profileId);
            return profile == null ? null : profile.strings.get(type);
        }

        @Override
        public boolean setProfileParameterInt(int profileId, int type, int data) {
            Profile profile = byId(profileId);
            if (profile == null) return false;
            profile.ints.put(type, data);
            return true;
        }

        @Override
        public int getProfileParameterInt(int profileId, int type) {
            Profile profile = byId(profileId);
            Integer value = profile == null ? null : profile.ints.get(type);
            return value == null ? -1 : value;
        }

        /** The scanner service starts with its "Default" profile, and a reset brings back only that one. */
        @Override
        public int resetPofile() {
            profiles.clear();
            createProfile("Default");
            return MeWedgeManager.ACTION_SUCCESS;
        }

        @Override
        public int exportPofile(String fname, List<String> names) {
            try {
                JSONArray array = new JSONArray();
                for (String name : names) {
                    Profile profile = profiles.get(name);
                    if (profile == null) return MeWedgeManager.PROFILE_NOT_FOUND;
                    array.put(new JSONObject().put("name", name).put("apps", new JSONArray(profile.apps))
                            .put("strings", new JSONObject(toStringKeys(profile.strings)))
                            .put("ints", new JSONObject(toStringKeys(profile.ints))));
                }
                Files.write(new File(fname).toPath(), new JSONObject().put("profiles", array).toString()
                        .getBytes(StandardCharsets.UTF_8));
                return MeWedgeManager.ACTION_SUCCESS;
            } catch (IOException | JSONException e) {
                return MeWedgeManager.ACTION_FAILED;
            }
        }

        @Override
        public int importPofile(String fname) {
            File file = new File(fname);
            if (!file.isFile()) return MeWedgeManager.FILE_NOT_FOUND;
            try {
                JSONArray array = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        .getJSONArray("profiles");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String name = item.getString("name");
                    if (!profiles.containsKey(name)) createProfile(name);
                    Profile profile = profiles.get(name);
                    JSONArray apps = item.optJSONArray("apps");
                    for (int j = 0; apps != null && j < apps.length(); j++) addAssociatedApp(name, apps.getString(j));
                    JSONObject strings = item.optJSONObject("strings");
                    for (String key : keys(strings)) profile.strings.put(Integer.parseInt(key), strings.getString(key));
                    JSONObject ints = item.optJSONObject("ints");
                    for (String key : keys(ints)) profile.ints.put(Integer.parseInt(key), ints.getInt(key));
                }
                return MeWedgeManager.ACTION_SUCCESS;
            } catch (IOException | JSONException | NumberFormatException e) {
                return MeWedgeManager.ACTION_FAILED;
            }
        }

        private Profile byId(int id) {
            for (Profile profile : profiles.values()) if (profile.id == id) return profile;
            return null;
        }

        private static Map<String, Object> toStringKeys(Map<Integer, ?> map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<Integer, ?> entry : map.entrySet()) result.put(String.valueOf(entry.getKey()), entry.getValue());
            return result;
        }

        private static List<String> keys(JSONObject json) {
            List<String> list = new ArrayList<>();
            if (json != null) for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) list.add(it.next());
            return list;
        }
    }
}
