package app.install;

import com.quariza.pm.IPackageDeleteObserver;

import java.text.SimpleDateFormat;

import rs.device.configurator.hardware.device.VolatileFlag;
import app.util.AppLog;

public final class UninstallObserver extends IPackageDeleteObserver.Stub {
    public final VolatileFlag device;

    public UninstallObserver(VolatileFlag device) {
        this.device = device;
    }

    @Override // IPackageDeleteObserver
    public final void packageDeleted(String packageName, int returnCode) {
        SimpleDateFormat simpleDateFormat = AppLog.INSTANCE.getTimeFormat();
        AppLog.INSTANCE.logInfo("[uninstallApplication]: package " + packageName + " returned code " + returnCode);
        this.device.setFlag();
    }
}
