/*
 * Tracks whether the modified element has focus and, only while it does, watches soft keyboard
 * visibility. If the keyboard shows during the current focus and then hides, focus is cleared
 * through the focus manager. Each new focus resets the flag, so the keyboard must appear again
 * before a hide clears anything.
 */
package rs.master.ui.ui.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Composed body of the modifier that clears focus on keyboard dismiss.
 */
internal object ClearFocusOnKeyboardDismiss {
    /**
     * Returns a [Modifier] that clears focus when soft keyboard is dismissed
     * after it appeared while the element was focused.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(composedModifier: Modifier): Modifier {
        val isFocused = remember { mutableStateOf(false) }
        val keyboardAppearedSinceLastFocused = remember { mutableStateOf(false) }

        // Keyboard visibility is read only while focused, and reading it triggers recomposition
        // when the keyboard shows or hides.
        if (isFocused.value) {
            val imeIsVisible = WindowInsets.isImeVisible
            val focusManager = LocalFocusManager.current

            // The effect restarts on each visibility change: shown sets the flag, and a later hide
            // clears focus.
            LaunchedEffect(imeIsVisible) {
                if (imeIsVisible) {
                    keyboardAppearedSinceLastFocused.value = true
                } else if (keyboardAppearedSinceLastFocused.value) {
                    // Without the flag, focusing while the keyboard is already hidden would clear
                    // focus at once.
                    focusManager.clearFocus()
                }
            }
        }

        return composedModifier.onFocusEvent {
            // Repeated events with the same focus state are ignored, so the flag is reset only
            // when focus is gained.
            if (isFocused.value != it.isFocused) {
                isFocused.value = it.isFocused
                if (isFocused.value) {
                    keyboardAppearedSinceLastFocused.value = false
                }
            }
        }
    }
}
