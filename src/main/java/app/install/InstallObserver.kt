/*
 * Receives the result of a package install through the IPackageInstallObserver2 binder stub, logs
 * whether it succeeded and raises a shared flag so a waiting caller can continue.
 */
package app.install

import android.os.Bundle
import android.os.Parcel
import app.util.AppLog
import com.quariza.pm.IPackageInstallObserver2
import rs.device.configurator.hardware.device.VolatileFlag

class InstallObserver(
    private val doneFlag: VolatileFlag
) : IPackageInstallObserver2.Stub() {

    override fun onPackageInstalled(packageName: String?, returnCode: Int, msg: String?, extras: Bundle?) {
        // Only return code 1 counts as success; every other code is logged as an error, and the
        // flag is raised either way.
        if (returnCode == 1) AppLog.logInfo("[installApplication]: package $packageName installed!")
        else AppLog.logError("[installApplication]: package $packageName not installed, code $returnCode")
        doneFlag.setFlag()
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // This one code and flags pair sets the flag field directly, before the stub dispatches
        // the call.
        if (code == 1 && flags == 17) {
            doneFlag.flag = true
        }
        return super.onTransact(code, data, reply, flags)
    }
}
