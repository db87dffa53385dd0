/*
 * Shows one centered line stating an amount with its time-unit word, filled into a localized
 * format string.
 */
package app.belromex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import rs.device.configurator.R

/**
 * 서브 컴포저블 함수들
 */
// 표시 라벨 구성
@Composable
fun FormattedLabel(unitIndex: Int, amount: Long) {
    val demoDialogText = stringResource(id = R.string.demo_dialog_text)
    // Indices 1, 2 and 3 pick seconds, minutes and hours, and any other value also falls back to
    // the hour label.
    val label = when (unitIndex) {
        1 -> stringResource(R.string.second_label)
        2 -> stringResource(R.string.minute_label)
        3 -> stringResource(R.string.hour_label)
        else -> stringResource(R.string.hour_label)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The format string has to take the Long first and the label second.
        Text(
            text = String.format(demoDialogText, amount, label),
        )
    }
}
