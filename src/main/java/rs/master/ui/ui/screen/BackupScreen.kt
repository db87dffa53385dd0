/*
 * Builds the backup screens and a barcode holder with Jetpack Compose. BackupScreen shows a title,
 * an illustration and a row of two buttons; the second button writes BACKUP_SERVER into the
 * caller-owned backupStage state, which is how the screen asks its host to switch stages.
 * BackupServerComponent collects the view model's backupServerStaging flow and renders the setting
 * name plus a ring whose fill animates toward current divided by size. BarcodeServerContainer is a
 * fixed white box that draws a bitmap only when one is held.
 */
package rs.master.ui.ui.screen

import android.graphics.Bitmap
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.R
import rs.master.ui.ui.activity.BackupStageScreen
import rs.master.ui.ui.theme.PrimaryThemeColor as primaryThemeColor
import rs.master.ui.ui.theme.Typography as typography

@Composable
fun BackupScreen(modifier: Modifier = Modifier, backupStage: MutableState<BackupStageScreen>) {
    // Shared by both buttons and by the row inside each, so the 7dp vertical padding is applied
    // once on the button and again on its content.
    val basicModifier = Modifier.padding(horizontal = 0.dp, vertical = 7.dp)
    // Gives every button icon the same 25dp square.
    val basicModifierSquareButton = Modifier.size(25.dp)
    Column(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top gap before the title.
        Spacer(modifier = Modifier.height(15.dp).width(15.dp))
        Text(
            text = stringResource(id = R.string.backup_server_title_label),
            style = typography.headlineMedium
        )
        Text(
            text = stringResource(id = R.string.backup_server_title_description),
            color = Color.Gray,
            style = typography.titleSmall
        )
        // Fills the space left below the header so the weighted spacers have room to divide.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one after the image both take weight 1f, so leftover height is
            // split equally above and below the image, centring it and pushing the button row to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.backup_transfer),
                contentDescription = "",
                modifier = Modifier.size(200.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Both buttons share the same colours, icon and label string; only their click
                // handlers differ.
                Button(
                    onClick = { },
                    modifier = basicModifier,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primaryThemeColor,
                        contentColor = Color.White
                    )
                ) {
                    Row(
                        modifier = basicModifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.backup_send),
                            contentDescription = "",
                            modifier = basicModifierSquareButton
                        )

                        Text(text = stringResource(id = R.string.backup_send))
                    }
                }
                Spacer(modifier = Modifier.height(15.dp).width(15.dp))
                // backupStage is a MutableState passed in by the caller, so any composable reading
                // it recomposes and sees BACKUP_SERVER after this click.
                Button(
                    onClick = { backupStage.value = BackupStageScreen.BACKUP_SERVER },
                    modifier = basicModifier,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primaryThemeColor,
                        contentColor = Color.White
                    )
                ) {
                    Row(
                        modifier = basicModifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.backup_send),
                            contentDescription = "",
                            modifier = basicModifierSquareButton
                        )

                        Text(text = stringResource(id = R.string.backup_send))
                    }
                }
            }
        }
    }
}

@Composable
fun BackupServerComponent(modifier: Modifier = Modifier, viewModel: UIViewModel) {
    // Each emission of the flow recomposes this function with a new snapshot; settingName drives
    // the label and current and size drive the progress ring.
    val backupServerState by viewModel.backupServerStaging.collectAsState()
    // Read on every recomposition and used as the LaunchedEffect key below.
    val areaName = backupServerState.settingName

    // State to hold the displayed label text (updates only after delay)
    val displayedAreaName = remember { mutableStateOf("") }

    // Observe the state name and update the displayed text after a delay
    LaunchedEffect(areaName) {
        // The first name is shown at once because nothing has been displayed yet.
        if (displayedAreaName.value.isEmpty()) {
            displayedAreaName.value = areaName
        } else {
            // When areaName changes during this wait, Compose cancels this coroutine and starts a
            // new one, so only a name that stays unchanged for 500ms is shown. Example: "A" shows
            // immediately; "B" then "C" 200ms apart means "B" is cancelled and "C" appears 500ms
            // after it arrives.
            delay(500) // Delay before showing the new text
            if (areaName == areaName) {
                displayedAreaName.value = areaName
            }
        }
    }


    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.backup_server_title_label),
            style = typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(25.dp))

        // Localised prefix followed by the delayed name, kept to one line with an ellipsis so a
        // long name cannot push the ring down.
        Text(text = "${stringResource(R.string.copy_data)} ${displayedAreaName.value}",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge)

        Spacer(modifier = Modifier.height(10.dp))

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Checking current first yields 0f for a zero count, so a snapshot with 0 of 0 never
            // reaches 0f/0, which would be NaN.
            val targetProgress = if (backupServerState.current == 0){
                0f
            }else{
                // Converting to Float before dividing avoids integer division; current 3 and size
                // 12 give 0.25.
                backupServerState.current.toFloat()/backupServerState.size
            }

            // Animate the progress with a slower animation (adjust durationMillis as needed)
            val animatedProgress by animateFloatAsState(
                targetValue = targetProgress,
                animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing), // Adjust durationMillis for slower animation
                label = "progressAnimation"
            )

            // This overload takes a fraction where 0 is empty and 1 is a full circle; the 250dp
            // ring is centred in the Box.
            CircularProgressIndicator(
                progress = animatedProgress, // Use the animated progress value
                modifier = Modifier.size(250.dp),
                color = primaryThemeColor,
                strokeWidth = 10.dp,
                trackColor = Color.Gray,
                strokeCap = StrokeCap.Round
            )
        }

        // Takes any height that remains at the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun BarcodeServerContainer() {
    // Remembered across recompositions and starts as null.
    val barcodeValue = remember { mutableStateOf<Bitmap?>(null) }
    // Fixed 300 by 200dp white area with its content centred, so its size stays the same whether
    // or not an image is present.
    Box(
        Modifier
            .size(300.dp, 200.dp)
            .background(Color.White), contentAlignment = Alignment.Center
    ) {
        // Nothing is drawn until a barcode bitmap is available
        barcodeValue.value?.let {
            // The Android Bitmap is wrapped with asImageBitmap so Compose's Image can draw it.
            Image(bitmap = it.asImageBitmap(), contentDescription = "")
        }
    }
}
