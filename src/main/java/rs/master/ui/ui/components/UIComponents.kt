/*
 * Provides reusable Compose controls styled with the app's theme colors: a single-line outlined
 * text field, a themed switch, a floating action button that can be dragged vertically, and a
 * focus-related modifier extension. The text field reads and writes a MutableState owned by the
 * caller, so the caller can read the current text at any time, as the login dialog does. The
 * switch holds no state of its own and shows whatever checked value the caller passes in.
 */
package rs.master.ui.ui.components

import android.util.Log
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import rs.master.ui.ui.theme.customSwitchActiveBackground
import rs.master.ui.ui.theme.customSwitchUncheckedBackground
import rs.master.ui.ui.theme.floatingButtonContainerColor
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The nullable Boolean flags count only when exactly true, so null acts like false. When
 * isNumberPassword is true, the keyboard options carry only the numeric password type, and the
 * imeAction argument is ignored.
 */
@Composable
fun TextFieldItem(
    enabled: Boolean,
    isPassword: Boolean? = false,
    defaultText: MutableState<String>,
    icon: ImageVector? = null,
    isNumberPassword: Boolean? = false,
    imeAction: ImeAction = ImeAction.Done,
    modifier: Modifier = Modifier,
) {
    // Captured so that the Done key action can take focus away from the field.
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        value = defaultText.value,
        onValueChange = { defaultText.value = it },
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled,
        trailingIcon = {
            if (defaultText.value.isNotEmpty()) {
                // The clear button appears only while there is text. On a disabled field it still
                // shows, but clicking it changes nothing.
                IconButton(onClick = { if (enabled) defaultText.value = "" }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Clear text"
                    )
                }
            }
        },
        isError = false,
        visualTransformation = if (isPassword == true) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = if (isNumberPassword == true) KeyboardOptions(keyboardType = KeyboardType.NumberPassword) else KeyboardOptions(
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        shape = RoundedCornerShape(8.dp)
    )
}

/**
 * The checked argument alone drives the thumb, so a caller that ignores onCheckedChange leaves the
 * switch where it is.
 */
@Composable
fun SwitchItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked,
        onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = customSwitchActiveBackground,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = customSwitchUncheckedBackground,
            uncheckedBorderColor = customSwitchUncheckedBackground,
        )
    )

}

@Composable
fun DraggableFloatingActionButton() {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    val density = LocalDensity.current
    // Drag deltas and the offset lambda work in pixels, so the dp sizes are converted once per
    // composition.
    val screenHeightPx = with(density) { screenHeight.toPx() }
    val fabSize = 56.dp
    val fabSizePx = with(density) { fabSize.toPx() }

    // The vertical offset in pixels starts at 0, and the drag handler only ever sets it to zero or
    // a negative value.
    var offsetY by remember { mutableStateOf(0f) }

    // Half the screen height in pixels, kept out of the travel range; a 2000 px screen reserves
    // 1000 px.
    val topBarHeight = 50 * (screenHeightPx / 100)
    Log.e("ZZ","TOTAL[${screenHeight.value}]: $topBarHeight")


    // The offset lambda reads offsetY during placement, so dragging moves the box without
    // recomposing it. pointerInput(Unit) keeps one gesture detector for the life of the
    // composable.
    Box(
        modifier = Modifier
            .offset { IntOffset(0, offsetY.roundToInt()) }
            .pointerInput(Unit) {
                // Each drag event adds the vertical delta, takes the magnitude, clamps it, then
                // negates it. Take screenHeightPx 2000, fabSizePx 112 and topBarHeight 1000,
                // giving a range of 0 to 888. From -100, a delta of -50 gives -150, and a delta of
                // -900 gives -1000, clamped to -888. A delta of +200 gives +100, which flips to
                // -100. Consuming the change stops parent handlers from also acting on the drag.
                detectDragGestures { change, dragAmount ->
                    change.consume()

                    // The button only moves upwards from its start, limited by the screen height.
                    offsetY = -abs(
                        abs(offsetY + dragAmount.y).coerceIn(
                            0f,
                            screenHeightPx - fabSizePx - topBarHeight
                        )
                    )
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        FloatingActionButton(
            onClick = { },
            modifier = Modifier
                .size(56.dp),
            containerColor = floatingButtonContainerColor,
            contentColor = Color.White,
        ) {
            Icon(
                imageVector = Icons.Default.Sort, contentDescription = null
            )
        }
    }

}

/**
 * composed runs its factory where the modifier is applied, so ClearFocusOnKeyboardDismiss can read
 * composition locals and keep remembered state separately for each element.
 */
@Composable
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier =
    this.composed { ClearFocusOnKeyboardDismiss(this) }
