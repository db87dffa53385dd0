/*
 * Collects selected extras from a single broadcast into a shared map, then unregisters itself and
 * clears the busy flag so a waiting caller can read the result.
 */
package rs.device.configurator.hardware.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlin.jvm.internal.Ref

class ExtrasReceiver(
    val busy: Ref.BooleanRef,
    val expectedExtras: Map<String, Any>,
    val extras: LinkedHashMap<String, Any>,
    val owner: DeviceController
) : BroadcastReceiver() {

    override fun onReceive(ctx: Context, intent: Intent?) {
        for (key in expectedExtras.entries) {
            if (intent != null && intent.hasExtra(key.key)) {
               // The runtime type of the sample value in expectedExtras picks the getter, e.g. an
               // Int sample reads getIntExtra with -99 as fallback; keys the intent lacks are
               // skipped, and samples of other types copy nothing.
               when (key.value) {
                    is String -> {
                        extras[key.key] = intent.getStringExtra(key.key)!!
                    }
                    is Int -> {
                        extras[key.key] = intent.getIntExtra(key.key, -99)
                    }
                    is Float -> {
                        extras[key.key] = intent.getFloatExtra(key.key, -99f)
                    }
                    is Long -> {
                        extras[key.key] = intent.getLongExtra(key.key, -99)
                    }
                    is Array<*> -> {
                        extras[key.key] = intent.getStringArrayExtra(key.key)!!
                    }
                    is Parcelable -> {
                        extras[key.key] = intent.getParcelableExtra<Parcelable>(key.key)!!
                    }
                }
            }
        }
        // Unregistering happens after the first broadcast received, whatever extras it carried.
        owner.context.unregisterReceiver(this)
        busy.element = false
    }
}
