/*
 * Sends a message to Android's logcat at a level picked by a numeric code, and also appends it to
 * a log file under external storage with a time stamp, a level letter and an optional stack trace.
 * The init block picks the file once. The wrapper methods only fix the level code and pass on the
 * message.
 */
package app.util

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppLog {

    /**
     * Time of day only, with no date, used as the first column of each file line.
     */
    val timeFormat = SimpleDateFormat("hh:mm:ss", Locale.ENGLISH)

    var logFile: File = File(Environment.getExternalStorageDirectory(), "RS/Log")

    init {
        if (!logFile.exists()) logFile.mkdirs()
        // The file name is appended only when the directory can be written to; otherwise logFile
        // keeps pointing at the directory.
        if (logFile.canWrite()) {
            logFile = File(logFile, "RSMaster.log")
        }
    }

    /**
     * typeId 1, 2, 3 and 4 map to I, D, W and E. Any other value skips logcat but still writes the
     * file line marked 'I'.
     */
    fun log(typeId: Int, s: String, t: Exception?) {
        var type = 'I'.toInt()
        val tag = "RSMaster"
        if (typeId == 1) {
            type = 'I'.toInt()
            Log.i(tag, s, t)
        } else if (typeId == 2) {
            type = 'D'.toInt()
            Log.d(tag, s, t)
        } else if (typeId == 3) {
            type = 'W'.toInt()
            Log.w(tag, s, t)
        } else if (typeId == 4) {
            type = 'E'.toInt()
            Log.e(tag, s, t)
        }

        // The file is opened in append mode on each call. An IOException while opening or writing
        // is dropped, so callers never see it.
        try {
            FileOutputStream(logFile, true).use {
                it.write("${timeFormat.format(Date(System.currentTimeMillis()))}\t${type.toChar()}\t$s\n".toByteArray())

                if (t != null) {
                    for (element in t.stackTrace) {
                        // Each stack frame goes on its own tab-indented line under the message,
                        // for example "\tcom.x.Y.run at 42".
                        it.write("\t${element.className}.${element.methodName} at ${element.lineNumber}\n".toByteArray())
                    }
                }
            }
        } catch (e: IOException) {
        }
    }

    fun logInfo(message: String) {
        log(1, message, null)
    }

    fun logWarning(message: String) {
        log(3, message, null)
    }

    fun logError(message: String) {
        log(4, message, null)
    }

    fun logError(message: String, t: Exception) {
        log(4, message, t)
    }

    fun logException(t: Exception) {
        // This is logged at info level (code 1) with a fixed message, not at error level.
        log(1, "[enableRemapKey]", t)
    }
}
