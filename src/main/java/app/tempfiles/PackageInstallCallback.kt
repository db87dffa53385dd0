/*
 * Binder callback for the older IPackageInstallObserver interface that logs the install outcome
 * and raises a shared flag once the result arrives.
 */
package app.tempfiles

import android.content.pm.IPackageInstallObserver
import android.os.Parcel
import app.util.AppLog
import rs.device.configurator.hardware.device.VolatileFlag

class PackageInstallCallback(
    private val doneFlag: VolatileFlag
) : IPackageInstallObserver.Stub() {

    /**
     * Adds no handling and passes every transaction straight to the stub.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
        super.onTransact(code, data, reply, flags)

    override fun packageInstalled(packageName: String?, returnCode: Int) {
        if (returnCode == 1) AppLog.logInfo("[installApplication]: package $packageName installed!")
        else AppLog.logError("[installApplication]: package $packageName not installed, code $returnCode")
        // Raised on both success and failure, so a waiter resumes even when the install failed.
        doneFlag.setFlag()
    }
}
