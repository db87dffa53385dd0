package rs.device.configurator

import android.os.Environment
import java.io.File

object Constants {
    val EXTERNAL_STORAGE: File get() = Environment.getExternalStorageDirectory()
}
