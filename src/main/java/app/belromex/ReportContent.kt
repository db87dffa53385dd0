/*
 * Lays out configuration results as a vertically scrolling column, with one row per SettingResult.
 * Each row holds a status icon, a 10 dp gap and the result's description, followed by 10 dp of
 * space below. An empty list is logged and replaced by a single completion message.
 */
package app.belromex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.SettingResult
import app.settings.SettingState
import app.util.AppLog
import rs.device.configurator.R

@Composable
fun ReportContent(reports: List<SettingResult>) {
    // The scroll state is remembered so the position survives recomposition, and the scroll
    // modifier lets reports taller than the available height be scrolled.
    val scrollState = rememberScrollState()
    val hSpace10: Modifier = Modifier.height(10.dp)
    val wSpace10: Modifier = Modifier.width(10.dp)

    val modifierScroll: Modifier = Modifier.verticalScroll(scrollState)
    Column(
        modifier = modifierScroll,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (reports.isNotEmpty()) {
            reports.forEach { report ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon and tint follow the result state: Success shows a green check,
                    // Error a red cross and Warning a yellow warning sign.
                    when (report.state) {
                        SettingState.Success -> Icon(
                            imageVector = Icons.Default.Done,
                            contentDescription = "",
                            tint = Color.Green
                        )

                        SettingState.Error -> Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "",
                            tint = Color.Red
                        )

                        SettingState.Warning -> Icon(
                            imageVector = Icons.Default.Warning,
                            contentDescription = "",
                            tint = Color.Yellow
                        )
                    }
                    Spacer(wSpace10)
                    Text(report.description)
                }
                // Added after every row, including the last, so the list ends with 10 dp of blank
                // space.
                Spacer(hSpace10)
            }
        } else {
            // Reached only for an empty report list. The info log records that case before the
            // fallback completion message is shown.
            AppLog.logInfo("[Executor]: No report settings")
            val msg = stringResource(
                id = R.string.configuring_device_completed_message
            )
            Text(msg)
        }
    }
}
