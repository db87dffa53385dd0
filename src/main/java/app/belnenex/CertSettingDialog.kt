/*
 * Shows a certificate settings alert dialog with SAVE and CANCEL buttons for a CertSetting whose
 * id is set. showCertSetting keeps a remembered visibility flag and gives CertAlertDialog two
 * callbacks. CertAlertDialog builds the dialog from App.certPartTemp, passing its first entry and
 * the whole collection to BelneNexTextContent. Cancel or an outside dismissal also calls
 * App.certDataFinish, while SAVE only hides the dialog.
 */
package app.belnenex

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import rs.device.configurator.App
import rs.device.configurator.entity.CertSetting

@Composable
fun showCertSetting(certPart: CertSetting) {
    // A null id renders nothing, so no dialog and no remembered flag exist for it.
    certPart.id?.let { id ->
        val belneNexIsShow = remember {
            mutableStateOf(true)
        }
        if (belneNexIsShow.value) {
            CertAlertDialog(
                onDismissRequest = {
                    App.certDataFinish()
                    belneNexIsShow.value = false
                },
                onConfirmation = {
                    belneNexIsShow.value = false
                })
        }
    }
}

@Composable
fun CertAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    val certPartTemp = App.certPartTemp
    // first() needs App.certPartTemp to hold at least one entry, and throws on an empty
    // collection.
    val local: CertSetting = certPartTemp.first()
    AlertDialog(containerColor = Color.White,
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmation()
                }
            ) {
                Text("SAVE")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                }
            ) {
                Text(text = "CANCEL")
            }
        },
        title = {
            Text(text = "CERTIFICATE")
        },
        text = {
            BelneNexTextContent(
                local,
                certPartTemp
            )
        }
    )
}
