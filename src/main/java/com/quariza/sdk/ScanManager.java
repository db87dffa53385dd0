/*
 * Client-side wrapper for a remote scanning service reached over Android binder IPC.
 * checkServiceAlive looks up a binder registered as "MeSdkService", wraps it as a profile
 * interface, and asks that interface for a second binder, which becomes the scan interface. Every
 * public method runs checkServiceAlive and then forwards exactly one call to the scan interface,
 * returning the service's answer. The three interface fields are shared state across calls: the
 * profile binder is fetched again only when it is null or no longer alive. When no scan interface
 * is available, or the remote call fails, methods return a fixed fallback (-1, false, "", null or
 * "unkown") or do nothing; isRunning instead rethrows the failure as a RuntimeException.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * The constructor tries the lookup at once, but every method tries again. An instance created
 * before the service is registered can therefore start working once the service appears, with no
 * new instance needed.
 */
public class ScanManager {

    /**
     * Scan interface used by every forwarding method, and null until a lookup succeeds.
     * checkServiceAlive overwrites it only when the profile service returns a non-null scan
     * binder. isRunning is the one method that nulls it before looking up.
     */
    private IScanManager mIScanManager;
    /**
     * Profile interface built from mIProfileBinder. It is replaced only in the same block that
     * replaces the binder, so the two always change together.
     */
    private IProfileManager mIProfileManager;
    /**
     * Raw service binder, kept so that isBinderAlive can decide whether the cached profile
     * interface can be reused or a new lookup is needed.
     */
    private IBinder mIProfileBinder;

    /**
     * Log tag; getSimpleName gives "ScanManager".
     */
    private String TAG = ScanManager.class.getSimpleName();

    /**
     * A failed lookup here only writes to the log and leaves mIScanManager null. Methods called
     * later retry the lookup and return their fallbacks until it succeeds.
     */
    public ScanManager() {
        checkServiceAlive();
    }

    /**
     * Two-stage lookup. The service binder and profile interface are replaced only when the binder
     * is missing or dead. The scan binder is then requested on every call, even when the cached
     * profile binder is alive. Example: with a live cached binder, the first block is skipped and
     * only getScanManagerIBinder runs. If getService returns null, the method returns early, and
     * mIScanManager keeps the value it had before the call.
     */
    private void checkServiceAlive() {
        // The null test comes first and short-circuits, so isBinderAlive is never called on a null
        // reference.
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            // The service is looked up by its registered name. A null result means nothing is
            // registered under that name at this moment.
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager mIProfileManager is null");
                return;
            }
            // The generated Stub.asInterface gives back the local object when caller and service
            // share a process, and a proxy that marshals each call otherwise.
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }

        // This block runs on every public call, so each method costs one call to the profile
        // service before its own forwarded call. Reaching it requires a non-null mIProfileManager,
        // which holds whenever the cached binder passed the earlier test.
        try {
            IBinder mIBinder = mIProfileManager.getScanManagerIBinder();
            // A null scan binder leaves mIScanManager unchanged instead of clearing it.
            if (mIBinder != null) {
                mIScanManager = IScanManager.Stub.asInterface(mIBinder);
            }
        } catch (RemoteException e) {
            // The failure is logged and swallowed. Callers see its effect only through whatever
            // value mIScanManager holds afterwards.
            Log.e(TAG, "IApplicationPolicy::init", e);
        }
    }

    public boolean isRunning() {
        // The cached interface is cleared before the lookup, so the answer depends on this lookup
        // alone. If the profile service hands back no scan binder now, the result is false even
        // when an earlier call had obtained one.
        mIScanManager = null;
        checkServiceAlive();

        if (mIScanManager != null) {
            try {
                return mIScanManager.isRunning();
            } catch (RemoteException e) {
                // Unlike every other method here, a remote failure escapes as an unchecked
                // RuntimeException wrapping the RemoteException, not as a fallback value.
                throw new RuntimeException(e);
            }
        } else {
            // false covers both an unreachable service and a service that reports it is not
            // running.
            return false;
        }
    }

    /************* HW FUNCTION **************/

    public void stopDecode() throws RemoteException {
        // Pattern shared by every method below: resolve the service, then return a neutral value
        // or do nothing when no scan interface exists, then forward the call. The signature
        // declares RemoteException, but a RemoteException from the forwarded call is caught
        // inside, printed, and replaced by the fallback, so callers do not receive it from that
        // call.
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.stopDecode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getScanMode() throws RemoteException {
        checkServiceAlive();
        // -1 is returned both when the service is missing and when the call fails, so a caller
        // cannot tell those cases apart by the value.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getScanMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setScanMode(int type) throws RemoteException {
        // Setters return silently when the service is unavailable. To confirm that a mode was
        // applied, read it back with getScanMode.
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanMode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getScanResultOutputMode() throws RemoteException {
        checkServiceAlive();
        // Same -1 fallback as getScanMode. The two OUTPUT_MODE constants defined further down are
        // 1 and 2, so neither collides with it.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getScanResultOutputMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setScanResultOutputMode(int mode) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanResultOutputMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The boolean is passed through unchanged, so a press and a release are two separate calls.
     * The int comes from the service, with -1 substituted when there is no connection or the call
     * fails.
     */
    public int keyScan(boolean isDown) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return -1;
        try {

            return mIScanManager.keyScan(isDown);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getDecoderType() throws RemoteException {
        checkServiceAlive();
        // -1 lies outside the 0 to 10 range of the DECODER_ constants below, so an unreachable
        // service cannot be mistaken for any listed decoder.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getDecoderType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * This forwards to the remote restoreSymbologys, not to a method of the same name. false means
     * either the service reported failure or there was no connection.
     */
    public boolean resetScanner() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.restoreSymbologys();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The encoding name is sent as given, with no local check for null or empty strings.
     */
    public void setScanEncode(String encode) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanEncode(encode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fallback is the literal "unkown", not the empty string the other string getters use.
     * Code that compares against the fallback must use exactly this spelling.
     */
    public String getScanEncode() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return "unkown";
        try {
            return mIScanManager.getScanEncode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "unkown";
        }
    }

    public long getContinueScanInterval() throws RemoteException {
        checkServiceAlive();
        // A long -1 is returned when the service is unavailable, matching the other numeric
        // getters.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getContinueScanInterval();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The value is forwarded unchanged. The parameter name says seconds, but this class does no
     * unit conversion.
     */
    public void setContinueScanInterval(long intervalSeconds) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setContinueScanInterval(intervalSeconds);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getScanPrefix() throws RemoteException {
        checkServiceAlive();
        // The empty-string fallback looks the same as a prefix that really is empty, so this value
        // alone cannot reveal a lost connection.
        if (mIScanManager == null) return "";
        try {
            return mIScanManager.getScanPrefix();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getScanSuffix() throws RemoteException {
        checkServiceAlive();
        // Same empty-string fallback as getScanPrefix.
        if (mIScanManager == null) return "";
        try {
            return mIScanManager.getScanSuffix();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sets only the text. Whether it is used is read and written separately through the
     * PrefixEnable pair below.
     */
    public void setScanPrefix(String prefix) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanPrefix(prefix);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of setScanPrefix for the suffix, with its own enable flag.
     */
    public void setScanSuffix(String suffix) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanSuffix(suffix);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getScanPrefixEnable() throws RemoteException {
        checkServiceAlive();
        // false here is the same value as "disabled", so an unreachable service reads as a
        // disabled prefix.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getScanPrefixEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getScanSuffixEnable() throws RemoteException {
        checkServiceAlive();
        // Same false fallback as getScanPrefixEnable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getScanSuffixEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards the flag only; the prefix text is set separately through setScanPrefix.
     */
    public void setScanPrefixEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanPrefixEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the flag only; the suffix text is set separately through setScanSuffix.
     */
    public void setScanSuffixEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanSuffixEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one search/replace pair per call. Neither string is checked locally, so null or empty
     * values reach the service as they are.
     */
    public void setReplaceContent(String search, String replace) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setReplaceContent(search, replace);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw, untyped Map from the service, or null when unavailable. Callers must
     * null-check before iterating, and cast keys and values themselves.
     */
    public Map getReplaceContent() throws RemoteException {
        checkServiceAlive();
        // null here, not an empty map, so callers must handle both a null and an empty result.
        if (mIScanManager == null) return null;
        try {
            return mIScanManager.getReplaceContent();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The timeout is passed unchanged. Its unit is whatever the service uses, since this class
     * does no conversion.
     */
    public void setScanTimeout(long timeout) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanTimeout(timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public long getScanTimeout() throws RemoteException {
        checkServiceAlive();
        // -1 here cannot be told apart from a timeout the service actually stores as -1.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getScanTimeout();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A master on/off flag forwarded as given. Like the other setters, it is silently dropped when
     * no scan interface exists.
     */
    public void setScanEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getScanEnable() throws RemoteException {
        checkServiceAlive();
        // When unreachable, this reports the scanner as disabled.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getScanEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A boolean forwarded unchanged, paired with getOutputRecoverable below.
     */
    public void setOutputRecoverable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setOutputRecoverable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getOutputRecoverable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getOutputRecoverable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * false when unavailable, the same value as the LED being off.
     */
    public boolean getScanLedEnable() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getScanLedEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setScanLedEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanLedEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the flag that setScanSoundSupported writes; false when unavailable.
     */
    public boolean isScanSoundSupported() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.isScanSoundSupported();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setScanSoundSupported(boolean support) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanSoundSupported(support);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the flag that setScanVibrateSupported writes, which is defined after
     * setFloatkeyEnable.
     */
    public boolean isScanVibrateSupported() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.isScanVibrateSupported();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Its getter, getFloatkeyEnable, comes after the broadcast configuration methods.
     */
    public void setFloatkeyEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setFloatkeyEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the flag that isScanVibrateSupported reads.
     */
    public void setScanVibrateSupported(boolean support) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanVibrateSupported(support);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The configuration string is keyed by an int id and returned as the service holds it. It is
     * empty when unavailable or when the call fails.
     */
    public String getBroadcastConfig(int id) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return "";
        try {
            return mIScanManager.getBroadcastConfig(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends the config string for one id unchanged; nothing is parsed or validated in this class.
     */
    public void setBroadcastConfig(int id, String config) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setBroadcastConfig(id, config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getFloatkeyEnable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getFloatkeyEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Output-mode codes 1 and 2. Neither equals -1, the fallback returned by
     * getScanResultOutputMode.
     */
    public static final int OUTPUT_MODE_KEY_AUTO_TEXT = 1;
    public static final int OUTPUT_MODE_KEY_SOFT_KEYBOARD = 2;
    //escape mode
    public int getEscapeMode() throws RemoteException {
        checkServiceAlive();
        // -1 fallback, as for the other int getters.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getEscapeMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The type int is passed through unchanged; there is no local range check.
     */
    public void setEscapeMode(int type) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setEscapeMode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getLaunchBrowserEnable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getLaunchBrowserEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setLaunchBrowserEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setLaunchBrowserEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The character is carried as an int, and -1 is returned when unavailable.
     */
    public int getAppendChar() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getAppendChar();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * No range check is done here; any int reaches the service.
     */
    public void setAppendChar(int appendChar) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setAppendChar(appendChar);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The keyboard type is forwarded unchanged and read back with getKeyboardType.
     */
    public void setKeyboardType(int Type) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setKeyboardType(Type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getKeyboardType() throws RemoteException {
        checkServiceAlive();
        // -1 fallback, as for the other int getters.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getKeyboardType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * An empty string means either no connection or a failed call.
     */
    public String getScanEngineInfo() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return "";
        try {
            return mIScanManager.getScanEngineInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    //HW Multi Functions
    public int getMultiCount() throws RemoteException {
        // -1 when unavailable, which a caller could otherwise take for a stored count.
        checkServiceAlive();
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getMultiCount();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * There is no local range check, so zero or negative counts go to the service as they are.
     */
    public void setMultiCount(int count) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setMultiCount(count);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getUdiDataType() throws RemoteException {
        checkServiceAlive();
        // -1 fallback, as for the other int getters.
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getUdiDataType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The type int is passed through unchanged.
     */
    public void setUdiDataType(int type) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setUdiDataType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getMultiSeparator() throws RemoteException {
        checkServiceAlive();
        // The empty-string fallback looks the same as an empty separator.
        if (mIScanManager == null) return "";
        try {
            return mIScanManager.getMultiSeparator();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sent as given, including null or empty.
     */
    public void setMultiSeparator(String separator) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setMultiSeparator(separator);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMultiDecodeEnable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getMultiDecodeEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setMultiDecodeEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setMultiDecodeEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMultiFixedEnable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getMultiFixedEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setMultiFixedEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setMultiFixedEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getRepeatDecodeEnable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getRepeatDecodeEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setRepeatDecodeEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setRepeatDecodeEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the path string is handed over; no file is opened in this class. The boolean is the
     * service's own report, with false also meaning no connection.
     */
    public boolean exportScanSetting(String path) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.exportScanSetting(path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counterpart of exportScanSetting, with the same path handling and the same meaning for
     * false.
     */
    public boolean importScanSetting(String path) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.importScanSetting(path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Generic channel: type selects a parameter on the service side, and data is its new value.
     * The boolean is the service's reply, or false when unreachable.
     */
    public boolean setParameterInt(int type, int data) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.setParameterInt(type, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A stored value of -1 cannot be told apart from the fallback for an unreachable service.
     */
    public int getParameterInt(int type) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getParameterInt(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * String form of setParameterInt. The data is passed without a null check.
     */
    public boolean setParameterString(int type, String data) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.setParameterString(type, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns an empty string when unavailable, while getSymbologyProperty and getCodeParam below
     * return null.
     */
    public String getParameterString(int type) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return "";
        try {
            return mIScanManager.getParameterString(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Eleven consecutive codes from 0 to 10. The -1 fallback of getDecoderType lies outside this
     * range.
     */
    public static final int DECODER_HW5703 = 0;
    public static final int DECODER_CM60 = 1;
    public static final int DECODER_SE4710 = 2;
    public static final int DECODER_SE4100 = 3;
    public static final int DECODER_SE5070 = 4;
    public static final int DECODER_SE4750 = 5;
    public static final int DECODER_SE4850 = 6;
    public static final int DECODER_N6803FR = 7;
    public static final int DECODER_EX30 = 8;
    public static final int DECODER_SE5800 = 9;
    public static final int DECODER_SE4770 = 10;

    /**
     * A long -1 when unavailable.
     */
    public long getRepeatDecodeTimeout() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return -1;
        try {
            return mIScanManager.getRepeatDecodeTimeout();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The time value is forwarded with no conversion.
     */
    public void setRepeatDecodeTimeout(long time) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setRepeatDecodeTimeout(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * false when unavailable, the same value as hex output being off.
     */
    public boolean isHexOutput() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.isHexOutput();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setHexOutput(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setHexOutput(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * One call that applies the flag to all symbologies at once on the service side; there is no
     * loop in this class.
     */
    public void enableAllSymbologies(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.enableAllSymbologies(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, not an empty list, when unavailable, so callers must null-check.
     */
    public List<String> getSupportedSymbology() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return null;
        try {
            return mIScanManager.getSupportedSymbology();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The symbology name is forwarded as given. The result is null when unavailable.
     */
    public List<String> getSupportedProperty(String symbology) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return null;
        try {
            return mIScanManager.getSupportedProperty(symbology);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Three strings go to the service unchecked. false means the service refused or there was no
     * connection.
     */
    public boolean setSymbologyProperty(String symbology, String property, String value) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.setSymbologyProperty(symbology, property, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when unavailable, unlike the empty string of getParameterString.
     */
    public String getSymbologyProperty(String symbology, String property) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return null;
        try {
            return mIScanManager.getSymbologyProperty(symbology, property);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same three-string shape as setSymbologyProperty, sent to a separate remote method.
     */
    public boolean setCodeParam(String codeType, String param, String value) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.setCodeParam(codeType, param, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * null fallback, as for getSymbologyProperty.
     */
    public String getCodeParam(String codeType, String param) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return null;
        try {
            return mIScanManager.getCodeParam(codeType, param);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getCodeIDType() throws RemoteException {
        checkServiceAlive();
        // -1 fallback, as for the other int getters.
        if (mIScanManager == null) return -1;
        try {

            return mIScanManager.getCodeIDType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The type int is passed through unchanged.
     */
    public void setCodeIDType(int type) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setCodeIDType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards only the flag; search/replace pairs are sent separately through setReplaceContent.
     */
    public void setReplaceEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setReplaceEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getReplaceEnable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getReplaceEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is passed through unchanged.
     */
    public void setScanCopyEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) return;
        try {
            mIScanManager.setScanCopyEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getScanCopyEnable() throws RemoteException {
        checkServiceAlive();
        // false when unavailable, the same value as the option being off.
        if (mIScanManager == null) return false;
        try {
            return mIScanManager.getScanCopyEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

}
