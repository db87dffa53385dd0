// Stand-in for the vendor USDKPlus application manager (com.obrovik.usdkplus.IApplicationManager);
// DeviceManagerEx only keeps a handle to it and calls none of its members.
package com.obrovik.usdkplus;

interface IApplicationManager {
}
