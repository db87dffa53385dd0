/*
 * Toasts a path, prefixed with /sdcard/RS/ and inserted into messageFormat, then calls
 * App.certFinishClear.
 */
package app.belromex

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import rs.device.configurator.App

internal fun CertFinishEffect(
    context: Context,
    messageFormat: String,
    pathState: State<String>
) {
    // An empty path skips both the toast and the clear call.
    if (readText(pathState).isNotEmpty()) {
        Toast.makeText(
            context, String.format(
                messageFormat,
                "/sdcard/RS/" + readText(pathState)
            ), Toast.LENGTH_SHORT
        ).show()
        App.certFinishClear()
    }
}
