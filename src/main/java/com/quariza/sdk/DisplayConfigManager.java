/*
 * Reads and writes display, brightness, rotation, window-mode, lock-screen and doze settings
 * through remote interfaces obtained from the service registered as "MeSdkService". Every public
 * method first calls checkServiceAlive, which looks the profile binder up again when it is missing
 * or dead and then fetches fresh restriction and device-control interfaces from it. If the needed
 * interface is still null, getters return -1, false or null and setters do nothing. Values travel
 * as strings: booleans as "1" or "0", and the timeout and font size as small codes mapped to
 * milliseconds or scale strings. RemoteExceptions from the setting calls are printed and
 * swallowed, even though the methods declare them.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

/** {@hide} */
public class DisplayConfigManager {
    /**
     * Proxy built from the binder below; it is replaced only when that binder is looked up again.
     */
    private IProfileManager mIProfileManager; // profile_app
    /**
     * Cached "MeSdkService" binder; checkServiceAlive fetches it again only when it is null or
     * isBinderAlive reports false.
     */
    private IBinder mIProfileBinder; // profile_app

    /**
     * Backs every setting getter and setter. It stays null until the profile manager returns a
     * restriction binder, and keeps its earlier value if a later lookup fails or returns null.
     */
    private IRestrictionPolicy mRestrictionPolicy; // restriction
    /**
     * Used only by the lock-screen text methods.
     */
    private IDeviceControlPolicy mIDeviceControl;

    private String TAG = "DisplayConfigManager";

    /**
     * Binds eagerly. A failure here is only logged, and each public method retries through
     * checkServiceAlive.
     */
    public DisplayConfigManager() {
        checkServiceAlive();
    }

    /**
     * If no binder can be found, it returns before touching either interface, so earlier proxies
     * stay in place. A null mIProfileManager is possible only if the very first lookup failed.
     */
    private void checkServiceAlive(){
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()){
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if(mIProfileManager == null) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }
        // This refresh runs on every call, even while the binder is alive, so each public method
        // makes two remote lookups before its own call.
        try {
            IBinder iBinder = mIProfileManager.getRestrictionIBinder();
            if (iBinder != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }

        try {
            IBinder iBinder = mIProfileManager.getDeviceControlIBinder();
            if (iBinder != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
    }

    /**
     * Maps the stored millisecond timeout back to the 1–8 code accepted by setTimeout. For
     * example, "60000" gives 4, Integer.MAX_VALUE gives 1, and an unlisted value such as "45000"
     * gives -1.
     */
    public int getTimeout() throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return -1;
        }
        String strRet = "";
        int iRet = -1;
        try {
            strRet = mRestrictionPolicy.getSettingProperty("System-screen_off_timeout");
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
        // Integer.valueOf throws NumberFormatException on a null or non-numeric reply. Only
        // RemoteException is caught above, so that exception reaches the caller.
        int iValue = Integer.valueOf(strRet);
        // Case constants are milliseconds: 15000, 30000, 60000, 120000, 300000, 600000 and
        // 1800000.
        switch (iValue) {
            case Integer.MAX_VALUE:
                iRet = 1;
                break;
            case 1000 * 15:
                iRet = 2;
                break;
            case 1000 * 30:
                iRet = 3;
                break;
            case 1000 * 60:
                iRet = 4;
                break;
            case 1000 * 60 * 2:
                iRet = 5;
                break;
            case 1000 * 60 * 5:
                iRet = 6;
                break;
            case 1000 * 60 * 10:
                iRet = 7;
                break;
            case 1000 * 60 * 30:
                iRet = 8;
                break;
            default:
                break;
        }
        return iRet;
    }

    /*
    @param screenSleep screen sleep time
                        1: never sleep 2： 15s 3： 30s 4： 1min 5： 2min 6： 5min 7： 10min 8： 30min
      */
    public void setTimeout(int screenSleep) throws RemoteException {
        // Converts a 1–8 code to milliseconds, the inverse of getTimeout. Codes outside 1–8,
        // including 0, fall to the default and nothing is written. For example, 5 becomes
        // 1000*60*2 = 120000 and is stored as "120000".
        checkServiceAlive();
        if (screenSleep < 0 || screenSleep > Integer.MAX_VALUE){
            return;
        }
        if (mRestrictionPolicy == null) {
            return;
        }
        int timeTemp = -1;

        switch (screenSleep) {
            case 1:
                timeTemp = Integer.MAX_VALUE;
                break;
            case 2:
                timeTemp = 1000 * 15;
                break;
            case 3:
                timeTemp = 1000 * 30;
                break;
            case 4:
                timeTemp = 1000 * 60;
                break;
            case 5:
                timeTemp = 1000 * 60 * 2;
                break;
            case 6:
                timeTemp = 1000 * 60 * 5;
                break;
            case 7:
                timeTemp = 1000 * 60 * 10;
                break;
            case 8:
                timeTemp = 1000 * 60 * 30;
                break;
            default:
                timeTemp = -1;
                break;
        }
        if (timeTemp == -1) {
            return;
        }
        try {
            // Code 1 stores Integer.MAX_VALUE as "2147483647", which getTimeout maps back to 1.
            mRestrictionPolicy.setSettingProperty("System-screen_off_timeout", String.valueOf(timeTemp));
        }catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 字体大小, 数值越大，字体，图标越大
     *
     * @return font size 1: 0.85  2: 1.0  3： 1.15  4： 1.3, -1 if unknown
     */
    public int getFontSize() throws RemoteException {
        // Matching is by exact string, so a stored "1" or "1.00" does not equal "1.0" and yields
        // -1. A null reply also yields -1, because equals is called on the literal. For example,
        // "1.15" returns 3.
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return -1;
        }
        try {
            String str = mRestrictionPolicy.getSettingProperty("System-font_scale");
            if ("0.85".equals(str)) {
                return 1;
            }
            if ("1.0".equals(str)) {
                return 2;
            }
            if ("1.15".equals(str)) {
                return 3;
            }
            if ("1.3".equals(str)) {
                return 4;
            }
        }
            catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @param fontSize font size
     *                 1: 0.85  2: 1.0  3： 1.15  4： 1.3
     */
    public void setFontSize(int fontSize) throws RemoteException {
        checkServiceAlive();
        // Codes 1–4 map to the same four scale strings that getFontSize recognises, so a value
        // written here reads back as the same code.
        if (fontSize < 1 || fontSize > 4){
            return;
        }
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            String fontScale = "";
            if (fontSize == 1) {
                fontScale = "0.85";
            }
             else if (fontSize == 2) {
                fontScale = "1.0";
            }
             else if (fontSize == 3) {
                fontScale = "1.15";
            }
            else if (fontSize == 4) {
                fontScale = "1.3";
            }
            if (! TextUtils.isEmpty(fontScale)) {
                mRestrictionPolicy.setSettingProperty("System-font_scale", fontScale);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the level of the back light
     */
    public int getBackLightLevel() throws RemoteException {
        // Returns the raw stored integer with no scaling or range mapping. A non-numeric or null
        // reply throws NumberFormatException to the caller.
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return -1;
        }
        try {
            int backlight = Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-screen_brightness"));
            return backlight;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Turns automatic brightness off and sets the brightness.
     *
     * @param level brightness level, negative values are ignored
     */
    public void setBackLightLevel(int level) throws RemoteException {
        // The order matters: brightness mode is set to "0" first, so any non-negative level also
        // turns automatic brightness off. No upper bound is checked, so the level is written as
        // given.
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        if (level < 0) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("System-screen_brightness_mode", "0");
            mRestrictionPolicy.setSettingProperty("System-screen_brightness", String.valueOf(level));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the stored mode parses to exactly 1; any other integer gives false.
     */
    public boolean getAutoBrightnessEnable() throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            int autoBrightness = Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-screen_brightness_mode"));
            return autoBrightness == 1 ? true : false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAutoBrightnessEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        // Logs the current call stack at debug level under tag "eee" on every call.
        Log.d("eee", Log.getStackTraceString(new Throwable()));

        try {
            mRestrictionPolicy.setSettingProperty("System-screen_brightness_mode", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for a stored value of exactly 1; a parse failure propagates as
     * NumberFormatException.
     */
    public boolean getAutoRotateEnable() throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            int autoRotate = Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-accelerometer_rotation"));
            return autoRotate == 1 ? true : false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAutoRotateEnable(boolean rotate) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("System-accelerometer_rotation", rotate ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes to a key with a "Global-" prefix, unlike the "System-" keys above.
     */
    public void setForceResizableActivities(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Global-force_resizable_activities", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also catches NumberFormatException, so a missing or non-numeric value yields false instead
     * of throwing. Unlike the setter, this method declares no exception.
     */
    public boolean getForceResizableActivities() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            int forceResize = Integer.valueOf(mRestrictionPolicy.getSettingProperty("Global-force_resizable_activities"));
            return forceResize == 1 ? true : false;
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores "1" or "0" under the freeform-support key read back by getFreeformEnable.
     */
    public void setFreeformEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Global-enable_freeform_support", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any value other than 1, a parse failure or a remote failure all give false.
     */
    public boolean getFreeformEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            int freeform = Integer.valueOf(mRestrictionPolicy.getSettingProperty("Global-enable_freeform_support"));
            return freeform == 1 ? true : false;
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This method tell the if force the secondary screen to "desktop mode"
     *
     * @param enable
     *            is to force the secondary screen without launcher to "desktop mode"
     */
    public void setForceDesktop(boolean enable) throws RemoteException {
        // Stores "1" or "0" under the key read back by getForceDesktop.
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Global-force_desktop_mode_on_external_displays", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * As with the other global getters, a non-numeric value gives false instead of throwing.
     */
    public boolean getForceDesktop() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            int forceDesktop = Integer.valueOf(mRestrictionPolicy.getSettingProperty("Global-force_desktop_mode_on_external_displays"));
            return forceDesktop == 1 ? true : false;
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes both secure keys with the same value, show-notifications first. If the first write
     * throws, the second is skipped and only the first may have changed.
     */
    public void setShowPrivacyNotification(boolean settingBool) throws RemoteException{
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Secure-lock_screen_show_notifications", settingBool? "1" : "0");
            mRestrictionPolicy.setSettingProperty("Secure-lock_screen_allow_private_notifications", settingBool? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both keys equal 1. A non-numeric value throws NumberFormatException,
     * because only RemoteException is caught.
     */
    public boolean getShowPrivacyNotification(){
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            // the private notification setting is only read when notifications are shown at all
            return Integer.valueOf(mRestrictionPolicy.getSettingProperty("Secure-lock_screen_show_notifications")) == 1
                    && Integer.valueOf(mRestrictionPolicy.getSettingProperty("Secure-lock_screen_allow_private_notifications")) == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Sets the text shown on the lock screen.
     *
     * @param text
     *            text , which of lock screen
     */
    public void setTextLockScreen(String text) throws RemoteException {
        // Null or empty text returns early, so this method cannot clear the lock-screen text.
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            mIDeviceControl.setTextLockScreen(text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns null when the device-control interface is unavailable or the remote call fails;
     * otherwise it returns the remote reply as is.
     */
    public String getTextLockScreen()  {
        checkServiceAlive();
        if (mIDeviceControl == null) {
            return null;
        }
        try {
            return mIDeviceControl.getTextLockScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /** doze always on */
    public void setDozeAlwaysOn(boolean isAlways) throws RemoteException {
        // Writes "1" or "0" to the secure always-on doze key.
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Secure-doze_always_on", isAlways ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives false for any value other than 1, for a parse failure and for a remote failure.
     */
    public boolean getDozeAlwaysOn() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            int dozeAlwaysOn = Integer.valueOf(mRestrictionPolicy.getSettingProperty("Secure-doze_always_on"));
            return dozeAlwaysOn == 1 ? true : false;
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** doze enabled */
    public void setDozeEnable(boolean isEnable) throws RemoteException {
        // Writes "1" or "0" to the secure doze-enabled key, separate from the always-on key above.
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("Secure-doze_enabled", isEnable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives false for any value other than 1, for a parse failure and for a remote failure.
     */
    public boolean getDozeEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            int dozeEnabled = Integer.valueOf(mRestrictionPolicy.getSettingProperty("Secure-doze_enabled"));
            return dozeEnabled == 1 ? true : false;
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
