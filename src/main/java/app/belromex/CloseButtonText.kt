/*
 * Supplies the localized close label as a RowScope content lambda, the shape TextButton takes for
 * its content.
 */
package app.belromex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import rs.device.configurator.R

internal val CloseButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.close))
}
