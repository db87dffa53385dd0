package rs.device.configurator.library

import android.content.Intent

object Utils {
    /** Names the app's own [rs.device.configurator.ConfiguratorService]. */
    @JvmField
    val DEVICE_SERVICE_INTENT: Intent =
        Intent().setClassName("rs.master.ui", "rs.device.configurator.ConfiguratorService")
}
