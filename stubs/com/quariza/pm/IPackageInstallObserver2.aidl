// Declares the app's own com.quariza.pm.IPackageInstallObserver2 (its Java is in src/main/java) for AIDL imports.
package com.quariza.pm;

interface IPackageInstallObserver2 {
    void onPackageInstalled(String basePackageName, int returnCode, String msg, in Bundle extras);
}
