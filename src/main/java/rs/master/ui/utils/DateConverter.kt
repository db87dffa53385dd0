/*
 * Formats an epoch-millisecond Long as text using the given SimpleDateFormat pattern and default
 * zone.
 */
package rs.master.ui.utils

import java.text.SimpleDateFormat
import java.util.Date

internal object DateConverter {

    fun Long.toStringDate(pattern: String): String {
        val date = Date(this)
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(date)
    }
}
