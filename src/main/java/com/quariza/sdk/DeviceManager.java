/*
 * Client-side wrapper over a device policy system service: each public method forwards one request
 * over Binder to one of several policy interfaces and turns any failure into a fixed default
 * return value. A private routine looks up the service registered as "MeSdkService" and wraps it
 * as a profile manager. It then asks that manager for separate binders for application,
 * device-control, network, restriction and security policy, and caches the wrapped interfaces in
 * fields. The constructor and most public methods call this routine first, so a service that is
 * missing or has died is looked up again on the next call. Most switches are stored through the
 * restriction policy as string setting properties holding "1" or "0", while the radio and recovery
 * controls use numeric restriction policies in which 0 means allowed.
 */
package com.quariza.sdk;

import android.content.ComponentName;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.admin.SettingProperty;
import com.quariza.sdk.bean.DeviceInfo;

import java.util.List;

public class DeviceManager {
    private static final String TAG = "DeviceManager";
    /**
     * Typed wrapper around the looked-up service binder, and the only source from which the five
     * policy interfaces below are obtained.
     */
    private IProfileManager mIProfileManager;
    /**
     * Raw binder kept so that its liveness can be tested with isBinderAlive. It is null before the
     * first successful lookup or after a failed one, and either case makes the next call try the
     * lookup again.
     */
    private IBinder         mIProfileBinder;
    /**
     * Each policy interface stays null until the profile manager hands out its binder. Most
     * methods test the one they need for null and return their default instead of calling it.
     */
    private IApplicationPolicy  mIApplicationPolicy;
    private IDeviceControlPolicy  mIDeviceControl;
    private INetworkManager  mINetworkManager;
    private ISecurityPolicy   mSecurityPolicy;
    private IRestrictionPolicy  mRestrictionPolicy;

    /**
     * Binding eagerly means a manager built while the service is up has its interfaces ready at
     * once. If the lookup fails here, every later call that refreshes the binding retries it.
     */
    public DeviceManager() {
        checkServiceAlive();
    }

    /**
     * Set the Application as device owner.
     * @param who of application.
     */
    public void setDeviceOwner(ComponentName who){
        // Without the security policy the request is dropped with no signal to the caller.
        checkServiceAlive();
        if(mSecurityPolicy == null)
            return;

        try{
            mSecurityPolicy.setDeviceOwner(who);
        }catch(RemoteException e) {
            // Failures are only printed, so callers cannot tell from this method whether ownership
            // was set; isDeviceOwner can confirm it.
            e.printStackTrace();
        }
    }

    /**
     * to check if the application is device owner
     * @param packageName of application
     * @return whether the application is device owner or not
     */
    public boolean isDeviceOwner(String packageName){
        // False comes back both when the service is unavailable and when the call fails. A false
        // result therefore does not prove that the package is not the owner.
        boolean result = false;
        checkServiceAlive();
        if(mSecurityPolicy == null)
            return result;

        try{
            result = mSecurityPolicy.isDeviceOwner(packageName);
            return result;
        }catch(RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get the package name of Application which is device owner.
     * @return The device owner package name.
     */
    public String getDeviceOwner(){
        // An empty string, not null, stands for no service or a failed call. A null returned by
        // the service itself is passed through unchanged.
        String mDeviceOwner ="";
        checkServiceAlive();
        if(mSecurityPolicy == null)
            return mDeviceOwner;

        try{
            mDeviceOwner = mSecurityPolicy.getDeviceOwner();
            return mDeviceOwner;
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * get the Device's id
     * @return The device's id
     */
    public String getDeviceId(){
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                String deviceId = mIDeviceControl.getDeviceId();
                return deviceId;
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        // Falls back to the platform build serial when the device-control service is missing or
        // the call throws, so some value is returned even without the service.
        return android.os.Build.SERIAL;
    }

    /**
     * get the Device's MEID
     * @return The device's MEID
     */
    public String getMEID(){
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                String meId = mIDeviceControl.getMEID();
                return meId;
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        // With no service or a failed call, the build serial is returned, the same fallback
        // getDeviceId uses.
        return android.os.Build.SERIAL;
    }

    /*
     * set current time
     * @return true: success to set current time, false: faile to set current time
     */
    public boolean setCurrentTime(long time){
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                mIDeviceControl.setCurrentTime(time);
                // True means only that the remote call returned without a RemoteException, because
                // the service gives no result value for this request.
                return true;
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /*
     * enable or disable the HomeKey
     * @param boolean to indicate status
     */
    public void enableHomeKey(boolean enable){
        try{
            // Encodes enable as "1" and disable as "0" under the home key setting;
            // getHomeKeyEnabled reads the same key.
            mRestrictionPolicy.setSettingProperty("System-homekey_enable", enable ? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * check whether the HomeKey are enabled or disabled
     * @return boolean to indicate status
     */
    public boolean getHomeKeyEnabled(){
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return true;

        try{
            // The key is read twice. A missing (null) value keeps the default true, and any stored
            // value other than "1", such as "0", yields false.
            if(mRestrictionPolicy.getSettingProperty("System-homekey_enable")!=null)
                return mRestrictionPolicy.getSettingProperty("System-homekey_enable").equals("1");
        }catch (RemoteException e){
            e.printStackTrace();
        }
        // An unknown state, whether from no service or a failed read, is reported as enabled.
        return true;
    }

    /*
     * enable or disable the MenuKey
     * @param boolean to indicate status
     */
    public void setMenuKeyEnabled(boolean enable){
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return;
        try{
            // Same "1"/"0" encoding as the home key, under the menu key setting read by
            // getMenuKeyEnabled.
            mRestrictionPolicy.setSettingProperty("System-menukey_enable", enable ? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * check whether the MenuKey are enabled or disabled
     * @return boolean to indicate status
     */
    public boolean getMenuKeyEnabled(){
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return true;
        try{
            // Same decoding as the home key: null keeps true, and only "1" counts as enabled.
            if(mRestrictionPolicy.getSettingProperty("System-menukey_enable")!=null)
                return mRestrictionPolicy.getSettingProperty("System-menukey_enable").equals("1");
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    /*
    * enable or disable the BackKey
    * @param boolean to indicate status
    */
    public void setBackKeyEnabled(boolean enable){
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return;
        try{
            // This setter and getBackKeyEnabled share this key literal, so a change to one needs
            // the same change in the other.
            mRestrictionPolicy.setSettingProperty("System-backey_enable", enable ? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * check whether the BackKey are enabled or disabled
     * @return boolean to indicate status
     */
    public boolean getBackKeyEnabled(){
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return true;
        try{
            if(mRestrictionPolicy.getSettingProperty("System-backey_enable")!=null)
                return mRestrictionPolicy.getSettingProperty("System-backey_enable").equals("1");
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    public void setGestureNavEnable(boolean enable){
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return;

        try{
            // Inverted encoding: the property records whether input dispatch is disabled, so
            // enabling gestures writes "0" and disabling them writes "1".
            mRestrictionPolicy.setSettingProperty("persist.sys.dispatchinput.disable", enable ? "0":"1");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public boolean getGestureNavEnable(){
        checkServiceAlive();
        boolean bEnable = true;
        if(mRestrictionPolicy == null)
            return bEnable;

        try{
            String sValue = mRestrictionPolicy.getSettingProperty("persist.sys.dispatchinput.disable");
            // Only an exact "1" disables gestures. Null, empty or "0" leave the default true.
            if(!TextUtils.isEmpty(sValue) && sValue.equals("1"))
                bEnable = false;
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return  bEnable;
    }

    /*
     * enable or disable the StatusBar
     * @param boolean to indicate status
     */
    public void enableStatusBar(boolean enable){
        checkServiceAlive();
        try{
            // getStatusbarState decodes this value together with the drop-down key below.
            mRestrictionPolicy.setSettingProperty("System-statusbar_enable", enable ? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /*
     * enable or disable the StatusBar drop down
     * @param boolean to indicate status
     */
    public void enableStatusBarDrop(boolean enable){
        checkServiceAlive();
        // Written independently of the status bar key. getStatusbarState ignores it when the
        // status bar value itself is "0".
        try{
            mRestrictionPolicy.setSettingProperty("System-statusbar_pull_enable", enable ? "1":"0");
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /*
     * disable or enable the Input Method windows
     * @param boolean to disable or enable the Input Method windows
     */
    public void disableInputMethod(boolean disable){
    	checkServiceAlive();
    	try{
    		// Here the flag is a disable switch, so true writes "1", the reverse of the
    		// enable-style setters above.
    		mRestrictionPolicy.setSettingProperty("Global-disable_pop_softinput", disable ? "1":"0");
    	}catch (RemoteException e){
    		e.printStackTrace();
    	}
    }

    /**
     * get DeviceInfo by calling Service
     * @return the device information
     */
    public DeviceInfo getDeviceInfo() throws RemoteException{
        checkServiceAlive();
        // Null comes back both when the device-control service is missing and when the remote call
        // fails.
        if(mIDeviceControl == null)
            return null;
        try{
            return mIDeviceControl.getDeviceInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shut down the device
     * @param isConfirm passed through to the device control service
     */
    public void shutdown(boolean isConfirm) {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return;
        try {
            // Nothing is returned, so a failed request shows only in the printed stack trace.
            mIDeviceControl.shutdown(isConfirm);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * enable or disable the recovery system
     * @param enable true : allowed, false : restricted
     */
    public void controlRecoverySystem(boolean enable){
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return;
        // The numeric policy encoding is the reverse of the setting-property one: 0 allows
        // recovery and 1 restricts it.
        int value = enable ? 0 : 1;
        try {
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_RECOVERY, value);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * uninstall application
     * @param packageName application package name
     * @return uninstall result
     */
    public boolean uninstallApplication(String packageName, boolean allUser, IPackageDeleteObserver observer){
        checkServiceAlive();
        if(mIApplicationPolicy == null)
            return false;
        try{
            // A package that is not installed fails fast with false, without invoking the delete
            // call or passing on the observer.
            if(!mIApplicationPolicy.isAppInstalled(packageName))
                return false;
            // allUser maps to the flag 1 or 0. A return code of 0 counts as success, and any other
            // code as failure.
            int num = mIApplicationPolicy.deletePackage(packageName, allUser ? 1 : 0, observer);
            if(num == 0)
                return true;
            else
                return false;
        }catch (RemoteException e) {
            // A RemoteException from either remote call yields false, and nothing is printed.
            return false;
        }
    }

    /**
     * get the Device's IMEI
     * @return The device's IMEI
     */
    public String getImei(int slotId){
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                // slotId is forwarded as given. An empty string stands for no service or a failed
                // call.
                return mIDeviceControl.getImei(slotId);
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        return "";
    }

    /*
     * set Glove Mode ON or OFF.
     */
    public void setGloveMode(boolean enable){
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                // No result is reported, and a missing service makes the call a no-op.
                mIDeviceControl.setGloveMode(enable);
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
    }

    /*
     * set Wake up source by name on or off
     */
    public void setWakeupSource(String name, boolean enable){
        checkServiceAlive();
        if(mRestrictionPolicy != null){
            try{
                // Builds a separate key for each source, so the name "power" writes "1" or "0"
                // under "System-wakeup:power". Each named source is stored independently.
                mRestrictionPolicy.setSettingProperty("System-wakeup:" + name, enable ? "1" : "0");
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
    }

     /**
     * reset Device all feature setting.
     */
    public void resetFeatureSetting(){
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                // This side only forwards the request and ignores failure; the service decides
                // what gets reset.
                mIDeviceControl.resetFeatureSetting();
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * set pass auth app on or off
     */
    public void setScankeyPassApp(boolean enablue) {
        checkServiceAlive();
        if(mRestrictionPolicy != null){
            try{
                // Stored as "1" or "0" under its own setting key, the same encoding the key
                // switches use.
                mRestrictionPolicy.setSettingProperty("System-scan_pass_user", enablue ? "1" : "0");
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * set or reset the three fingers screen shot
     */
    public void setThreeFingerScreenShot(boolean enable) {
        checkServiceAlive();
        if(mRestrictionPolicy != null){
            try{
                // Same "1"/"0" encoding, under the multi-finger screenshot setting key.
                mRestrictionPolicy.setSettingProperty("System-multi_finger_screen_shot_enabled", enable ? "1" : "0");
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * set the component as default launcher.
     * @param label The component of default Home.
     */
    public boolean setDefaultLauncher(ComponentName label) {
        checkServiceAlive();
        if (mIApplicationPolicy == null)
            return false;
        try {
            // Returns the service's own success flag. False also covers a missing service and a
            // failed call.
            return mIApplicationPolicy.setDefaultLauncher(label);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set the package as default launcher.
     * @param packageName The package name of default Home.
     */
    public boolean setDefaultLauncherByPackageName(String packageName) {
        checkServiceAlive();
        if (mIApplicationPolicy == null)
            return false;
        try {
            // Same result rules as setDefaultLauncher, but the launcher is identified by package
            // name instead of by component.
            return mIApplicationPolicy.setDefaultLauncherByPackageName(packageName);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * remove the package name from default launcher.
     * @param packageName The package name of default Home.
     */
    public boolean removeDefaultLauncher(String packageName) {
        boolean bRet = false;
        checkServiceAlive();
        if (mIApplicationPolicy == null)
            return bRet;
        try {
            // bRet stays false on the no-service and failure paths. When the service is reachable,
            // its answer is returned directly.
            return mIApplicationPolicy.removeDefaultLauncher(packageName);
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Tests whether packageName appears as a whole entry in a comma-separated list. The first
     * match must start at index 0 or right after a comma, and end at the string end or right
     * before a comma. Example: list "a/.A,b/.B" with name "b/.B" matches at 5, char 4 is ',', and
     * the end 5+4=9 equals the length 9, so true. List "xb/.B" matches at 1 after 'x', so false.
     */
    private boolean containsPackageName(String packageNames, String packageName) {
        if (packageNames == null) {
             return false;
        }
        int index = packageNames.indexOf(packageName);

        if (index < 0) {
            return false;
        } else if (index > 0) {
            if (packageNames.charAt(index-1) != ',')
                return false;
        }
        index += packageName.length();
        // A match that reaches the end of the list has no following character to check, so it
        // counts as a whole entry.
        if (index >= packageNames.length())
             return true;

        if (packageNames.charAt(index) != ',')
            return false;
        return true;
    }

    /**
     * Appends packageName to the comma-separated list unless containsPackageName already finds it.
     * For example, "a/.A" plus "b/.B" gives "a/.A,b/.B", and adding "a/.A" again returns the list
     * unchanged.
     */
    private String addPackageName(String packageNames, String packageName) {
        String newName = packageNames;
        // A null or empty list becomes the single new entry, which avoids a leading comma.
        if (TextUtils.isEmpty(packageNames))
            return packageName;
        boolean contains = containsPackageName(packageNames, packageName);
        if (contains == false) {
            // The list is non-empty at this point, so a comma always separates the old entries
            // from the new one.
            if (packageNames.length() > 0)
                newName += ",";
            newName +=packageName;
            return newName;
        } else {
            return newName;
        }
    }

    /**
     * set the auto running application
     * @param label of application
     * @param status of application
     *        0 : clear the auto running apps
     *        1 : add the app to the auto running apps
     *        other : replace the auto running apps with the app
     */
    public void setAutoRunningApp(ComponentName label, int status) {
         checkServiceAlive();
         if(mRestrictionPolicy == null)
             return;
         try{
             // Status 0 clears the list to the empty string, whatever the label is.
             if(status == 0){
                 mRestrictionPolicy.setSettingProperty("System-AutoRunningApp", "");
             } else if(label != null){
                 // Stored entries are flattened component names, so the membership test compares
                 // whole flattened strings, not bare package names.
                 String value = label.flattenToString();
                 String autoRunning = mRestrictionPolicy.getSettingProperty("System-AutoRunningApp");
                 // Status 1 merges into the current list. Any other nonzero status skips the
                 // merge, so the setting is replaced by this one component.
                 if (status == 1)
                     value = addPackageName(autoRunning, value);
                 mRestrictionPolicy.setSettingProperty("System-AutoRunningApp", value);
             }
         }catch (Exception e){
             // The broad catch also absorbs runtime failures from the string handling, so failures
             // inside the block are only printed.
             e.printStackTrace();
         }
    }

    /**
     * allow or restrict bluetooth
     * @param enable true : allowed, false : restricted
     */
    public void controlBT(boolean enable) {
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return ;
        // true maps to 0 (allowed) and false to 1 (restricted), matching the other control
        // methods.
        int value = enable ? 0 : 1;
        try{
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_BLUETOOTH, value);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * allow or restrict WiFi
     * @param enable true : allowed, false : restricted
     */
    public void controlWifi(boolean enable) {
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return ;
        // Same 0-allows, 1-restricts encoding, under the WiFi restriction key.
        int value = enable ? 0 : 1;
        try{
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_WIFI, value);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * allow or restrict mobile data
     * @param enable true : allowed, false : restricted
     */
    public void controlMobileDate(boolean enable) {
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return ;
        // Mobile data uses the WWAN restriction key with the same 0-allows encoding.
        int value = enable ? 0 : 1;
        try{
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_WWAN, value);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * allow or restrict GPS
     * @param enable true : allowed, false : restricted
     */
    public void controlGPS(boolean enable) {
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return ;
        // GPS uses the same numeric encoding under its own restriction key.
        int value = enable ? 0 : 1;
        try{
            mRestrictionPolicy.setRestrictionPolicy(SettingProperty.ALLOW_GPS, value);
        }catch (RemoteException e){
            e.printStackTrace();
    }
        }
    /**
     * The password and its type are forwarded as given to the security policy, which interprets
     * the type.
     */
    public void saveLockPassword(String password, int password_type){
        checkServiceAlive();
        if(mSecurityPolicy == null)
            return ;
        try{
            mSecurityPolicy.saveLockPassword(password, password_type);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * No result is returned, so callers cannot tell a cleared lock apart from a missing service.
     */
    public void clearLock(){
        checkServiceAlive();
        if(mSecurityPolicy == null)
            return ;
        try{
            mSecurityPolicy.clearLock();
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * Forwards the flag to the security policy. A missing service or failed call is silent apart
     * from the printed trace.
     */
    public void setLockScreenDisabled(boolean disabled){
        checkServiceAlive();
        if(mSecurityPolicy == null)
            return ;
        try{
            mSecurityPolicy.setLockScreenDisabled(disabled);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * @param apkFilePath the absolute path of the apk file to be installed
     * @param allUser not used
     *
     * @return result of the installation
     */
    public boolean installApplication(String apkFilePath, boolean allUser, IPackageInstallObserver2 observer){
        checkServiceAlive();
        if(mIApplicationPolicy == null)
            return false;
        try{
            // A return code of 0 counts as success. Any other code, no service, or a
            // RemoteException gives false, and the exception is not printed.
            int num = mIApplicationPolicy.installPackage(apkFilePath, 0, observer);
            if(num == 0)
                return true;
        }catch (RemoteException e){
        }
        return false;
    }

    /**
     * Three outcomes: an empty string when there is no restriction service, the service's value
     * (which may be null) on success, and null after a RemoteException.
     */
    public String getSettingProperty(String key){
        checkServiceAlive();
        String result = "";
        if(mRestrictionPolicy == null)
            return result;
        try{
            if(mRestrictionPolicy != null)
                result = mRestrictionPolicy.getSettingProperty(key);
            return result;
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the service's own result, or false when the service is missing or the call fails.
     */
    public boolean setSettingProperty(String key, String value){
        checkServiceAlive();
        boolean result = false;
        if(mRestrictionPolicy == null)
            return result;
        try{
            if(mRestrictionPolicy != null)
                result = mRestrictionPolicy.setSettingProperty(key, value);
            return result;
        } catch(RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counterpart of setDeviceOwner, keyed by package name. Failures are only printed.
     */
    public void cleanDeviceOwner(String packageName){
        checkServiceAlive();
        if(mSecurityPolicy == null)
            return;

        try{
            mSecurityPolicy.cleanDeviceOwner(packageName);
        }catch(RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null, not an empty list, stands for no service or a failed call, so callers must null-check
     * before iterating.
     */
    public List<String> getAppWhitList(){
        checkServiceAlive();
        if(mRestrictionPolicy != null){
            try{
                return mRestrictionPolicy.getAppWhiteList();
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The result stays false for a missing service or a failed call; otherwise it is the service's
     * answer.
     */
    public boolean setAppWhitList(List<String> pkg){
        boolean result = false;
        checkServiceAlive();
        if(mRestrictionPolicy != null){
            try{
                result = mRestrictionPolicy.setAppWhiteList(pkg);
                return result;
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        return result;
    }
   /**
    * Same result rules as setAppWhitList, applied to the install allow list.
    */
   public boolean setAppInstallWhiteList(List<String> pkg){
       boolean result = false;
       checkServiceAlive();
       if(mRestrictionPolicy != null){
           try{
               result = mRestrictionPolicy.setAppInstallWhiteList(pkg);
               return result;
           }catch(RemoteException e){
               e.printStackTrace();
           }
       }
       return result;
   }

   /**
    * Null stands for no service or a failed call, as with getAppWhitList.
    */
   public List<String> getAppInstallWhiteList(){
       checkServiceAlive();
       if(mRestrictionPolicy != null){
           try{
               return mRestrictionPolicy.getAppInstallWhiteList();
           }catch(RemoteException e){
               e.printStackTrace();
           }
       }
       return null;
   }

    /**
     * Returns the service's flag, or false without a service or on failure.
     */
    public boolean setPackageInstaller(List<String> packageName){
        checkServiceAlive();
        if(mRestrictionPolicy != null){
            try{
                return mRestrictionPolicy.setPackageInstaller(packageName);
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Null stands for no service or a failed call.
     */
    public List<String> getPackageInstaller(){
        checkServiceAlive();
        if(mRestrictionPolicy != null){
            try{
                return mRestrictionPolicy.getPackageInstaller();
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /*
     * set the packages that may install apks from unknown sources
    */
    public boolean setAppUnknownSourceInstall(List<String> packageName) {
       // The result stays false unless the service answers.
       boolean result = false;
       checkServiceAlive();
       if(mRestrictionPolicy != null){
           try{
               result = mRestrictionPolicy.setAppUnknownSourceInstall(packageName);
               return result;
           }catch(RemoteException e){
               e.printStackTrace();
           }
       }
       return result;
    }

    /*
     * allow or disallow a package to install apks from unknown sources
    */
    public void setAppUnKnowSource(String packageName , boolean value) {
       // Sets a single package's permission, while setAppUnknownSourceInstall replaces the whole
       // list.
       checkServiceAlive();
       if(mRestrictionPolicy != null){
           try{
               mRestrictionPolicy.setAppUnKnowSource(packageName, value);
           }catch(RemoteException e){
               e.printStackTrace();
           }
       }
    }

    /*
     * get the packages that may install apks from unknown sources
    */
    public List<String> getAppUnknownSourceInstall() {
       // Null stands for no service or a failed call.
       checkServiceAlive();
       if(mRestrictionPolicy != null){
           try{
               return mRestrictionPolicy.getAppUnknownSourceInstall();
           }catch(RemoteException e){
               e.printStackTrace();
           }
       }
       return null;
    }

    /**
     * Null stands for no service or a failed call.
     */
    public List<String> getNfcUnlockID() {
       checkServiceAlive();
       if(mRestrictionPolicy != null){
           try{
               return mRestrictionPolicy.getNfcUnlockID();
           }catch(RemoteException e){
               e.printStackTrace();
           }
       }
       return null;
    }


    /**
     * The result stays false unless the service answers.
     */
    public boolean setNfcUnlockID(List<String> packageName) {
       boolean result = false;
       checkServiceAlive();
       if(mRestrictionPolicy != null){
           try{
               result = mRestrictionPolicy.setNfcUnlockID(packageName);
               return result;
           }catch(RemoteException e){
               e.printStackTrace();
           }
       }
       return result;
    }

    public void setSafeModeEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                // A missing service or failed call leaves the setting untouched, with only a
                // printed trace.
                mIDeviceControl.setSafeModeEnable(enable);
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * An unknown state is reported as true.
     */
    public boolean getSafeModeEnable() throws RemoteException {
        checkServiceAlive();
        if(mIDeviceControl != null){
            try{
                return mIDeviceControl.getSafeModeEnable();
            }catch(RemoteException e){
                e.printStackTrace();
            }
        }
        return true;
    }

    /*
     * 1 : status bar and drop down allowed, 0 : status bar disabled,
     * 2 : status bar enabled without drop down, -1 : unknown
    */
    public int getStatusbarState() throws RemoteException {
        checkServiceAlive();
        if(mRestrictionPolicy == null)
            return -1;
        try {
            // Both reads must parse as integers. A null or non-numeric value makes Integer.valueOf
            // throw NumberFormatException, which the catch below turns into -1.
            int statusbar_drop = Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-statusbar_pull_enable"));
            int statusbar_enable = Integer.valueOf(mRestrictionPolicy.getSettingProperty("System-statusbar_enable"));

            // Decoding order matters. A status bar value of 0 returns 0 whatever the drop-down
            // value is. Enable 1 with drop 1 gives 1, and enable 1 with drop 0 gives 2. Any other
            // pair, such as enable 1 with drop 2, falls through to -1.
            if (statusbar_enable == 1 && statusbar_drop == 1) //allow
                return 1;
            else if (statusbar_enable == 0) //not allow
                return 0;
            else if (statusbar_enable == 1 && statusbar_drop == 0) // allow drop
                return 2;
            else
                return -1;
        }catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setCameraEnable(boolean enable) throws RemoteException {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return ;
        try {
            // A missing service or failed call leaves the camera setting unchanged, with only a
            // printed trace.
            mIDeviceControl.setCameraEnable(enable);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * An unknown state is reported as true, meaning the camera is enabled.
     */
    public boolean getCameraEnable() throws RemoteException {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return true;
        try {
            return mIDeviceControl.getCameraEnable();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    public void setBluetoothSinglePairing(int status) throws RemoteException {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return ;
        try {
            // status is forwarded unchanged, and the service decides what each value means.
            mIDeviceControl.setBluetoothSinglePairing(status);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * -1 stands for no service or a failed call.
     */
    public int getBluetoothSinglePairing() throws RemoteException {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return -1;
        try {
            return mIDeviceControl.getBluetoothSinglePairing();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }



    /**
     * key is an integer parameter id that the service interprets. False covers both no service and
     * failure.
     */
    public boolean setParameterString(int key, String value) {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return false;
        try{
            return mIDeviceControl.setParameterString(key, value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null covers both no service and a failed call.
     */
    public String getParameterString(int key) {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return null;
        try{
            return mIDeviceControl.getParameterString(key);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the service's flag, or false without a service or on failure.
     */
    public boolean setParameterInt(int key, int value) {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return false;
        try{
            return mIDeviceControl.setParameterInt(key, value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * -1 is returned when the service is missing or the call fails, so a stored value of -1 cannot
     * be told apart from failure.
     */
    public int getParameterInt(int key) {
        checkServiceAlive();
        if(mIDeviceControl == null)
            return -1;
        try{
            return mIDeviceControl.getParameterInt(key);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Looks the service up again only when no binder is cached or the cached one is dead. It
     * re-queries all five policy binders on every call, so each public method costs five extra
     * remote calls.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || mIProfileBinder.isBinderAlive() == false) {
            IBinder binder = ServiceManager.getService("MeSdkService");
            // Cached even when null, so the next call sees null and tries the lookup again.
            mIProfileBinder = binder;

            if (binder == null) {
                android.util.Log.e(TAG, "DeviceManager mIProfileManager is null");
                // The policy fields are not cleared on this path and keep any values from an
                // earlier bind.
                return;
            }
            // asInterface turns the raw binder into a typed proxy for the profile manager.
            mIProfileManager = IProfileManager.Stub.asInterface(binder);

            if (mIProfileManager == null) {
                android.util.Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }

        // Each policy is fetched in its own try block so that one failing getter does not stop the
        // others from being bound. A null binder leaves that field's previous value in place.
        try {
            IBinder application = mIProfileManager.getApplicationIBinder();
            if (application != null)
                mIApplicationPolicy = IApplicationPolicy.Stub.asInterface(application);
        } catch (RemoteException e) {
            Log.e(TAG, "IApplicationPolicy::init", e);
        }
        try {
            IBinder ibinder = mIProfileManager.getDeviceControlIBinder();
            if(ibinder!=null)
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(ibinder);
        } catch (RemoteException e) {
            Log.e(TAG, "IDeviceControl::init", e);
        }
        try {
            IBinder iNetworkManager = mIProfileManager.getNetworkPolicyIBinder();
            if(iNetworkManager!=null)
                mINetworkManager = INetworkManager.Stub.asInterface(iNetworkManager);
        } catch (RemoteException e) {
            Log.e(TAG, "INetworkManager::init", e);
        }
        try {
            // The restriction policy backs all setting-property and numeric restriction calls
            // above.
            IBinder restrction = mIProfileManager.getRestrictionIBinder();
            if(restrction!=null)
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(restrction);
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
        try {
            // The security policy is needed by the device-owner and lock-screen methods.
            IBinder iSecurityPolicy = mIProfileManager.getSecurityPolicyIBinder();
            if(iSecurityPolicy!=null)
                mSecurityPolicy = ISecurityPolicy.Stub.asInterface(iSecurityPolicy);
        } catch (RemoteException e) {
            Log.e(TAG, "ISecurityPolicy::init", e);
        }
    }
}
