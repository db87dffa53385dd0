/*
 * One-shot broadcast receiver that marks a shared Ref flag as done, may delete a temp file
 * depending on a stored preference, and then unregisters itself.
 */
package app.tempfiles

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.io.File
import kotlin.jvm.internal.Ref
import rs.device.configurator.preferences.PreferencesManager

class TempFileCleanupReceiver(
    private val done: Ref.BooleanRef,
    private val owner: ConfigurableDevice,
    private val tempFile: File,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        done.element = true

        // The cast throws if the preference callback returns anything other than a Boolean.
        if (owner.callback.onReceivePreferences(PreferencesManager.DELETE_TEMP_FILES_CONST) as Boolean)
            tempFile.delete()

        // Unregistering through the owner's context means each registration handles only one
        // broadcast.
        owner.context.unregisterReceiver(this)
    }
}
