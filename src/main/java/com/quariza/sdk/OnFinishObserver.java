/*
 * Callback contract whose two methods each receive a package name and an integer return code.
 */
package com.quariza.sdk;

public interface OnFinishObserver {
    void packageInstalled(String packageName, int returnCode);
    void packageDeleted(String packageName, int returnCode);
}
