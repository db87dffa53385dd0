package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.quariza.sdk.bean.ADFCriteria;
import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFOperateType;
import com.quariza.sdk.bean.ADFRules;

import java.util.List;

/**
 * Client for scan profiles and ADF rules through IScanManager, plus the enable flag through
 * IRestrictionPolicy. Both come from "MeSdkService", and each call rebinds if needed. When the
 * needed interface is missing, methods return a fallback instead of throwing: SERVICE_NOT_FOUND
 * for profile status codes, and false, null, "" or -1 elsewhere. Void methods just return.
 */
public class MeWedgeManager {

    private IBinder mIProfileBinder;
    private IScanManager mIScanManager;
    private IProfileManager mIProfileManager;
    private String TAG = "MeWedgeManager";
    private IRestrictionPolicy mRestrictionPolicy;
    /**
     * Status codes compared by callers of the profile methods. PROFILE_NOT_FOUND has no
     * initializer, so it is 0. This class itself only returns SERVICE_NOT_FOUND; the other codes
     * reach callers only as the service's own return values.
     */
    public static int PROFILE_ALREADY_EXIST = 1;
    public static int PROFILE_NOT_FOUND;
    public static int PROFILE_NAME_EMPTY = 4;
    public static int OLD_PROFILE_NOT_FOUND = 5;
    public static int ACTION_FAILED = 6;
    public static int ACTION_SUCCESS = 7;
    public static int PROFILE_LISTENER_EMPTY = 8;
    public static int FILE_NOT_FOUND = 9;
    public static int SERVICE_NOT_FOUND = 10;

    /**
     * Binds at construction. A failure is only logged, and each later call tries again.
     */
    public MeWedgeManager() {
        checkServiceAlive();
    }

    /**
     * The restriction and scan binders are fetched in separate try blocks, so a failure of one
     * still lets the other be set. On a failure or a null binder, the earlier proxy stays in
     * place.
     */
    private void checkServiceAlive() {
        if (mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder  = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DisplayManager mIProfileManager is null");
                return;
            } else {
                mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            }
            if (mIProfileManager == null) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }
        try {
            IBinder iBinder = mIProfileManager.getRestrictionIBinder();
            if (iBinder != null) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
        try {
            IBinder iBinder = mIProfileManager.getScanManagerIBinder();
            if (iBinder != null) {
                mIScanManager = IScanManager.Stub.asInterface(iBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "IApplicationPolicy::init", e);
        }
    }

    /**
     * To create a MeWedge Profile
     *
     * @param profileName The Profile Name.
     * @return Success is ACTION_SUCCESS,faild is other value.
     */
    public int createProfile(String profileName) throws RemoteException {
        checkServiceAlive();
        // With no scan interface the result is SERVICE_NOT_FOUND (10). Otherwise the service's
        // code is returned as is, and a RemoteException is not caught, so it reaches the caller.
        // cloneProfile, deleteProfile, renameProfile, exportPofile, importPofile and resetPofile
        // behave the same way.
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.createProfile(profileName);
    }

    /**
     * Clone MeWedge Profile by keeping all subsets of the existing profile
     *
     * @param oldName     The Old Profile Name.
     * @param newProfName The new Profile Name.
     * @return Success is ACTION_SUCCESS,faild is other value.
     */
    public int cloneProfile(String oldName, String newProfName) throws RemoteException {
        checkServiceAlive();

        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.cloneProfile(oldName, newProfName);

    }

    /**
     * Delete MeWedge Profile
     *
     * @param profileName The Profile Name.
     * @return Success is ACTION_SUCCESS,faild is other value.
     */
    public int deleteProfile(String profileName) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.deleteProfile(profileName);
    }


    /**
     * Rename MeWedge Profile
     *
     * @param oldname     The Old Profile Name.
     * @param newProfName The new Profile Name.
     * @return Success is ACTION_SUCCESS,faild is other value.
     */
    public int renameProfile(String oldname, String newProfName) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.renameProfile(oldname, newProfName);
    }


    /**
     * Get list of profile names from the existing MeWedge Profiles
     *
     * @return list of the profile.
     */
    public List<String> getProfileNameList() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        // Here a RemoteException is caught and turned into null. That is the same value as for a
        // missing service, so null alone does not say which one happened. getProfileAssociatedApp
        // and the other list getters follow the same rule.
        try {
            return mIScanManager.getProfileNameList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * To get list of packages associated to mewedge profiles
     *
     * @param profileName The Profile Name.
     * @return list of applications associated to the profile
     */
    public List<String> getProfileAssociatedApp(String profileName) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getProfileAssociatedApp(profileName);
        } catch (RemoteException e) {

            e.printStackTrace();
        }
        return null;
    }


    /**
     * To associate an application to mewedge profile
     *
     * @param prof    The Profile Name.
     * @param appName The application name.
     */
    public void addAssociatedApp(String prof, String appName) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        // A missing service and a failed call both end silently, so the caller gets no
        // confirmation that the change was made.
        try {
            mIScanManager.addAssociatedApp(prof, appName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * To disassociate a application from the MeWedge Profile
     *
     * @param prof    The Profile Name.
     * @param appName The application name.
     */
    public void deleteAssociatedApp(String prof, String appName) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.deleteAssociatedApp(prof, appName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * To delete all applications associated to the MeWedge Profile
     *
     * @param prof The Profile Name.
     */
    public void deleteAllAssociatedApp(String prof) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.deleteAllAssociatedApp(prof);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * To export given profiles to a file
     *
     * @param profNameList to export profiles to xml file under given path
     * @param filePath     will where the files profiles save.
     * @return Success is ACTION_SUCCESS,faild is other value.
     */
    public int exportPofile(String filePath, List<String> profNameList) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        // The service receives filePath first, then the list of profile names.
        return mIScanManager.exportPofile(filePath, profNameList);
    }


    /**
     * To import mewedge profile(s) from a valid file
     *
     * @param filePath File from where user wants to import the profiles
     * @return Success is ACTION_SUCCESS,faild is other value.
     */
    public int importPofile(String filePath) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.importPofile(filePath);
    }


    /**
     * To reset MeWedge : Reset to default Profile
     *
     * @return Success is ACTION_SUCCESS, faild is other value.
     */
    public int resetPofile() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return SERVICE_NOT_FOUND;
        }
        return mIScanManager.resetPofile();
    }


    /**
     * To set the profile property
     *
     * @param profileID the Profile ID
     * @param key       the Property key
     * @param value     the Property Value
     */
    public boolean setProfileParameterString(int profileID, int key,
                                             String value) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        // false covers a missing service, a failed call and a refusal by the service alike.
        try {
            return mIScanManager.setProfileParameterString(profileID, key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * To get the profile property
     *
     * @param profileID the Profile ID
     * @param key       the Property key
     * @return Returns the property value
     */
    public String getProfileParameterString(int profileID, int key) throws RemoteException {
        checkServiceAlive();
        // Falls back to "" on a missing service or a failed call, whereas
        // getProfileSymbologyProperty falls back to null in the same cases.
        if (mIScanManager == null) {
            return "";
        }
        try {
            return mIScanManager.getProfileParameterString(profileID, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * To set the profile property
     *
     * @param profileID the Profile ID
     * @param key       the Property key
     * @param value     the Property Value
     * @return Success is true, faild is false.
     */
    public boolean setProfileParameterInt(int profileID, int key, int value) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        try {
            return mIScanManager.setProfileParameterInt(profileID, key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * To get the profile property
     *
     * @param profileID the Profile ID
     * @param key       the Property key
     * @return property value
     */
    public int getProfileParameterInt(int profileID, int key) throws RemoteException {
        checkServiceAlive();
        // -1 is the fallback for a missing service or a failed call. A property whose stored value
        // is -1 therefore looks the same to the caller.
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.getProfileParameterInt(profileID, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Get the list of Supported Symbology
     *
     * @return list of Symbology
     */
    public List<String> getSupportedSymbology() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getSupportedSymbology();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Get the list of Supported Symbology property
     *
     * @param symbology the symbology name
     * @return list of symbology property
     */
    public List<String> getSupportedProperty(String symbology) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getSupportedProperty(symbology);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * To set the symbology properties
     *
     * @param profileID   the profileID number
     * @param symbology   the symbology
     * @param property    the property key
     * @param value       the value
     *                    method returns the success or failure
     */
    public boolean setProfileSymbologyProperty(int profileID, String symbology,
                                               String property, String value) throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        try {
            return mIScanManager.setProfileSymbologyProperty(profileID, symbology, property, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * To get the symbology properties
     *
     * @param profileID   the Profile ID
     * @param symbology   the Symbology name
     * @param property    the Proplty name
     * @return Returns the value
     */
    public String getProfileSymbologyProperty(int profileID, String symbology,
                                              String property) throws RemoteException {
        checkServiceAlive();
        // The fallback is null here, not "" as in getProfileParameterString.
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getProfileSymbologyProperty(profileID, symbology, property);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * To get profile identifier for profile name
     *
     * @param profileName the Profile Name
     * @return Returns the profileID
     */
    public int getProfileIDByName(String profileName) {
        // Not declared to throw; every failure becomes -1.
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.getProfileIDByName(profileName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Enable/ Disable MeWedge
     *
     * @param enable true to enable MeWedge, false to disable
     */
    public void enableMeWedge(boolean enable) {
        checkServiceAlive();
        // Depends only on the restriction interface, so it still works when the scan interface is
        // missing. The flag is written as the string "1" or "0" under the key
        // "System-mewedge_enable".
        if (mRestrictionPolicy == null) {
            return;
        }
        try {
            mRestrictionPolicy.setSettingProperty("System-mewedge_enable", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * add ADF Rule for profile.
     *
     * @param profileId id of profile
     * @param ruleName  name of Rule
     * @return result code of the service, -1 on remote failure
     */
    public int addADFRule(int profileId, String ruleName) {
        checkServiceAlive();
        // The service's result passes through unchanged, and this wrapper adds -1 for a missing
        // service or a failed call. The other int-returning ADF methods below follow the same
        // rule.
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.addRule(profileId, ruleName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * get all ADF Rules for Profile
     *
     * @param profileId id of profile
     * @return List All of ADF Rule
     */
    public List<ADFRules> getAllADFRules(int profileId) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getAllRules(profileId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * rename ADF Rule
     *
     * @param profileId id of profile
     * @param rule      a object of ADF Rule
     * @param newName   new name of Rule
     */
    public int renameADFRule(int profileId, ADFRules rule, String newName) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.reanameRule(profileId, rule, newName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * delete ADF Rule
     *
     * @param profileId id of profile
     * @param rule      a object of ADF Rule
     * @return true or false
     */
    public boolean deleteADFRule(int profileId, ADFRules rule) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return false;
        }
        // false covers a missing service, a failed call and a refusal by the service alike.
        try {
            return mIScanManager.deletRule(profileId, rule);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * move ADFRule
     *
     * @param profileId id of profile
     * @param fromPos   from pos
     * @param toPos     to pos
     */
    public void moveADFRule(int profileId, int fromPos, int toPos) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        // Positions go to the service unchanged; there is no bounds check here, and a failure is
        // only printed.
        try {
            mIScanManager.moveRule(profileId, fromPos, toPos);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * update ADF Rule
     *
     * @param profileId id of profile
     * @param adfRules  a object of ADF Rule
     */
    public void updateADFRule(int profileId, ADFRules adfRules) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.updateRule(profileId, adfRules);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * quary ADF Criteria from a profile.
     *
     * @param profileId id of profile
     * @return Object of ADFCriteria
     */
    public ADFCriteria queryADFCriteria(int profileId) {
        checkServiceAlive();
        // null stands for either a missing service or a failed call.
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.queryCriteria(profileId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * update ADF Criteria
     *
     * @param profileId id of profile
     * @param criteria  a object of ADF Criteria
     * @return result code of the service, -1 on remote failure
     */
    public int updateADFCriteria(int profileId, ADFCriteria criteria) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.updateCriteria(profileId, criteria);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * quary ADF CriteriaSymbology from profile
     *
     * @param profileId id of profile
     * @return Object ADFCriteriaSymbology
     */
    public ADFCriteriaSymbology queryADFCriteriaSymbology(int profileId) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            // This service method takes the profile id as a decimal string, so 12 becomes "12".
            // updateCriteriaSymbology takes the same id as an int. getAllOperateType and
            // moveOperateeType also take the string form.
            return mIScanManager.queryCriteriaSymbology(String.valueOf(profileId));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * update ADF Criteria Symbology
     *
     * @param profileId   id of profile
     * @param adfCriteria a object of ADFCriteriaSymbology
     * @return result code of the service, -1 on remote failure
     */
    public int updateADFCriteriaSymbology(int profileId, ADFCriteriaSymbology adfCriteria) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.updateCriteriaSymbology(profileId, adfCriteria);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * get all ADF Operate Type list
     *
     * @param profileId id of profile
     * @return List of ADFOperateType
     */
    public List<ADFOperateType> getAllADFOperateType(int profileId) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return null;
        }
        try {
            return mIScanManager.getAllOperateType(String.valueOf(profileId));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * add ADF Operate Type
     *
     * @param profileId id of profile
     * @param type      the operate type
     * @return result code of the service, -1 on remote failure
     */
    public int addADFOperateType(int profileId, int type) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.addOperateType(profileId, type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @param profileId id of profile
     * @param fromPos   from pos
     * @param toPos     to Pos
     */
    public void moveADFOperateType(int profileId, int fromPos, int toPos) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return;
        }
        try {
            mIScanManager.moveOperateeType(String.valueOf(profileId), fromPos, toPos);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * delete ADF Operate Type
     *
     * @param adfOperateType a object of ADF Operate Type
     */
    public int deleteOperate(ADFOperateType adfOperateType) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            // Only the ADFOperateType object is passed; no profile id goes with it.
            return mIScanManager.deleteOperate(adfOperateType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * update ADF Operate Type
     *
     * @param profileId      id of profile
     * @param adfOperateType a object of ADF Operate Type
     * @return result code of the service, -1 on remote failure
     */
    public int updateADFOperateType(int profileId, ADFOperateType adfOperateType) {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        try {
            return mIScanManager.updateOperateType(profileId, adfOperateType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getDecoderType() throws RemoteException {
        checkServiceAlive();
        if (mIScanManager == null) {
            return -1;
        }
        // RemoteException is caught here, so despite the throws clause this method never throws
        // it. -1 stands for a missing service or a failed call.
        try {
            return mIScanManager.getDecoderType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

}
