/*
 * Holds a device's identity fields and, once at construction, builds a Base64 string from a
 * Properties set of serial, vendor, a fixed product value and model. Because the string is a body
 * property, not a constructor parameter, it is left out of the data class's equals, hashCode and
 * copy comparisons.
 */
package app.device

import java.io.StringWriter
import java.util.Properties
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

data class DeviceInfo(
    val model: String,
    val manufacturer: String,
    val buildNumber: String,
    val serial: String,
    val osVersion: String,
    val osType: String,
    val brand: String,
    val hardware: String,
    val pwdProject: String,
    val scanEngine: Any? = null,
) {

    @OptIn(ExperimentalEncodingApi::class)
    val encodedProperties: String = Properties().let {
        it.setProperty("serial", serial)
        it.setProperty("vendor", manufacturer)
        it.setProperty("product", "rsmaster")
        it.setProperty("model", model)

        val stringWriter = StringWriter()
        // store writes a comment header and a timestamp line before the key=value pairs, so the
        // encoded text can differ between instances built at different times.
        it.store(stringWriter, "store")

        return@let Base64.encode(stringWriter.buffer.toString().toByteArray())
    }
}
