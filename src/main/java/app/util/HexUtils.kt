/*
 * Formats bytes as lowercase two-digit hex pairs joined by colons, for example 0x0A and 0xFF
 * become "0a:ff".
 */
package app.util

object HexUtils {

    fun ByteArray.toMacHex(): String {
        return joinToString(separator = ":") { byte -> String.format("%02x", byte) }
    }
}
