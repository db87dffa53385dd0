/*
 * Builds a composable slot that shows configuring progress as an animated linear bar with a
 * percentage label below it. The stage and count read from the ConfiguringStage state go through
 * PercentUtils.percent. That one result drives both the bar's target and the text.
 */
package app.belromex

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import rs.device.configurator.R
import app.util.PercentUtils
import app.state.ConfiguringStage

internal fun ProgressContent(progressState: State<ConfiguringStage>): @Composable () -> Unit = {
    val label = stringResource(R.string.configuring_device_stage_label)
    val percent = PercentUtils.percent(readStage(progressState).stage, readStage(progressState).count)
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The percent is scaled to the 0 to 1 range the indicator takes, so 40 becomes 0.4. Each
        // change eases over 500 ms instead of jumping.
        val progressAnimation by animateFloatAsState(
            percent.toFloat() / 100,
            tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            )
        )
        LinearProgressIndicator(
            progress = { progressAnimation },
            strokeCap = StrokeCap.Square,
            gapSize = 0.dp
        )
        Spacer(Modifier.height(10.dp))
        // The label resource is used as a format string whose placeholder gets the percent in
        // parentheses, for example "(40%)".
        Text(String.format(label, "(" + percent + "%)"))
    }
}
