/*
 * Pairs truncated size text with its unit, as built by fileSizeToName.
 */
package rs.master.ui.utils

internal data class FileSizeItem(
    val size: String,
    val type: FileSizeName
)
