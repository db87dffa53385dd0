/*
 * Shows a password prompt that locks the screen while it is resumed, if the view model's lock flag
 * is on. The typed text lives in local state shared with the password field. The confirm button
 * compares that text with the view model's stored password. A match only hides the dialog. The
 * close button hides it and runs onDismissExecute, so the caller decides what leaving means.
 */
package rs.master.ui.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.R
import rs.master.ui.observeAsState

@Composable
fun LoginDialogComponent(
    modifier: Modifier = Modifier,
    viewModel: UIViewModel,
    onDismissExecute: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifeCycleState by lifecycleOwner.lifecycle.observeAsState()

    // Only the ON_RESUME branch composes the dialog. Any other event leaves this branch, and its
    // remembered password, visibility and error flag are forgotten. Each return to the foreground
    // therefore starts with an empty field and reads the lock flag again.
    when (lifeCycleState) {
        Lifecycle.Event.ON_RESUME -> {
            val password = remember { mutableStateOf("") }
            // The lock flag is read once, when this state is created; later changes to it neither
            // open nor close a dialog already on screen.
            val showDialog = remember { mutableStateOf(viewModel.lockAppByPass.value) }
            val passwordIncorrect = remember { mutableStateOf(false) }

            if (showDialog.value) {
                // With an empty onDismissRequest, back presses and taps outside do nothing, so
                // only the two buttons can close the dialog.
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {
                        TextButton(onClick = {
                            if (password.value == viewModel.lockAppPassword.value) {
                                // The comparison is exact and case-sensitive, and success does not
                                // call onDismissExecute, so the caller gets no event.
                                showDialog.value = false
                            } else
                                passwordIncorrect.value = true
                        }) {
                            Text(stringResource(id = R.string.enter_login_form_button_label))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            showDialog.value = false
                            onDismissExecute()
                        }) {
                            Text(stringResource(id = R.string.close))
                        }
                    },
                    title = { Text(text = stringResource(id = R.string.login_form_dialog_title)) },
                    text = {
                        val scrollState: ScrollState = rememberScrollState()
                        Column(
                            modifier = Modifier.verticalScroll(scrollState)
                        ) {
                            Text(text = stringResource(id = R.string.login_form_dialog_description))
                            Spacer(modifier = Modifier.height(10.dp))

                            // Passing the MutableState itself makes each keystroke write straight
                            // into password, which the confirm button reads.
                            TextFieldItem(
                                enabled = true,
                                isPassword = true,
                                defaultText = password

                            )
                            // Typing never clears this flag, so the message stays until the dialog
                            // leaves composition.
                            if (passwordIncorrect.value) {
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = stringResource(id = R.string.password_incorrect),
                                    color = Color.Red
                                )
                            }
                        }
                    },
                    containerColor = Color.White
                )
            }
        }

        else -> return
    }
}
