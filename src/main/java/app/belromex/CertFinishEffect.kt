package app.belromex

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import rs.device.configurator.App

internal fun CertFinishEffect(
    context: Context,
    messageFormat: String,
    pathState: State<out String?>
) {
    if (CertState.readText(pathState).isNotEmpty()) {
        Toast.makeText(
            context, String.format(
                messageFormat,
                "/sdcard/RS/" + CertState.readText(pathState)
            ), Toast.LENGTH_SHORT
        ).show()
        App.certFinishClear()
    }
}
