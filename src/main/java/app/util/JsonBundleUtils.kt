/*
 * Copies a JSON object's entries into an Android bundle for device-provisioning extras. Three
 * provisioning keys are converted to the forms a bundle needs, and other values are copied by
 * their JSON type. The admin-extras object is copied by calling the same function on a new
 * PersistableBundle.
 */
package app.util

import android.content.ComponentName
import android.os.BaseBundle
import android.os.Bundle
import android.os.PersistableBundle
import org.json.JSONException
import org.json.JSONObject

object JsonBundleUtils {
    @Throws(JSONException::class)
    fun copyJsonToBundle(destination: BaseBundle, source: JSONObject) {
        val iterator = source.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = source[key]

            // The SSID is wrapped in quotes only if it neither starts nor ends with one, so MyNet
            // becomes "MyNet". A value quoted at only one end is kept as is.
            if ("android.app.extra.PROVISIONING_WIFI_SSID" == key) {
                val string = value as String
                //If string not quoted, then enforce quotes
                if (!string.startsWith("\"") && !string.endsWith("\""))
                    destination.putString(key, "\"" + string + "\"")
                else
                    destination.putString(key, string)
            } else if ("android.app.extra.PROVISIONING_ADMIN_EXTRAS_BUNDLE" == key) {
                // The nested JSON object is copied recursively, so it must follow the same type
                // rules.
                val admin_extras_bundle = PersistableBundle()
                copyJsonToBundle(admin_extras_bundle, value as JSONObject)
                (destination as Bundle).putParcelable(key, admin_extras_bundle)
            } else if ("android.app.extra.PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME" == key) {
                // A flattened "package/class" string becomes a ComponentName.
                val componentName = ComponentName.unflattenFromString(value as String)
                (destination as Bundle).putParcelable(
                    "android.app.extra.PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME",
                    componentName
                )
            } else {
                // Only Boolean, Double, Int, Long and String are accepted. Anything else throws
                // JSONException, and keys copied before it stay in the destination.
                when (value) {
                    is Boolean -> destination.putBoolean(key, value)
                    is Double -> destination.putDouble(key, value)
                    is Int -> destination.putInt(key, value)
                    is Long -> destination.putLong(key, value)
                    is String -> {
                        destination.putString(key, value.toString())
                    }
                    else -> throw JSONException("Unsupported value for key: $key")
                }
            }
        }
    }
}
