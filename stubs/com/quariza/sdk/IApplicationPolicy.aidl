// Stand-in for the vendor MeSdkService application policy (com.quariza.sdk.IApplicationPolicy): only the members
// the com.quariza.sdk managers call.
package com.quariza.sdk;

import android.content.ComponentName;
import com.quariza.pm.IPackageDeleteObserver;
import com.quariza.pm.IPackageInstallObserver2;
import com.quariza.sdk.bean.AppInfo;

interface IApplicationPolicy {
    int installPackage(String apkFilePath, int flags, IPackageInstallObserver2 observer);
    int deletePackage(String packageName, int flags, IPackageDeleteObserver observer);
    int deletePackageAsUser(String packageName, IPackageDeleteObserver observer, int userId, int flags);
    boolean isAppInstalled(String packageName);
    List<AppInfo> getAppInfoList(boolean isSystemApp);
    List<String> getRequestRuntimePermission(String packageName);
    void grantRuntimePermission(String packageName, String permission);
    void revokeRuntimePermission(String packageName, String permission);
    void setApplicationEnabledSetting(String packageName, boolean enable);
    void setLockMode(String packages, String extra);
    boolean setDefaultLauncher(in ComponentName component);
    boolean setDefaultLauncherByPackageName(String packageName);
    boolean removeDefaultLauncher(String packageName);
}
