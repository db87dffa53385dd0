// Stand-in for the vendor MeSdkService restriction policy (com.quariza.sdk.IRestrictionPolicy):
// only the members the com.quariza.sdk managers call. Setting keys are "System-x", "Secure-x", "Global-x"
// (the Settings tables) or system property names.
package com.quariza.sdk;

interface IRestrictionPolicy {
    boolean setSettingProperty(String key, String value);
    String getSettingProperty(String key);
    void setRestrictionPolicy(int type, int value);
    boolean setAppWhiteList(in List<String> packages);
    List<String> getAppWhiteList();
    boolean setAppInstallWhiteList(in List<String> packages);
    List<String> getAppInstallWhiteList();
    boolean setPackageInstaller(in List<String> packages);
    List<String> getPackageInstaller();
    boolean setAppUnknownSourceInstall(in List<String> packages);
    List<String> getAppUnknownSourceInstall();
    void setAppUnKnowSource(String packageName, boolean allow);
    boolean setNfcUnlockID(in List<String> ids);
    List<String> getNfcUnlockID();
}
