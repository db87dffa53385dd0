/*
 * Shows a license agreement dialog and reports the user's choice through onDismissDialog, with
 * true for accept and false for reject. A remembered flag controls whether the dialog is composed.
 * Each button calls the callback first and then clears the flag, so the dialog leaves composition.
 * The body scrolls vertically and holds the license text, followed by a blue link line that opens
 * the license page in an external viewer.
 */
package rs.master.ui.ui.screen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import rs.device.configurator.R

@Composable
fun LicenseDialog(onDismissDialog: (Boolean) -> Unit) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The flag is remembered, so it survives recomposition. Once cleared, it stays false while
    // this call remains in composition, so the dialog is not shown again.
    val isShowing = remember { mutableStateOf(true) }
    if (isShowing.value) {
        // The empty handler stops outside taps and back presses from closing the dialog, so
        // pressing a button is the only way out.
        AlertDialog(onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = { onDismissDialog(true); isShowing.value = false }) {
                    Text(text = stringResource(id = R.string.license_accept_button))
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismissDialog(false); isShowing.value = false }) {
                    Text(text = stringResource(id = R.string.license_reject_button))
                }
            },
            title = { Text(text = stringResource(id = R.string.license_title), maxLines = 3) },
            text = {
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The scroll modifier is on the Column, so the license text and the link
                    // scroll together inside the dialog's text slot.
                    Text(text = stringResource(id = R.string.license_text))
                    Text(
                        text = "https://www.vendor.example/mobile-license/",
                        modifier = Modifier.clickable {
                            // This fires an ACTION_VIEW intent with no options bundle, and the
                            // system picks the app that handles the web address.
                            ContextCompat.startActivity(
                                context,
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://www.vendor.example/mobile-license/")
                                ),
                                null
                            )
                        },
                        color = Color.Blue
                    )
                }
            })
    }
}
