// Stand-in for the vendor USDKPlus device manager (com.obrovik.usdkplus.IDeviceManagerEx): the members
// android.device.DeviceManagerEx / NetworkManagerEx / ApplicationManagerEx call.
package com.obrovik.usdkplus;

import android.content.Intent;

interface IDeviceManagerEx {
    String getSystemCongfig(String name);
    void setSystemConfig(String name, String value);
    void controlUSBOnlyMtp(boolean status);
    void enableMount(boolean enable);
    boolean sendSystemBroadcast(in Intent intent);
    void controlCamera(boolean status);
    Intent setCustomApi(in Intent intent);
    Intent getCustomApi(in Intent intent);
    void setWifiCountryCode(String region);
    String getWifiCountryCode();
    boolean grantRuntimePermission(String packageName, String permName);
}
