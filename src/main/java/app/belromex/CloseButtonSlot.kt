/*
 * Builds a dialog button slot whose TextButton, labelled by CloseButtonText, hides the dialog by
 * setting the shared flag to false.
 */
package app.belromex

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun CloseButtonSlot(
    showDialogState: MutableState<Boolean>
): @Composable () -> Unit = {
    TextButton(
        onClick = { showDialogState.value = false },
        content = CloseButtonText
    )
}
