package rs.device.configurator.hardware.device;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.UiModeManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserManager;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.internal.widget.LockPatternUtils;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPSClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.device.DeviceInfo;
import app.prefs.PreferenceListener;
import app.util.AppLog;
import app.util.CryptoUtil;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import model.FtpDownloadRequest;
import rs.device.configurator.App;
import rs.device.configurator.library.Const;
import rs.device.configurator.settings.parser.SettingModel;

/**
 * The device seen through the plain Android framework: settings tables, system services and files.
 * Vendor devices ({@code ConfigurableDevice}, {@code QuarizaDevice}) extend it (through {@code Device})
 * and implement what only their platform SDK can do. Every command returns a status from {@link Const}.
 */
public abstract class DeviceController {

    /** Names of the font scales, in the order of {@link #SCALES}. */
    public static final String[] SCALES_NAME = {"small", "default", "large", "largest"};
    public static final float[] SCALES = {0.85f, 1.0f, 1.15f, 1.3f};

    /** Reboot reasons PowerManager accepts besides a plain reboot. */
    public static final List<String> rebootModes = Arrays.asList("recovery", "bootloader", "safemode");

    /** Wi-Fi channel numbers of the 2.4 GHz and 5 GHz bands. */
    public static final int[] channels2Ghz = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[] channels5Ghz = {36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116,
            120, 124, 128, 132, 136, 140, 144, 149, 153, 157, 161, 165};

    /** Roaming: RSSI difference (dB) and neighbour lookup threshold (-dBm) the wlan driver accepts. */
    public static final IntRange wifiDeltaGroup = new IntRange(0, 125);
    public static final IntRange wifiThresholdGroup = new IntRange(10, 120);

    private static final int OP_POST_NOTIFICATION = 11;
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;
    private static final int OP_RUN_ANY_IN_BACKGROUND = 70;

    public final Context context;
    public final PreferenceListener preferencesCallback;
    public final WifiManager wifiManager;
    public final DevicePolicyManager dpm;
    public final AppOpsManager appOpsManager;
    public final File externalStorage;
    /** android.os.SystemProperties.set(String, String) */
    public final Method setSystemProperty;
    private LockPatternUtils lockPatternUtils;

    public DeviceController(Context context, PreferenceListener preferencesCallback) {
        this.context = context;
        this.preferencesCallback = preferencesCallback;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        this.externalStorage = Environment.getExternalStorageDirectory();
        Method set = null;
        try {
            set = Class.forName("android.os.SystemProperties").getMethod("set", String.class, String.class);
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
        }
        this.setSystemProperty = set;
    }

    public LockPatternUtils getLockPatternUtils() {
        if (lockPatternUtils == null) lockPatternUtils = new LockPatternUtils(context);
        return lockPatternUtils;
    }

    /** android.net.NetworkPolicyManager, or null where the system has none. */
    public Object getNetworkPolicyManager() {
        return context.getSystemService("netpolicy");
    }

    /** Root of the removable card, or null when no card is mounted. */
    public File getMountedCard() {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : sm.getStorageVolumes()) {
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                return volume.getDirectory();
            }
        }
        return null;
    }

    // region vendor members (every device implements them)

    public abstract DeviceInfo getDeviceInfo();

    public abstract String getDisabledKeys();

    public abstract int addDevicePassword(String pass);

    public abstract int appWhiteListAppsClear();

    public abstract int appWhiteListAppsRemove(List<String> packages);

    public abstract int appWhiteListInsert(List<String> packages);

    public abstract void changeBand(String value5GHz, String value24GHz, String valueAuto, int band);

    public abstract int changeRSSIDifference(int difference);

    public abstract int changeRSSIThreshold(int threshold);

    public abstract int changeRoamBand(int band);

    public abstract int changeScanBeep(String path);

    public abstract int changeScannerKeyboardType(int type);

    public abstract int changeWifiChannels(int band, String channels);

    public abstract int changeWifiCountry(String country);

    public abstract int changeWifiFrequency(int frequency);

    public abstract int clearLock();

    public abstract int deleteApn(String name, String[] values);

    public abstract int enable80211d(boolean state);

    public abstract int enable80211k(boolean state);

    public abstract int enable80211r(boolean state);

    public abstract int enableCameraApi(boolean state);

    public abstract int enableEthernet(boolean state);

    public abstract int enablePowerSaveWifi(int value);

    public abstract int enableRemapKey(boolean state);

    public abstract int exportKeyRemapSettings(String path);

    public abstract int exportProfileSettings(String profileName, String path);

    public abstract int exportScannerSettings(String profileName);

    public abstract int exportScannerSettings(String profileName, String path);

    public abstract long getNtpInterval();

    public abstract String getBuildNumber();

    public abstract String getOTAServer();

    public abstract byte[] getRemapKeysConfig();

    public abstract List<?> getScanProfiles();

    public abstract byte[] getScannerConfig();

    public abstract String getSettingProperty(String property);

    public abstract int getStatusBarVisibility();

    public abstract int getWifiBand();

    public abstract String getWifiChannels24Ghz();

    public abstract String getWifiChannels5Ghz();

    public abstract String getWifiCountry();

    public abstract int getWifiRSSIDifference();

    public abstract int getWifiRSSIThreshold();

    public abstract int hideNavigationBar(boolean state);

    public abstract int importKeyRemapSettings(String path);

    public abstract int importScannerProfile(String configPath);

    public abstract int importScannerSettings(String configPath);

    /** Installs one apk; raises the flag when the installer reports back. */
    public abstract void installApplication(String apkFilePath, boolean restriction, VolatileFlag observer);

    public abstract boolean isBluetoothSinglePairing();

    public abstract boolean isCameraApiEnabled();

    public abstract boolean isNavigationBarEnabled();

    public abstract boolean isRemapKeyEnabled();

    public abstract boolean isSafeModeEnabled();

    public abstract boolean isStatusBarEnabled();

    public abstract boolean isWifi80211dEnabled();

    public abstract boolean isWifi80211rEnabled();

    public abstract int isWifiPowerSave();

    public abstract int queryApn(String name, String[] values);

    public abstract int setApn(String name, String apn, String proxy, int port, String userName, String password,
                               String server, String mmsc, String mmsProxy, String mmsPort, String mcc, int mnc,
                               int authType, String apnType, String apnProtocol, int apnRoamProtocol,
                               String bearer, boolean mvnoMatch);

    public abstract void setAppPermissionPolicy(String packageName, String[] permissions, boolean state);

    public abstract int setBluetoothSinglePairing(boolean state);

    public abstract int setBroadcastOutput(String action, String extra);

    public abstract int setDefaultLauncher(String packageName, Boolean isNeedActivate);

    public abstract int setDeviceOwner(String packageName, boolean state);

    public abstract int setLockPattern(String pattern, String password);

    public abstract int setNtpInterval(long interval);

    public abstract int setOTAServer(String server);

    public abstract int setPackageInstaller(String packageName, boolean state);

    public abstract int setSafeModeStatus(boolean state);

    public abstract int setScanBeep(boolean state);

    public abstract int setScanLed(boolean state);

    public abstract int setScanVibrate(boolean state);

    public abstract int setScannerDecodeTimeout(int timeout);

    public abstract int setUnknownSourcePermission(String packageName, boolean state);

    public abstract int setWakeKey(int keyCode, boolean state);

    public abstract int statusBarState(boolean state);

    public abstract int statusBarVisibility(int mode);

    public abstract int uninstallApplication(String packageName, VolatileFlag packageObserver);

    public abstract int updateDevice(String filepath);

    public abstract int updateSettingProperty(String property, String param);

    public abstract int wipeDevice();

    // endregion

    // region members a vendor may replace

    public int exportScannerSettings() {
        return exportScannerSettings("Default");
    }

    public int setDefaultLauncher(String packageName) {
        return setDefaultLauncher(packageName, false);
    }

    public String getNTPServer() {
        String server = Settings.Global.getString(context.getContentResolver(), "ntp_server");
        return server == null ? "" : server;
    }

    public int rebootDevice() {
        return rebootDevice(null);
    }

    public int rebootDevice(String mode) {
        if (mode != null && !rebootModes.contains(mode)) return Const.INCORRECT_VALUE;
        AppLog.INSTANCE.logInfo("[rebootDevice]: reboot " + (mode == null ? "" : mode));
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        pm.reboot(mode);
        return Const.EXECUTE_COMPLETE;
    }

    public int shutdownDevice() {
        return shutdownDevice(null);
    }

    public int shutdownDevice(String reason) {
        AppLog.INSTANCE.logInfo("[shutdownDevice]: shutdown " + (reason == null ? "" : reason));
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        try {
            pm.getClass().getMethod("shutdown", boolean.class, String.class, boolean.class)
                    .invoke(pm, false, reason, false);
        } catch (Exception e) {
            Intent intent = new Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN");
            intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
            return startActivity(intent);
        }
        return Const.EXECUTE_COMPLETE;
    }

    /** Font scale by name (one of {@link #SCALES_NAME}). */
    public int changeFontSize(String value) {
        if (value == null) return Const.VALUE_IS_EMPTY;
        int index = Arrays.asList(SCALES_NAME).indexOf(value.toLowerCase());
        if (index < 0) return Const.INCORRECT_VALUE;
        executeSetting("system", "float", false, Settings.System.FONT_SCALE, String.valueOf(SCALES[index]));
        return Const.EXECUTE_COMPLETE;
    }

    public String getFontSize() {
        float scale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        for (int i = 0; i < SCALES.length; i++) {
            if (Math.abs(SCALES[i] - scale) < 0.001f) return SCALES_NAME[i];
        }
        return String.valueOf(scale);
    }

    public int setBackgroundRestriction(String app, boolean state, boolean restriction) {
        return setAppOp(OP_RUN_ANY_IN_BACKGROUND, app, state);
    }

    public boolean getBackgroundRestriction(String app) {
        return getAppOp(OP_RUN_ANY_IN_BACKGROUND, app);
    }

    public int executeScriptFromHttp(String path) {
        AppLog.INSTANCE.logInfo("[executeScriptFromHttp]: execute from " + path);
        File file = scriptFile();
        int result = downloadFile(file.getName(), "RS/executable", path, true);
        if (result != Const.EXECUTE_COMPLETE) return result;
        return executeScriptFile(file);
    }

    public int executeScriptFromFtp(String host, String user, String password, String remoteFile, int port, boolean isAuth) {
        AppLog.INSTANCE.logInfo("[executeScriptFromFtp]: execute " + remoteFile + " from " + host);
        File file = scriptFile();
        int result = downloadFromFTP(file.getName(), "RS/executable", host, port,
                new FtpDownloadRequest(user, password, remoteFile, isAuth));
        if (result != Const.EXECUTE_COMPLETE) return result;
        return executeScriptFile(file);
    }

    private File scriptFile() {
        return new File(externalStorage, "RS/executable/~" + System.currentTimeMillis() + "_script.rs");
    }

    private int executeScriptFile(File file) {
        try {
            if (!file.exists() || file.length() == 0) return Const.FILE_NOT_FOUND;
            String content = new String(readBytes(file));
            SettingModel model = App.Companion.prepareSetting(content, false);
            if (model == null) return Const.INCORRECT_VALUE;
            App.Companion.applySettings(context, model, null, true, false);
            return Const.EXECUTE_COMPLETE;
        } catch (IOException e) {
            return Const.FILE_NOT_FOUND;
        } finally {
            file.delete();
        }
    }

    public int enabledKeys(int[] keys, boolean state) {
        AppLog.INSTANCE.logWarning("[enabledKeys]: function not supported!");
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public int replaceMappingKeyboard(String file) {
        AppLog.INSTANCE.logWarning("[replaceMappingKeyboard]: function not supported!");
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public void setMacAddress(String mac) {
        AppLog.INSTANCE.logWarning("[setMacAddress]: function not supported!");
    }

    public int cloneScanProfile(String currentProfile, String destProfile) {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public int deleteScanProfiles(String name) {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public int renameScanProfile(String name, String newName) {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public int enableHeating(int code, boolean state) {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public int enableHeatingModule(String key) {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public int disableHeatingModule() {
        return Const.FUNCTION_NOT_SUPPORTED_ERROR;
    }

    public boolean isHeatingEnabled() {
        return false;
    }

    public boolean isHeatingModuleEnabled() {
        return false;
    }

    /** Temperatures are read by vendor sensors only; -1 where there is none. */
    public int readMbTemp() {
        return -1;
    }

    public int readScannerTemp() {
        return -1;
    }

    public int readScreenTemp() {
        return -1;
    }

    // endregion

    // region settings tables and shell

    /**
     * Reads or writes one value of Settings.System / Secure / Global.
     * @param table "system", "secure" or "global"
     * @param type "int", "long", "float" or "string"
     * @return the value read (after a write: the value now stored), "" where there is none
     */
    public String executeSetting(String table, String type, boolean isGet, String key, String value) {
        ContentResolver cr = context.getContentResolver();
        String t = table.toLowerCase();
        try {
            if (!isGet) {
                boolean done;
                switch (type.toLowerCase()) {
                    case "int":
                        done = put(t, cr, key, Integer.parseInt(value.trim()));
                        break;
                    case "long":
                        done = put(t, cr, key, Long.parseLong(value.trim()));
                        break;
                    case "float":
                        done = put(t, cr, key, Float.parseFloat(value.trim()));
                        break;
                    default:
                        done = put(t, cr, key, value);
                }
                if (!done) AppLog.INSTANCE.logWarning("[executeSetting]: " + table + "." + key + " not written");
            }
            String stored;
            switch (t) {
                case "system":
                    stored = Settings.System.getString(cr, key);
                    break;
                case "secure":
                    stored = Settings.Secure.getString(cr, key);
                    break;
                case "global":
                    stored = Settings.Global.getString(cr, key);
                    break;
                default:
                    return "";
            }
            if (stored == null) return "";
            if (type.equalsIgnoreCase("int") && stored.contains(".")) {
                return String.valueOf((int) Float.parseFloat(stored));
            }
            return stored;
        } catch (NumberFormatException e) {
            AppLog.INSTANCE.logWarning("[executeSetting]: incorrect value \"" + value + "\" for " + key);
            return "";
        }
    }

    public String executeSetting(String table, String type, boolean isGet, String key) {
        return executeSetting(table, type, isGet, key, "");
    }

    private boolean put(String table, ContentResolver cr, String key, Object value) {
        switch (table) {
            case "system":
                if (value instanceof Integer) return Settings.System.putInt(cr, key, (Integer) value);
                if (value instanceof Long) return Settings.System.putLong(cr, key, (Long) value);
                if (value instanceof Float) return Settings.System.putFloat(cr, key, (Float) value);
                return Settings.System.putString(cr, key, (String) value);
            case "secure":
                if (value instanceof Integer) return Settings.Secure.putInt(cr, key, (Integer) value);
                if (value instanceof Long) return Settings.Secure.putLong(cr, key, (Long) value);
                if (value instanceof Float) return Settings.Secure.putFloat(cr, key, (Float) value);
                return Settings.Secure.putString(cr, key, (String) value);
            case "global":
                if (value instanceof Integer) return Settings.Global.putInt(cr, key, (Integer) value);
                if (value instanceof Long) return Settings.Global.putLong(cr, key, (Long) value);
                if (value instanceof Float) return Settings.Global.putFloat(cr, key, (Float) value);
                return Settings.Global.putString(cr, key, (String) value);
            default:
                return false;
        }
    }

    private int setFlag(String table, String key, boolean state) {
        executeSetting(table, "int", false, key, state ? "1" : "0");
        return Const.EXECUTE_COMPLETE;
    }

    private boolean isFlag(String table, String key) {
        return "1".equals(executeSetting(table, "int", true, key));
    }

    /** Runs a shell command and gives back its output. */
    public String shell(String command) {
        StringBuilder out = new StringBuilder();
        try {
            java.lang.Process p = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) out.append(line).append('\n');
            }
            p.waitFor();
        } catch (Exception e) {
            AppLog.INSTANCE.logError("[shell]: " + command + ": " + e.getMessage());
        }
        return out.toString();
    }

    // endregion

    // region apps

    /** The installed package named by its package name or by its label, or null. */
    public PackageInfo appIsInstalled(String name) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(name, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                if (info.applicationInfo != null
                        && name.equals(String.valueOf(info.applicationInfo.loadLabel(pm)))) {
                    return info;
                }
            }
        }
        return null;
    }

    /** The receiver of the package that answers the intent, or null. */
    public ResolveInfo getAppResolveInfo(String packageName, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : receivers) {
            if (info.activityInfo != null && packageName.equals(info.activityInfo.packageName)) return info;
        }
        return null;
    }

    public int installApplication(List<String> apkFiles) {
        return installApplication(apkFiles, false, true);
    }

    public int installApplication(List<String> apkFiles, boolean isDeleteFile) {
        return installApplication(apkFiles, isDeleteFile, true);
    }

    /** Installs every apk (path under external storage, on the card, or absolute) and waits for each. */
    public int installApplication(List<String> apkFiles, boolean isDeleteFile, boolean restriction) {
        if (apkFiles == null || apkFiles.isEmpty()) return Const.LIST_IS_EMPTY;
        int result = Const.EXECUTE_COMPLETE;
        for (String path : apkFiles) {
            File apk = resolveFile(path);
            if (!apk.isFile()) {
                AppLog.INSTANCE.logWarning("[installApplication]: file " + apk.getAbsolutePath() + " not found!");
                result = Const.FILE_NOT_FOUND;
                continue;
            }
            VolatileFlag flag = new VolatileFlag();
            installApplication(apk.getAbsolutePath(), restriction, flag);
            long end = System.currentTimeMillis() + 120000;
            while (!flag.getFlag() && System.currentTimeMillis() < end) SystemClock.sleep(200);
            if (isDeleteFile) apk.delete();
        }
        return result;
    }

    public int deleteApplication(List<String> packages) {
        if (packages == null || packages.isEmpty()) return Const.LIST_IS_EMPTY;
        int result = Const.EXECUTE_COMPLETE;
        for (String pkg : packages) {
            PackageInfo info = appIsInstalled(pkg.trim());
            if (info == null) {
                result = Const.APPLICATION_NOT_INSTALLED;
                continue;
            }
            int code = uninstallApplication(info.packageName, new VolatileFlag());
            if (code != Const.EXECUTE_COMPLETE) result = code;
        }
        return result;
    }

    public int enableApplication(List<String> packages, boolean enable) {
        if (packages == null || packages.isEmpty()) return Const.LIST_IS_EMPTY;
        PackageManager pm = context.getPackageManager();
        int result = Const.EXECUTE_COMPLETE;
        for (String pkg : packages) {
            PackageInfo info = appIsInstalled(pkg.trim());
            if (info == null) {
                result = Const.APPLICATION_NOT_INSTALLED;
                continue;
            }
            pm.setApplicationEnabledSetting(info.packageName, enable
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        }
        return result;
    }

    public int startApplication(String packageName) {
        PackageInfo info = appIsInstalled(packageName);
        if (info == null) return Const.APPLICATION_NOT_INSTALLED;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(info.packageName);
        if (intent == null) return Const.APPLICATION_NOT_INSTALLED;
        return startActivity(intent);
    }

    public int killApplication(String packageName) {
        PackageInfo info = appIsInstalled(packageName);
        if (info == null) return Const.APPLICATION_NOT_INSTALLED;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            am.getClass().getMethod("forceStopPackage", String.class).invoke(am, info.packageName);
        } catch (Exception e) {
            am.killBackgroundProcesses(info.packageName);
        }
        return Const.EXECUTE_COMPLETE;
    }

    /** Kills the background processes of the packages named, or of every package but this one ("all"). */
    public int killBackgroundApps(List<String> packages) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<String> targets = new ArrayList<>();
        if (packages.contains("all")) {
            for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
                if (!info.packageName.equals(context.getPackageName())) targets.add(info.packageName);
            }
        } else {
            targets.addAll(packages);
        }
        for (String pkg : targets) am.killBackgroundProcesses(pkg);
        return Const.EXECUTE_COMPLETE;
    }

    /** Stops this application. */
    public void killMaster() {
        Process.killProcess(Process.myPid());
    }

    public int grantPermissions(List<String> packages) {
        int result = Const.EXECUTE_COMPLETE;
        for (String pkg : packages) {
            PackageInfo info = appIsInstalled(pkg.trim());
            if (info == null) {
                result = Const.APPLICATION_NOT_INSTALLED;
                continue;
            }
            if (info.requestedPermissions != null) {
                setAppPermissionPolicy(info.packageName, info.requestedPermissions, true);
            }
        }
        return result;
    }

    public int revokePermissions(String app, List<String> permissions) {
        PackageInfo info = appIsInstalled(app.trim());
        if (info == null) return Const.APPLICATION_NOT_INSTALLED;
        String[] perms = permissions.contains("all")
                ? (info.requestedPermissions == null ? new String[0] : info.requestedPermissions)
                : permissions.toArray(new String[0]);
        setAppPermissionPolicy(info.packageName, perms, false);
        return Const.EXECUTE_COMPLETE;
    }

    public int enableDrawOverlay(String packageName, boolean state) {
        return setAppOp(OP_SYSTEM_ALERT_WINDOW, packageName, state);
    }

    public int enableNotificationApp(String packageName, boolean state) {
        return setAppOp(OP_POST_NOTIFICATION, packageName, state);
    }

    public boolean getNotificationState(String packageName) {
        return getAppOp(OP_POST_NOTIFICATION, packageName);
    }

    private int setAppOp(int op, String packageName, boolean allowed) {
        PackageInfo info = appIsInstalled(packageName);
        if (info == null) return Const.APPLICATION_NOT_INSTALLED;
        try {
            appOpsManager.getClass().getMethod("setMode", int.class, int.class, String.class, int.class)
                    .invoke(appOpsManager, op, info.applicationInfo.uid, info.packageName,
                            allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
            return Const.EXECUTE_COMPLETE;
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        }
    }

    private boolean getAppOp(int op, String packageName) {
        PackageInfo info = appIsInstalled(packageName);
        if (info == null) return false;
        try {
            Object mode = appOpsManager.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(appOpsManager, op, info.applicationInfo.uid, info.packageName);
            return ((Integer) mode) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    /** "package/class" enabled or disabled. */
    public int setComponentState(String component, boolean state) {
        ComponentName name = ComponentName.unflattenFromString(component);
        if (name == null) return Const.INCORRECT_VALUE;
        if (appIsInstalled(name.getPackageName()) == null) return Const.APPLICATION_NOT_INSTALLED;
        context.getPackageManager().setComponentEnabledSetting(name, state
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        return Const.EXECUTE_COMPLETE;
    }

    /** Do-not-disturb access of a package (Settings.Secure enabled_notification_policy_access_packages). */
    public int setNotificationDisturbAccess(String packageName, boolean state) {
        if (appIsInstalled(packageName) == null) return Const.APPLICATION_NOT_INSTALLED;
        return editSecureList("enabled_notification_policy_access_packages", packageName, state);
    }

    /** Notification-listener access of a package's listener services. */
    public int setDeviceNotifications(String packageName, boolean state, Boolean realtime, Boolean conversation,
                                      Boolean notifications, Boolean silent) {
        if (appIsInstalled(packageName) == null) return Const.APPLICATION_NOT_INSTALLED;
        Intent intent = new Intent("android.service.notification.NotificationListenerService").setPackage(packageName);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) return Const.INCORRECT_VALUE;
        for (ResolveInfo info : services) {
            ComponentName cn = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            editSecureList("enabled_notification_listeners", cn.flattenToString(), state);
        }
        return Const.EXECUTE_COMPLETE;
    }

    /** Adds the item to, or takes it from, a ':'-separated Settings.Secure list (entries may carry ";..."). */
    private int editSecureList(String key, String item, boolean add) {
        String current = executeSetting("secure", "string", true, key);
        List<String> items = new ArrayList<>();
        for (String s : current.split(":")) if (!s.isEmpty() && !s.split(";")[0].equals(item)) items.add(s);
        if (add) items.add(item);
        executeSetting("secure", "string", false, key, String.join(":", items));
        return Const.EXECUTE_COMPLETE;
    }

    public int appStorageDelete(String packageName) {
        return clearPackageData(context.getSystemService(Context.ACTIVITY_SERVICE), "clearApplicationUserData",
                packageName);
    }

    public int appCacheDelete(String packageName) {
        return clearPackageData(context.getPackageManager(), "deleteApplicationCacheFiles", packageName);
    }

    /** Calls manager.method(packageName, IPackageDataObserver null). */
    private int clearPackageData(Object manager, String method, String packageName) {
        PackageInfo info = appIsInstalled(packageName);
        if (info == null) return Const.APPLICATION_NOT_INSTALLED;
        try {
            Class<?> observer = Class.forName("android.content.pm.IPackageDataObserver");
            manager.getClass().getMethod(method, String.class, observer).invoke(manager, info.packageName, null);
            return Const.EXECUTE_COMPLETE;
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        }
    }

    /** Battery optimisation: mode 1 puts the package on the idle whitelist, 0 takes it off. */
    public int changePowerSaveWhiteList(String packageName, int mode) {
        if (mode != 0 && mode != 1) return Const.INCORRECT_VALUE;
        PackageInfo info = appIsInstalled(packageName);
        if (info == null) return Const.APPLICATION_NOT_INSTALLED;
        shell("cmd deviceidle whitelist " + (mode == 1 ? "+" : "-") + info.packageName);
        return Const.EXECUTE_COMPLETE;
    }

    public String[] getPowerSaveWhiteList() {
        List<String> apps = new ArrayList<>();
        for (String line : shell("cmd deviceidle whitelist").split("\n")) {
            String[] parts = line.split(",");
            if (parts.length >= 2) apps.add(parts[1]);
        }
        return apps.toArray(new String[0]);
    }

    public String getDefaultLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    // endregion

    // region intents

    public int startActivity(Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return Const.EXECUTE_COMPLETE;
        } catch (ActivityNotFoundException e) {
            AppLog.INSTANCE.logWarning("[startActivity]: " + e.getMessage());
            return Const.APPLICATION_NOT_INSTALLED;
        }
    }

    public int startActivity(String action, String packageName, String className, Map<String, ?> extras) {
        Intent intent = buildIntent(action, packageName, className, extras);
        if (intent == null) return Const.INCORRECT_VALUE;
        return startActivity(intent);
    }

    public int startService(String action, String packageName, String className) {
        Intent intent = buildIntent(action, packageName, className, null);
        if (intent == null) return Const.INCORRECT_VALUE;
        try {
            return context.startService(intent) != null ? Const.EXECUTE_COMPLETE : Const.APPLICATION_NOT_INSTALLED;
        } catch (Exception e) {
            AppLog.INSTANCE.logWarning("[startService]: " + e.getMessage());
            return Const.ACCESS_DENIED;
        }
    }

    public int sendBroadcast(Intent intent) {
        context.sendBroadcast(intent);
        return Const.EXECUTE_COMPLETE;
    }

    public int sendBroadcast(String action) {
        if (action == null || action.isEmpty()) return Const.VALUE_IS_EMPTY;
        return sendBroadcast(new Intent(action));
    }

    public int sendBroadcast(String action, String packageName, String className, Map<String, ?> extras) {
        Intent intent = buildIntent(action, packageName, className, extras);
        if (intent == null) return Const.INCORRECT_VALUE;
        return sendBroadcast(intent);
    }

    private Intent buildIntent(String action, String packageName, String className, Map<String, ?> extras) {
        Intent intent = new Intent();
        if (action != null && !action.isEmpty()) intent.setAction(action);
        if (packageName != null && !packageName.isEmpty()) {
            if (className != null && !className.isEmpty()) intent.setClassName(packageName, className);
            else intent.setPackage(packageName);
        }
        if (intent.getAction() == null && intent.getComponent() == null) return null;
        if (extras != null) {
            for (Map.Entry<String, ?> e : extras.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Integer) intent.putExtra(e.getKey(), (Integer) v);
                else if (v instanceof Long) intent.putExtra(e.getKey(), (Long) v);
                else if (v instanceof Float) intent.putExtra(e.getKey(), (Float) v);
                else if (v instanceof Double) intent.putExtra(e.getKey(), (Double) v);
                else if (v instanceof Boolean) intent.putExtra(e.getKey(), (Boolean) v);
                else if (v instanceof String[]) intent.putExtra(e.getKey(), (String[]) v);
                else if (v instanceof Parcelable) intent.putExtra(e.getKey(), (Parcelable) v);
                else if (v != null) intent.putExtra(e.getKey(), v.toString());
            }
        }
        return intent;
    }

    /**
     * Sends the intent and waits (up to 5 s) for the broadcast the filter matches; gives back the extras
     * named in resultKeys, read as the type of their sample value.
     */
    public Map<String, Object> getResultFromReceiver(IntentFilter filter, Map<String, ?> resultKeys, Intent intent) {
        Ref.BooleanRef busy = new Ref.BooleanRef();
        busy.element = true;
        LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
        @SuppressWarnings("unchecked")
        ExtrasReceiver receiver = new ExtrasReceiver(busy, (Map<String, Object>) resultKeys, extras, this);
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else context.registerReceiver(receiver, filter);
        context.sendBroadcast(intent);
        long end = System.currentTimeMillis() + 5000;
        while (busy.element && System.currentTimeMillis() < end) SystemClock.sleep(100);
        if (busy.element) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return extras;
    }

    // endregion

    // region files and downloads

    /** A path under external storage, on the removable card ("/mediacard/..."), or absolute. */
    private File resolveFile(String path) {
        String p = path.trim();
        if (p.contains("/mediacard/")) {
            return new File(getMountedCard(), p.substring(p.indexOf("/mediacard/") + "/mediacard/".length()));
        }
        File absolute = new File(p);
        if (absolute.isAbsolute() && (absolute.exists() || absolute.getParentFile().isDirectory())) return absolute;
        return new File(externalStorage, p);
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    }

    public int removeFile(String path) {
        File file = resolveFile(path);
        if (!file.exists()) return Const.FILE_NOT_FOUND;
        return deleteRecursive(file) ? Const.EXECUTE_COMPLETE : Const.ACCESS_DENIED;
    }

    private boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursive(child);
        return file.delete();
    }

    public int copyFile(String from, String to) {
        File source = resolveFile(from);
        if (!source.isFile()) return Const.FILE_NOT_FOUND;
        File target = targetOf(source, to);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return Const.EXECUTE_COMPLETE;
        } catch (IOException e) {
            AppLog.INSTANCE.logError("[copyFile]: " + e.getMessage());
            return Const.ACCESS_DENIED;
        }
    }

    public int moveFile(String from, String to) {
        File source = resolveFile(from);
        if (!source.exists()) return Const.FILE_NOT_FOUND;
        File target = targetOf(source, to);
        if (source.renameTo(target)) return Const.EXECUTE_COMPLETE;
        int copied = copyFile(from, target.getAbsolutePath());
        if (copied == Const.EXECUTE_COMPLETE) source.delete();
        return copied;
    }

    /** Where a copy or move of source to the path "to" (a file, or a folder to keep its name in) lands. */
    private File targetOf(File source, String to) {
        File target = resolveFile(to);
        if (target.isDirectory()) target = new File(target, source.getName());
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        return target;
    }

    public int downloadFile(String fileName, String destination, String url, boolean rewrite) {
        return downloadFile(fileName, destination, url, -1, rewrite, null);
    }

    /**
     * Downloads url over HTTP(S) into external storage: destination/fileName.
     * @param timeout milliseconds, -1 for the default
     * @param rewrite replace a file already there
     * @param params query parameters added to the url
     * @return EXECUTE_COMPLETE, the server's HTTP status when it is not a success, FAILED_TO_CONNECT when the
     * server cannot be reached, INCORRECT_VALUE for a bad url, ACCESS_DENIED when the file cannot be written
     */
    public int downloadFile(String fileName, String destination, String url, int timeout, boolean rewrite,
                            Map<String, String> params) {
        File target = downloadTarget(destination, fileName);
        if (target.exists() && !rewrite) return Const.EXECUTE_COMPLETE;
        HttpURLConnection connection = null;
        try {
            Uri.Builder builder = Uri.parse(url.trim()).buildUpon();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            URL address = new URL(builder.build().toString());
            if (!address.getProtocol().startsWith("http")) return Const.INCORRECT_VALUE;
            connection = (HttpURLConnection) address.openConnection();
            if (timeout > 0) {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                AppLog.INSTANCE.logWarning("[downloadFile]: " + url + " answered " + code);
                return code;
            }
            File part = new File(target.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            }
            return replaceWith(part, target);
        } catch (java.net.MalformedURLException | IllegalArgumentException e) {
            AppLog.INSTANCE.logWarning("[downloadFile]: incorrect url " + url);
            return Const.INCORRECT_VALUE;
        } catch (IOException e) {
            AppLog.INSTANCE.logWarning("[downloadFile]: " + url + ": " + e.getMessage());
            return Const.FAILED_TO_CONNECT;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public int downloadFromFTP(String fileName, String destination, String host, int port, FtpDownloadRequest request) {
        return downloadFromFTP(fileName, destination, host, port, request, false);
    }

    /**
     * Downloads request.path from an FTP (or explicit FTPS) server into external storage: destination/fileName.
     * Logs in with the request's user and password when isAuth, else anonymously.
     */
    public int downloadFromFTP(String fileName, String destination, String host, int port,
                               FtpDownloadRequest request, boolean ftps) {
        if (request.getPath() == null || request.getPath().isEmpty()) return Const.VALUE_IS_EMPTY;
        FTPClient client = ftps ? new FTPSClient(false) : new FTPClient();
        client.setConnectTimeout(15000);
        File target = downloadTarget(destination, fileName);
        try {
            client.connect(host, port);
            boolean logged = request.isAuth()
                    ? client.login(request.getUser() == null ? "" : request.getUser(),
                    request.getPassword() == null ? "" : request.getPassword())
                    : client.login("anonymous", "");
            if (!logged) {
                AppLog.INSTANCE.logWarning("[downloadFromFTP]: login to " + host + " refused");
                return Const.ACCESS_DENIED;
            }
            if (client instanceof FTPSClient) {
                ((FTPSClient) client).execPBSZ(0);
                ((FTPSClient) client).execPROT("P");
            }
            client.enterLocalPassiveMode();
            client.setFileType(FTP.BINARY_FILE_TYPE);
            File part = new File(target.getPath() + ".part");
            boolean done;
            try (OutputStream out = new FileOutputStream(part)) {
                done = client.retrieveFile(request.getPath(), out);
            }
            if (!done) {
                part.delete();
                AppLog.INSTANCE.logWarning("[downloadFromFTP]: " + request.getPath() + " not found on " + host);
                return Const.FILE_NOT_FOUND;
            }
            client.logout();
            return replaceWith(part, target);
        } catch (IOException e) {
            AppLog.INSTANCE.logWarning("[downloadFromFTP]: " + host + ":" + port + ": " + e.getMessage());
            return Const.FAILED_TO_CONNECT;
        } finally {
            try {
                if (client.isConnected()) client.disconnect();
            } catch (IOException ignored) {
            }
        }
    }

    /** destination/fileName under external storage, its folder made. */
    private File downloadTarget(String destination, String fileName) {
        File target = new File(new File(externalStorage, destination == null ? "" : destination), fileName);
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        return target;
    }

    /** Puts the downloaded part in the place of the target. */
    private static int replaceWith(File part, File target) {
        if (target.exists()) target.delete();
        return part.renameTo(target) ? Const.EXECUTE_COMPLETE : Const.ACCESS_DENIED;
    }

    public String encryptData(String data) {
        return CryptoUtil.INSTANCE.encrypt(data);
    }

    // endregion

    // region network

    public boolean checkConnection() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetwork() == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public int enableWifi(boolean state) {
        AppLog.INSTANCE.logInfo("[enableWifi]: " + state);
        return wifiManager.setWifiEnabled(state) ? Const.EXECUTE_COMPLETE : Const.ACCESS_DENIED;
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public int addWifi(String ssid, boolean isHidden) {
        WifiConfiguration config = newWifiConfiguration(ssid, isHidden);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        return saveWifi(config);
    }

    public int addWifi(String ssid, String password, boolean isHidden) {
        WifiConfiguration config = newWifiConfiguration(ssid, isHidden);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.preSharedKey = "\"" + password + "\"";
        return saveWifi(config);
    }

    /** A PEAP network with identity and password. */
    public int addWifi(String ssid, String user, String password, boolean isHidden) {
        WifiConfiguration config = newWifiConfiguration(ssid, isHidden);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
        config.enterpriseConfig.setEapMethod(android.net.wifi.WifiEnterpriseConfig.Eap.PEAP);
        config.enterpriseConfig.setIdentity(user);
        config.enterpriseConfig.setPassword(password);
        return saveWifi(config);
    }

    protected WifiConfiguration newWifiConfiguration(String ssid, boolean isHidden) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.hiddenSSID = isHidden;
        return config;
    }

    /** Adds (or replaces) the network and connects to it. */
    protected int saveWifi(WifiConfiguration config) {
        if (!wifiManager.isWifiEnabled()) wifiManager.setWifiEnabled(true);
        for (WifiConfiguration existing : configuredNetworks()) {
            if (config.SSID.equals(existing.SSID)) wifiManager.removeNetwork(existing.networkId);
        }
        int id = wifiManager.addNetwork(config);
        if (id == -1) return Const.INCORRECT_VALUE;
        wifiManager.saveConfiguration();
        wifiManager.enableNetwork(id, true);
        return Const.EXECUTE_COMPLETE;
    }

    private List<WifiConfiguration> configuredNetworks() {
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        return list == null ? Collections.<WifiConfiguration>emptyList() : list;
    }

    private static String quoted(String ssid) {
        return ssid.startsWith("\"") ? ssid : "\"" + ssid + "\"";
    }

    public int deleteWifi(String ssid) {
        for (WifiConfiguration config : configuredNetworks()) {
            if (quoted(ssid).equals(config.SSID)) {
                wifiManager.removeNetwork(config.networkId);
                wifiManager.saveConfiguration();
                return Const.EXECUTE_COMPLETE;
            }
        }
        return Const.INCORRECT_VALUE;
    }

    public int clearWifiList() {
        for (WifiConfiguration config : configuredNetworks()) wifiManager.removeNetwork(config.networkId);
        wifiManager.saveConfiguration();
        return Const.EXECUTE_COMPLETE;
    }

    public int clearWifiList(List<String> ssids) {
        if (ssids == null || ssids.isEmpty()) return clearWifiList();
        for (String ssid : ssids) deleteWifi(ssid);
        return Const.EXECUTE_COMPLETE;
    }

    public int connectWifi(String ssid) {
        for (WifiConfiguration config : configuredNetworks()) {
            if (quoted(ssid).equals(config.SSID)) {
                wifiManager.enableNetwork(config.networkId, true);
                wifiManager.reconnect();
                return Const.EXECUTE_COMPLETE;
            }
        }
        return Const.INCORRECT_VALUE;
    }

    public int disconnectWifi() {
        return wifiManager.disconnect() ? Const.EXECUTE_COMPLETE : Const.FAILED_TO_CONNECT;
    }

    public int reconnectWifi() {
        return wifiManager.reconnect() ? Const.EXECUTE_COMPLETE : Const.FAILED_TO_CONNECT;
    }

    public int enableWifiThrottling(boolean state) {
        return setFlag("global", "wifi_scan_throttle_enabled", state);
    }

    public boolean isWifiThrottlingEnabled() {
        return isFlag("global", "wifi_scan_throttle_enabled");
    }

    /** Wi-Fi sleeps with the screen (policy default) or never. */
    public int enableWifiSleepPolicy(boolean state) {
        executeSetting("global", "int", false, "wifi_sleep_policy", state ? "0" : "2");
        return Const.EXECUTE_COMPLETE;
    }

    public boolean isWifiSleepPolicyEnabled() {
        return !"2".equals(executeSetting("global", "int", true, "wifi_sleep_policy"));
    }

    public int enableMobileData(boolean state) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        tm.setDataEnabled(state);
        return Const.EXECUTE_COMPLETE;
    }

    public boolean isMobileDataEnabled() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.isDataEnabled();
    }

    public int enableAirplane(boolean state) {
        setFlag("global", Settings.Global.AIRPLANE_MODE_ON, state);
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.getClass().getMethod("setAirplaneMode", boolean.class).invoke(cm, state);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", state);
            try {
                context.sendBroadcast(intent);
            } catch (SecurityException ignored) {
            }
        }
        return Const.EXECUTE_COMPLETE;
    }

    /** Makes the SIM in the slot the one for mobile data. */
    public int changeSimSlot(int slot) {
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<SubscriptionInfo> subs = sm.getActiveSubscriptionInfoList();
        if (subs != null) for (SubscriptionInfo info : subs) {
            if (info.getSimSlotIndex() == slot) {
                try {
                    sm.getClass().getMethod("setDefaultDataSubId", int.class).invoke(sm, info.getSubscriptionId());
                    return Const.EXECUTE_COMPLETE;
                } catch (Exception e) {
                    AppLog.INSTANCE.logException(e);
                    return Const.FUNCTION_NOT_SUPPORTED_ERROR;
                }
            }
        }
        return Const.INCORRECT_VALUE;
    }

    public int[] getActiveSIM() {
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<SubscriptionInfo> subs = sm.getActiveSubscriptionInfoList();
        if (subs == null) return new int[0];
        int[] slots = new int[subs.size()];
        for (int i = 0; i < slots.length; i++) slots[i] = subs.get(i).getSimSlotIndex();
        return slots;
    }

    // endregion

    // region bluetooth, nfc, location

    private BluetoothAdapter bluetoothAdapter() {
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bm == null ? null : bm.getAdapter();
    }

    public int enableBluetooth(boolean state) {
        BluetoothAdapter adapter = bluetoothAdapter();
        if (adapter == null) return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        boolean done = state ? adapter.enable() : adapter.disable();
        return done ? Const.EXECUTE_COMPLETE : Const.ACCESS_DENIED;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = bluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public int pairDevice(String mac, String pin) {
        BluetoothAdapter adapter = bluetoothAdapter();
        if (adapter == null) return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        if (!BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) return Const.INCORRECT_VALUE;
        BluetoothDevice device = adapter.getRemoteDevice(mac.toUpperCase());
        if (pin != null && !pin.isEmpty()) device.setPin(pin.getBytes());
        return device.createBond() ? Const.EXECUTE_COMPLETE : Const.FAILED_TO_CONNECT;
    }

    public int clearBluetoothList() {
        return clearBluetoothList(null);
    }

    /** Unpairs the devices with the addresses given, or every paired device. */
    public int clearBluetoothList(List<String> addresses) {
        BluetoothAdapter adapter = bluetoothAdapter();
        if (adapter == null) return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (addresses != null && !addresses.isEmpty() && !addresses.contains(device.getAddress())) continue;
            try {
                device.getClass().getMethod("removeBond").invoke(device);
            } catch (Exception e) {
                AppLog.INSTANCE.logException(e);
                return Const.FUNCTION_NOT_SUPPORTED_ERROR;
            }
        }
        return Const.EXECUTE_COMPLETE;
    }

    public int enableNFC(boolean state) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        try {
            Object done = adapter.getClass().getMethod(state ? "enable" : "disable").invoke(adapter);
            return Boolean.TRUE.equals(done) ? Const.EXECUTE_COMPLETE : Const.ACCESS_DENIED;
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        }
    }

    public boolean isNFCEnabled() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public int enableLocation(boolean state) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        lm.setLocationEnabledForUser(state, Process.myUserHandle());
        return Const.EXECUTE_COMPLETE;
    }

    public boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isLocationEnabled();
    }

    /** Enables the providers named ("gps", "network", ...) and disables the others. */
    public int changeLocationProviders(String[] providers) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> wanted = new ArrayList<>();
        for (String p : providers) if (p != null && !p.trim().isEmpty()) wanted.add(p.trim().toLowerCase());
        List<String> all = lm.getAllProviders();
        for (String p : wanted) if (!all.contains(p)) return Const.INCORRECT_VALUE;
        try {
            Method set = lm.getClass().getMethod("setProviderEnabledForUser", String.class, boolean.class,
                    android.os.UserHandle.class);
            for (String p : all) {
                if (LocationManager.PASSIVE_PROVIDER.equals(p)) continue;
                set.invoke(lm, p, wanted.contains(p), Process.myUserHandle());
            }
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        }
        return Const.EXECUTE_COMPLETE;
    }

    public String getLocationProviders() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return String.join(",", lm.getProviders(true));
    }

    // endregion

    // region display

    /** Brightness in percent (0..100). */
    public int screenBrightness(int percent) {
        if (percent < 0 || percent > 100) return Const.INCORRECT_VALUE;
        executeSetting("system", "int", false, Settings.System.SCREEN_BRIGHTNESS_MODE,
                String.valueOf(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL));
        executeSetting("system", "int", false, Settings.System.SCREEN_BRIGHTNESS,
                String.valueOf(Math.round(percent * 255 / 100f)));
        return Const.EXECUTE_COMPLETE;
    }

    public int getBrightness() {
        int value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        return Math.round(value * 100 / 255f);
    }

    public int adaptiveBrightness(boolean state) {
        return setFlag("system", Settings.System.SCREEN_BRIGHTNESS_MODE, state);
    }

    public boolean isAdaptiveDisplayEnable() {
        return isFlag("system", Settings.System.SCREEN_BRIGHTNESS_MODE);
    }

    public int enableAutoRotateScreen(boolean state) {
        return setFlag("system", Settings.System.ACCELEROMETER_ROTATION, state);
    }

    public boolean isAutoRotateEnable() {
        return isFlag("system", Settings.System.ACCELEROMETER_ROTATION);
    }

    public int enableNightMode(boolean state) {
        return setFlag("secure", "night_display_activated", state);
    }

    /** Night light on or off, on its own schedule (sunset to sunrise) or not. */
    public int enableNightMode(boolean state, boolean autoMode) {
        executeSetting("secure", "int", false, "night_display_auto_mode", autoMode ? "2" : "0");
        return enableNightMode(state);
    }

    /** ... with the colour temperature (Kelvin). */
    public int enableNightMode(boolean state, boolean autoMode, int intensity) {
        executeSetting("secure", "int", false, "night_display_color_temperature", String.valueOf(intensity));
        return enableNightMode(state, autoMode);
    }

    public boolean isNightLightEnable() {
        return isFlag("secure", "night_display_activated");
    }

    public int enableDarkTheme(boolean state) {
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        ui.setNightMode(state ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
        return Const.EXECUTE_COMPLETE;
    }

    public boolean isDarkThemeEnable() {
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return ui.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    /** Screen timeout in minutes. */
    public int screenSleep(float minutes) {
        if (minutes <= 0) return Const.INCORRECT_VALUE;
        executeSetting("system", "int", false, Settings.System.SCREEN_OFF_TIMEOUT,
                String.valueOf((int) (minutes * 60000)));
        return Const.EXECUTE_COMPLETE;
    }

    public float getDisplaySleep() {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0) / 60000f;
    }

    /** Turns the screen off now. */
    public int setSleepScreen() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        try {
            pm.getClass().getMethod("goToSleep", long.class).invoke(pm, SystemClock.uptimeMillis());
            return Const.EXECUTE_COMPLETE;
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        }
    }

    /** Display density by dpi ("320") or by name (small, default, large, larger, largest). */
    public int changeScreenDensity(String density) {
        String d = density.trim().toLowerCase();
        try {
            return changeScreenDensity(Integer.parseInt(d));
        } catch (NumberFormatException ignored) {
        }
        List<String> names = Arrays.asList("small", "default", "large", "larger", "largest");
        float[] factors = {0.85f, 1.0f, 1.15f, 1.3f, 1.45f};
        int index = names.indexOf(d);
        if (index < 0) return Const.INCORRECT_VALUE;
        int stable = android.util.DisplayMetrics.DENSITY_DEVICE_STABLE;
        return changeScreenDensity(Math.round(stable * factors[index]));
    }

    public int changeScreenDensity(int dpi) {
        if (dpi < 72 || dpi > 1000) return Const.INCORRECT_VALUE;
        executeSetting("secure", "string", false, "display_density_forced", String.valueOf(dpi));
        return Const.EXECUTE_COMPLETE;
    }

    /** Density that gives the smallest width (dp) asked for. */
    public int changeScreenWidthDpi(int smallestWidthDp) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int px = Math.min(dm.widthPixels, dm.heightPixels);
        return changeScreenDensity(Math.round(px * 160f / smallestWidthDp));
    }

    public String getDensitySize() {
        String forced = executeSetting("secure", "string", true, "display_density_forced");
        return forced.isEmpty() ? String.valueOf(context.getResources().getDisplayMetrics().densityDpi) : forced;
    }

    // endregion

    // region system

    public int enableAdb(boolean state) {
        return setFlag("global", Settings.Global.ADB_ENABLED, state);
    }

    public boolean isAdbEnabled() {
        return isFlag("global", Settings.Global.ADB_ENABLED);
    }

    /** USB functions by name ("mtp", "ptp", "rndis", "midi", "none"); keep also persists them. */
    public int switchUsbMode(String mode, boolean keep) {
        Object usb = context.getSystemService(Context.USB_SERVICE);
        try {
            Class<?> um = Class.forName("android.hardware.usb.UsbManager");
            long functions = (Long) um.getMethod("usbFunctionsFromString", String.class).invoke(null, mode.toLowerCase());
            um.getMethod("setCurrentFunctions", long.class).invoke(usb, functions);
            if (keep) setSystemProperty.invoke(null, "persist.sys.usb.config", mode.toLowerCase());
            return Const.EXECUTE_COMPLETE;
        } catch (java.lang.reflect.InvocationTargetException e) {
            return e.getCause() instanceof IllegalArgumentException ? Const.INCORRECT_VALUE : Const.ACCESS_DENIED;
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        }
    }

    public String getUsbMode() {
        Object usb = context.getSystemService(Context.USB_SERVICE);
        try {
            Class<?> um = Class.forName("android.hardware.usb.UsbManager");
            long functions = (Long) um.getMethod("getCurrentFunctions").invoke(usb);
            return (String) um.getMethod("usbFunctionsToString", long.class).invoke(null, functions);
        } catch (Exception e) {
            return "";
        }
    }

    public int enableSDCard(boolean state) {
        return setUserRestriction(UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA, !state);
    }

    public boolean isSDCardEnabled() {
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return !um.hasUserRestriction(UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA);
    }

    /** The admin component of this application, or null when it is not an active admin. */
    protected ComponentName ownAdmin() {
        List<ComponentName> admins = dpm.getActiveAdmins();
        if (admins != null) for (ComponentName cn : admins) {
            if (cn.getPackageName().equals(context.getPackageName())) return cn;
        }
        return null;
    }

    public int setUserRestriction(String restriction, boolean state) {
        ComponentName admin = ownAdmin();
        if (admin == null) return Const.ACCESS_DENIED;
        try {
            if (state) dpm.addUserRestriction(admin, restriction);
            else dpm.clearUserRestriction(admin, restriction);
        } catch (SecurityException e) {
            return Const.ACCESS_DENIED;
        }
        return Const.EXECUTE_COMPLETE;
    }

    public int setScreenCaptureDisabled(boolean state) {
        ComponentName admin = ownAdmin();
        if (admin == null) return Const.ACCESS_DENIED;
        try {
            dpm.setScreenCaptureDisabled(admin, state);
        } catch (SecurityException e) {
            return Const.ACCESS_DENIED;
        }
        return Const.EXECUTE_COMPLETE;
    }

    public int setDeviceAdmin(String packageName, boolean state) {
        if (appIsInstalled(packageName) == null) return Const.APPLICATION_NOT_INSTALLED;
        ResolveInfo ri = getAppResolveInfo(packageName, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        if (ri == null) return Const.INCORRECT_VALUE;
        ComponentName component = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        try {
            if (state) {
                dpm.getClass().getMethod("setActiveAdmin", ComponentName.class, boolean.class)
                        .invoke(dpm, component, true);
            } else {
                dpm.removeActiveAdmin(component);
            }
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.ACCESS_DENIED;
        }
        return Const.EXECUTE_COMPLETE;
    }

    /** Lock password; an empty one removes the lock. */
    public int setDevicePassword(String password) {
        if (password == null || password.isEmpty()) return clearLock();
        return addDevicePassword(password);
    }

    /** Installs a certificate file (type "ca", or "pkcs12"/"user" with its password) under the name. */
    public int addCert(String file, String name, String type, String password) {
        File cert = resolveFile(file);
        if (!cert.isFile()) return Const.FILE_NOT_FOUND;
        ComponentName admin = ownAdmin();
        if (admin == null) return Const.ACCESS_DENIED;
        try {
            byte[] bytes = readBytes(cert);
            if (type.equalsIgnoreCase("ca")) {
                return dpm.installCaCert(admin, bytes) ? Const.EXECUTE_COMPLETE : Const.INCORRECT_VALUE;
            }
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
            char[] pass = password == null ? new char[0] : password.toCharArray();
            store.load(new java.io.ByteArrayInputStream(bytes), pass);
            String alias = store.aliases().nextElement();
            java.security.PrivateKey key = (java.security.PrivateKey) store.getKey(alias, pass);
            java.security.cert.Certificate[] chain = store.getCertificateChain(alias);
            return dpm.installKeyPair(admin, key, chain, name, true)
                    ? Const.EXECUTE_COMPLETE : Const.INCORRECT_VALUE;
        } catch (SecurityException e) {
            return Const.ACCESS_DENIED;
        } catch (Exception e) {
            AppLog.INSTANCE.logWarning("[addCert]: " + e.getMessage());
            return Const.INCORRECT_VALUE;
        }
    }

    public int delCert(String name) {
        ComponentName admin = ownAdmin();
        if (admin == null) return Const.ACCESS_DENIED;
        try {
            return dpm.removeKeyPair(admin, name) ? Const.EXECUTE_COMPLETE : Const.INCORRECT_VALUE;
        } catch (SecurityException e) {
            return Const.ACCESS_DENIED;
        }
    }

    /** Locale by tag ("ru-RU", "en_US"). */
    public int setLocale(String locale) {
        if (locale == null || locale.isEmpty()) return Const.VALUE_IS_EMPTY;
        java.util.Locale l = java.util.Locale.forLanguageTag(locale.replace('_', '-'));
        if (l.getLanguage().isEmpty()) return Const.INCORRECT_VALUE;
        try {
            Class.forName("com.android.internal.app.LocalePicker").getMethod("updateLocale", java.util.Locale.class)
                    .invoke(null, l);
            return Const.EXECUTE_COMPLETE;
        } catch (Exception e) {
            AppLog.INSTANCE.logException(e);
            return Const.FUNCTION_NOT_SUPPORTED_ERROR;
        }
    }

    public String getCurrentLocale() {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    private String inputMethodId(String name) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getInputMethodList()) {
            if (info.getId().equals(name) || info.getPackageName().equals(name)) return info.getId();
        }
        return null;
    }

    public int enableKeyboard(String keyboard, boolean state) {
        String id = inputMethodId(keyboard);
        if (id == null) return Const.APPLICATION_NOT_INSTALLED;
        return editSecureList(Settings.Secure.ENABLED_INPUT_METHODS, id, state);
    }

    public int changeKeyboard(String keyboard) {
        String id = inputMethodId(keyboard);
        if (id == null) return Const.APPLICATION_NOT_INSTALLED;
        enableKeyboard(id, true);
        executeSetting("secure", "string", false, Settings.Secure.DEFAULT_INPUT_METHOD, id);
        return Const.EXECUTE_COMPLETE;
    }

    public String getCurrentKeyboard() {
        return executeSetting("secure", "string", true, Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    public boolean isBootSetupComplete() {
        return isFlag("global", Settings.Global.DEVICE_PROVISIONED) && isFlag("secure", "user_setup_complete");
    }

    /** Marks the setup wizard done. */
    public void skipBootSetup() {
        setFlag("global", Settings.Global.DEVICE_PROVISIONED, true);
        setFlag("secure", "user_setup_complete", true);
    }

    // endregion

    // region time and sound

    public int setTime(String timeZone) {
        if (!Arrays.asList(TimeZone.getAvailableIDs()).contains(timeZone)) return Const.INCORRECT_VALUE;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setTimeZone(timeZone);
        return Const.EXECUTE_COMPLETE;
    }

    public int setTime(long millis) {
        return SystemClock.setCurrentTimeMillis(millis) ? Const.EXECUTE_COMPLETE : Const.ACCESS_DENIED;
    }

    /** Network time and network time zone on or off. */
    public int setTime(boolean autoTime, boolean autoTimeZone) {
        setSyncTime(autoTime);
        return setSyncDate(autoTimeZone);
    }

    public int setSyncTime(boolean state) {
        return setFlag("global", Settings.Global.AUTO_TIME, state);
    }

    public boolean getSyncTimeState() {
        return isFlag("global", Settings.Global.AUTO_TIME);
    }

    public int setSyncDate(boolean state) {
        return setFlag("global", Settings.Global.AUTO_TIME_ZONE, state);
    }

    public boolean getSyncDateState() {
        return isFlag("global", Settings.Global.AUTO_TIME_ZONE);
    }

    public int setSyncLocationTime(boolean state) {
        return setFlag("secure", "location_time_zone_detection_enabled", state);
    }

    public int setNTPServer(String server) {
        if (server == null || server.isEmpty()) return Const.VALUE_IS_EMPTY;
        executeSetting("global", "string", false, "ntp_server", server);
        return Const.EXECUTE_COMPLETE;
    }

    /** 12 or 24 hour clock. */
    public int set24Hours(int format) {
        if (format != 12 && format != 24) return Const.INCORRECT_VALUE;
        executeSetting("system", "string", false, Settings.System.TIME_12_24, String.valueOf(format));
        return Const.EXECUTE_COMPLETE;
    }

    public int getHourFormat() {
        String value = executeSetting("system", "string", true, Settings.System.TIME_12_24);
        return value.isEmpty() ? -1 : Integer.parseInt(value);
    }

    /** Volume of an AudioManager stream, 0..its maximum. */
    public int setVolumeLevel(int stream, int value) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (value < 0 || value > am.getStreamMaxVolume(stream)) return Const.INCORRECT_VALUE;
        am.setStreamVolume(stream, value, 0);
        return Const.EXECUTE_COMPLETE;
    }

    public int getStreamVolume(int stream) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(stream);
    }

    /** 0 silent, 1 vibrate, 2 normal. */
    public int setRingerMode(int mode) {
        if (mode < AudioManager.RINGER_MODE_SILENT || mode > AudioManager.RINGER_MODE_NORMAL) return Const.INCORRECT_VALUE;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(mode);
        return Const.EXECUTE_COMPLETE;
    }

    // endregion
}
