// Stand-in for the vendor MeSdkService system setting interface (com.quariza.sdk.ISystemSetting):
// only the members com.quariza.sdk.SystemSetting calls.
package com.quariza.sdk;

interface ISystemSetting {
    String getSystemCongfig(String key);
    void setSystemConfig(String key, String value);
}
