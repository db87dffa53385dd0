/*
 * Holds reusable RowScope content lambdas for dialog buttons, which draw the localized Save and
 * Cancel labels.
 */
package rs.master.ui.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import rs.master.ui.R
import rs.master.ui.ui.theme.PrimaryThemeColor as primaryThemeColor

/**
 * The Save label is drawn in the theme's primary colour, unlike Cancel below.
 */
internal val saveButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.save),
        color = primaryThemeColor
    )
}

/**
 * The Cancel label is drawn in gray.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = Color.Gray
    )
}
