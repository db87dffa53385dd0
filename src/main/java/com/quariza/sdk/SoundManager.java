/*
 * Exposes sound-related device controls (vibrate-on-ring mode, per-stream volume, do-not-disturb
 * and several sound-effect toggles) on top of a system service fetched from ServiceManager by
 * name. Every public method first calls checkServiceAlive, which reconnects if needed and
 * refreshes two policy interfaces: a restriction policy that reads and writes string settings
 * keyed by SettingProperty constants, and a device-control policy that handles volume and
 * do-not-disturb. If the needed interface is still missing, the method does nothing or returns a
 * fallback (-1 or false). Remote failures are caught and printed, not passed to the caller.
 */
package com.quariza.sdk;

import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.sdk.admin.SettingProperty;

public class SoundManager {

    private String TAG = "SoundManager";
    /**
     * Cached service binder; rebuilt only when it is null or reports it is no longer alive.
     */
    private IBinder mIProfileBinder;
    private IProfileManager mIProfileManager;
    /**
     * Backs the vibrate mode and every on/off sound toggle, which are stored as "0"/"1" style
     * strings.
     */
    private IRestrictionPolicy mRestrictionPolicy;
    /**
     * Backs the stream volume and do-not-disturb calls, which take typed arguments rather than
     * setting strings.
     */
    private IDeviceControlPolicy mIDeviceControl;

    /**
     * Mode codes accepted by setVibrateCallMode and returned by getVibrateCallMode, which uses -1
     * for failure.
     */
    static final int KEY_NEVER_VIBRATE = 0;
    static final int KEY_ALWAYS_VIBRATE = 1;
    static final int KEY_RAMPING_RINGER = 2;

    /**
     * Binds right away, but each public method binds again, so creating this while the service is
     * absent does not leave the object unusable.
     */
    public SoundManager() {
        checkServiceAlive();
    }

    /**
     * Reconnects to the service if needed, then asks it for the restriction and device-control
     * binders and wraps each one.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            // Returning here keeps whatever policy references an earlier call stored, so callers
            // may go on using them.
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }
        // Runs on every call, even when the binder is still alive, so a fresh sub-binder replaces
        // the old wrapper; a null sub-binder leaves the previous one in place.
        try {
            IBinder rBinder = mIProfileManager.getRestrictionIBinder();
            if(rBinder != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(rBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG,"RestrictionPolicy::init", e);
        }

        try {
            IBinder rBinder = mIProfileManager.getDeviceControlIBinder();
            if(rBinder != null) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(rBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG,"RestrictionPolicy::init", e);
        }
    }

    /**
     * Stores a mode as settings writes, and getVibrateCallMode decodes those settings back into
     * the same code.
     */
    public void setVibrateCallMode(int mode) throws RemoteException{
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;

        // Mode 0 writes vibrate_when_ringing "1" and ramping "0" (plus intensity "0" on API 33+),
        // so the getter's second check returns KEY_NEVER_VIBRATE.
        if (mode == KEY_NEVER_VIBRATE) {
            try {
                mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing, "1");
                mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "0");
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_ring_vibration_intensity, "0");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (mode == KEY_ALWAYS_VIBRATE) {
                try {
                    mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing, "0");
                    mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "1");
                    Log.d(TAG, "setVibrateCallMode Build.VERSION.SDK_INT" + android.os.Build.VERSION.SDK_INT);
                    // On API 33+ ramping is first written "1" and then overwritten with "0", so
                    // the final state is ramping 0, vibrate 0, intensity 2, which the getter reads
                    // back as KEY_ALWAYS_VIBRATE. Dropping the second write would make the getter
                    // return KEY_RAMPING_RINGER.
                    if (android.os.Build.VERSION.SDK_INT >= 33) {
                        mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_ring_vibration_intensity, "2");
                        mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "0");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                // Reached by mode 2 and by any other int, such as 7. Below API 33, vibrate 0 and
                // ramping 0 decode to KEY_RAMPING_RINGER. On API 33+, ramping ends as "1" and
                // decodes the same way.
                try {
                    mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing, "0");
                    mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "0");
                    if (android.os.Build.VERSION.SDK_INT >= 33) {
                        mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_ring_vibration_intensity, "2");
                        mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer, "1");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Reads ramping first, then vibrate_when_ringing, and maps them by API level. For example,
     * ramping "0" and vibrate "0" give KEY_ALWAYS_VIBRATE on API 33 but KEY_RAMPING_RINGER on API
     * 30.
     */
    public int getVibrateCallMode() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return -1;

        try {
            // A non-numeric or null setting string makes Integer.valueOf throw
            // NumberFormatException, which is caught, so the method returns -1.
            if (Integer.valueOf(mRestrictionPolicy.getSettingProperty(SettingProperty.GLOBAL_apply_ramping_ringer)) ==1) {
                    return Build.VERSION.SDK_INT >= 33 ? KEY_RAMPING_RINGER : KEY_ALWAYS_VIBRATE;
            }
            if (Integer.valueOf(mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_vibrate_when_ringing)) == 1) {
                return KEY_NEVER_VIBRATE;
            } else {
                return Build.VERSION.SDK_INT >= 33 ? KEY_ALWAYS_VIBRATE : KEY_RAMPING_RINGER;
            }
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public void setStreamVolume(int streamType, int volume) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl == null)
            return;

        try {
            mIDeviceControl.setStreamVolume(streamType, volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 both when the device-control interface is missing and when the remote call fails,
     * so callers cannot tell these cases apart.
     */
    public int getStreamVolume(int streamType) {
        checkServiceAlive();
        if (mIDeviceControl == null)
            return -1;

        try {
            return mIDeviceControl.getStreamVolume(streamType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Passes the flag straight to the device-control interface; without that interface the call
     * silently does nothing.
     */
    public void setDontDisturbEnable(boolean isEnable) throws RemoteException {
        checkServiceAlive();
        if (mIDeviceControl == null)
            return;

        try {
            mIDeviceControl.setDontDisturbEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives false when unavailable, which callers cannot tell apart from do-not-disturb being off.
     */
    public boolean getDontDisturbEnable() {
        checkServiceAlive();
        if (mIDeviceControl == null)
            return false;

        try {
            return mIDeviceControl.getDontDisturbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Each sound toggle stores "1" for enabled and "0" for disabled under its own key; the
     * matching getter treats only "1" as enabled.
     */
    public void setChargingSound(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;

        try {
            mRestrictionPolicy.setSettingProperty(SettingProperty.GLOBAL_charging_sounds_enabled, enable?"1":"0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public boolean getChargingSoundEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;

        try {
            // Any stored value other than exactly "1", such as "2" or "true", reads as disabled.
            return mRestrictionPolicy.getSettingProperty(SettingProperty.GLOBAL_charging_sounds_enabled).equals("1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setDialPadTones(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;

        try {
            mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_dtmf_tone, enable?"1":"0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back the same dtmf_tone key that setDialPadTones writes.
     */
    public boolean getDialPadTones() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;

        try {
            return mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_dtmf_tone).equals("1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setLockScreenEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;

        try {
            mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_lockscreen_sounds_enabled, enable?"1":"0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the lockscreen_sounds_enabled key written by setLockScreenEnable.
     */
    public boolean getLockScreenEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;

        try {
            return mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_lockscreen_sounds_enabled).equals("1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    public void setTounchSoundEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return;

        try {
            mRestrictionPolicy.setSettingProperty(SettingProperty.SYSTEM_sound_effects_enabled, enable?"1":"0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads sound_effects_enabled, the key that setTounchSoundEnable writes.
     */
    public boolean getTounchSoundEnable() {
        checkServiceAlive();
        if (mRestrictionPolicy == null)
            return false;

        try {
            return mRestrictionPolicy.getSettingProperty(SettingProperty.SYSTEM_sound_effects_enabled).equals("1");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
