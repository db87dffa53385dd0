// Stand-in for the vendor MeSdkService power manager (com.quariza.sdk.IPowerManager):
// only the members com.quariza.sdk.MePowerManager calls.
package com.quariza.sdk;

interface IPowerManager {
    void shotdown();
    void reboot();
    void resetRestart();
    void setBatterypercentage(boolean enable);
    void setHightemperature(int temperature);
    void setHightemperatureWarning(int temperature);
    void setLowemperatureWarning(int temperature);
    void resetBatterySettings();
    void setSIMPowerLocked();
    void setPowerDown();
    void setPowerUp();
    void setPowerThrough();
}
