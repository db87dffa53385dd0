package app.install;

import com.quariza.pm.IPackageDeleteObserver;

import rs.device.configurator.hardware.device.VolatileFlag;
import app.util.AppLog;

public final class UninstallObserver extends IPackageDeleteObserver.Stub {
    public final VolatileFlag doneFlag;

    public UninstallObserver(VolatileFlag doneFlag) {
        this.doneFlag = doneFlag;
    }

    @Override // IPackageDeleteObserver
    public final void packageDeleted(String packageName, int returnCode) {
        AppLog.INSTANCE.logInfo("[uninstallApplication]: package " + packageName + " returned code " + returnCode);
        this.doneFlag.setFlag();
    }
}
