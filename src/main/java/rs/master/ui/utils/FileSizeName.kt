/*
 * Units run smallest to largest; allFormats uses every one except UNKNOWN.
 */
package rs.master.ui.utils

internal enum class FileSizeName {
    BYTES,
    K_BYTES,
    M_BYTES,
    G_BYTES,
    T_BYTES,
    UNKNOWN,
    NULL
}
