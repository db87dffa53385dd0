// Declares the app's own com.quariza.pm.IPackageDeleteObserver (its Java is in src/main/java) for AIDL imports.
package com.quariza.pm;

interface IPackageDeleteObserver {
    void packageDeleted(String packageName, int returnCode);
}
