package rs.device.configurator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Media mounted: the RS folder lives on external storage, so the settings
 * files in it are applied once the storage is there.
 */
class FileReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MEDIA_MOUNTED) {
            (context.applicationContext as App).checkFileConfiguration()
        }
    }
}
