/*
 * Scales a byte count into a whole-number size paired with a unit from allFormats.
 */
package rs.master.ui.utils

internal object FileSizeConverter {

    val allFormats = arrayOf(
        FileSizeName.BYTES,
        FileSizeName.K_BYTES,
        FileSizeName.M_BYTES,
        FileSizeName.G_BYTES,
        FileSizeName.T_BYTES,
        FileSizeName.NULL
    )

    fun Long.fileSizeToName(): FileSizeItem {
        var size = this.toDouble()
        var i = 0
        // Divides by 1024 until below 1024 or at the last unit, so 1536 gives "1" K_BYTES and
        // values from 1024^5 up reach NULL.
        while (size >= 1024 && i < allFormats.size - 1) {
            size /= 1024
            i++
        }
        return FileSizeItem(size.toInt().toString(), allFormats[i])
    }

}
