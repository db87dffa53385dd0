// Stand-in for the vendor "USDKPlus" profile service (com.obrovik.usdkplus.IProfileManagerPlus) that
// android.device.DeviceManagerEx / NetworkManagerEx / ApplicationManagerEx bind to: it hands out its managers.
package com.obrovik.usdkplus;

interface IProfileManagerPlus {
    IBinder getDeviceManagerExIBinder();
    IBinder getApplicationManagerIBinder();
    IBinder getApplicationManagerExIBinder();
    IBinder getNetworkManagerExIBinder();
}
