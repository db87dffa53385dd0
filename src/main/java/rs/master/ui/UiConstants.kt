package rs.master.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import rs.device.configurator.Constants
import java.io.File

/** The folder the file chooser opens at: the device's external storage. */
val ROOT_DIR: File get() = Constants.EXTERNAL_STORAGE

/** File name offered when the configurator's settings are exported. */
const val DEFAULT_EXPORT_FILE_NAME = "rs_master_settings.json"

/** The folder whose settings files are applied automatically. */
const val AUTOLOAD_PATH = "/sdcard/RS"

/** The latest event of this lifecycle, as Compose state. */
@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event -> state.value = event }
        this@observeAsState.addObserver(observer)
        onDispose { this@observeAsState.removeObserver(observer) }
    }
    return state
}
