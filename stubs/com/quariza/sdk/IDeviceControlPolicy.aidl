// Stand-in for the vendor MeSdkService device control policy (com.quariza.sdk.IDeviceControlPolicy):
// only the members the com.quariza.sdk managers call.
package com.quariza.sdk;

import com.quariza.sdk.bean.DeviceInfo;

interface IDeviceControlPolicy {
    String getDeviceId();
    String getMEID();
    String getImei(int slotId);
    DeviceInfo getDeviceInfo();
    void setCurrentTime(long time);
    void setCurrentTimeZone(String timeZone);
    void shutdown(boolean isConfirm);
    void setGloveMode(boolean enable);
    void resetFeatureSetting();
    void setSafeModeEnable(boolean enable);
    boolean getSafeModeEnable();
    void setCameraEnable(boolean enable);
    boolean getCameraEnable();
    void setBluetoothSinglePairing(int status);
    int getBluetoothSinglePairing();
    boolean setParameterString(int key, String value);
    String getParameterString(int key);
    boolean setParameterInt(int key, int value);
    int getParameterInt(int key);
    void setStreamVolume(int streamType, int volume);
    int getStreamVolume(int streamType);
    void setDontDisturbEnable(boolean enable);
    boolean getDontDisturbEnable();
    void setTextLockScreen(String text);
    String getTextLockScreen();
    int ioControl(int cmd, int value, String data);
    void startLocalupdate(String path, boolean checked);
}
