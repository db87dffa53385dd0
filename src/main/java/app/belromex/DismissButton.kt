/*
 * Renders a text button that hides a dialog by setting the shared visibility flag to false,
 * leaving callers that watch the flag to react.
 */
package app.belromex

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DismissButton(
    private val showDialog: MutableState<Boolean>
)  {
    companion object {
        fun hideDialog(showDialog: MutableState<Boolean>) {
            showDialog.value = false
        }
    }

    @Composable
    fun render() {
        // Remembered without a key, so the click lambda is built once and reused on later
        // recompositions.
        val onClick: () -> Unit = remember {{ hideDialog(showDialog) }}
        TextButton(
            onClick = onClick,
            content = CloseButtonText
        )
    }
}
