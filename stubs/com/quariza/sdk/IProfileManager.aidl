// Stand-in for the vendor "MeSdkService" entry interface (com.quariza.sdk.IProfileManager): the com.quariza.sdk
// managers get it through ServiceManager.getService("MeSdkService") and ask it for the policy binders below.
package com.quariza.sdk;

interface IProfileManager {
    IBinder getApplicationIBinder();
    IBinder getDeviceControlIBinder();
    IBinder getFileManagerIBinder();
    IBinder getNetworkPolicyIBinder();
    IBinder getPowerManagerIBinder();
    IBinder getRestrictionIBinder();
    IBinder getScanManagerIBinder();
    IBinder getSecurityPolicyIBinder();
    IBinder getSystemSettingIBinder();
}
