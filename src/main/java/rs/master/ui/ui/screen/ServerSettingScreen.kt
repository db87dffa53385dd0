package rs.master.ui.ui.screen

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import rs.device.configurator.ui.entity.FtpUser
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.R
import rs.master.ui.model.AppMenuItem
import rs.master.ui.ui.components.SwitchItem
import rs.master.ui.ui.components.TextFieldItem
import rs.master.ui.ui.theme.PrimaryThemeColor as primaryThemeColor

/**
 * Stacks the HTTP, FTP and sync-interval setting rows in one padded column, each row opening its
 * own dialog that writes back through the shared view model.
 */
@Composable
fun ServerSettingScreen(
    viewModel: UIViewModel,
    innerPaddingValues: PaddingValues,
) {
    // Read once here and passed to all three rows, so every tap on a row or its arrow gives the
    // same long-press vibration.
    val haptic = LocalHapticFeedback.current
    Column(
        modifier = Modifier.padding(innerPaddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            // One padding modifier is shared by all three rows, giving each the same 25 dp side
            // and 15 dp vertical spacing.
            val modifier = Modifier.padding(horizontal = 25.dp, vertical = 15.dp)
            UseHttpServerComponent(
                modifier = modifier,
                viewModel = viewModel,
                haptic = haptic
            )

            UseFtpServerComponent(
                modifier = modifier,
                viewModel = viewModel,
                haptic = haptic
            )

            ServerIntervalComponent(
                modifier = modifier,
                viewModel = viewModel,
                haptic = haptic
            )
        }
    }
}

/**
 * Shows the HTTP row and opens HttpServerDialog when tapped; the arrow is tinted with the theme
 * color while HTTP use is on and black otherwise.
 */
@Composable
fun UseHttpServerComponent(
    modifier: Modifier,
    cardModifier: Modifier = Modifier,
    viewModel: UIViewModel,
    haptic: HapticFeedback
) {
    // Collected so the arrow tint follows the stored flag and the dialog opens seeded with its
    // current value.
    val useHttpServerState by viewModel.useHttpServerState.collectAsState()
    // Held with remember, not rememberSaveable, so an open dialog closes if the screen is
    // recreated.
    var httpServerClicked by remember { mutableStateOf(false) }
    SettingItem(
        modifier,
        cardModifier.clickable {
            // The card and the arrow icon set the same flag, so either tap opens the dialog.
            httpServerClicked = true
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        },
        menuInfo = AppMenuItem(
            stringResource(id = R.string.use_http_server_label),
            stringResource(id = R.string.use_http_server_description),
            content = "httpServerStatus",
        ),
        controlElement = {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                "menu",
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        httpServerClicked = true
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                tint = if (useHttpServerState) primaryThemeColor else Color.Black
            )
        }
    )

    // The dialog exists only while the flag is true; its onDismiss clears the flag, which removes
    // it from composition.
    if (httpServerClicked) {
        HttpServerDialog(viewModel = viewModel,
            enabled = useHttpServerState,
            onDismiss = { httpServerClicked = false })
    }
}

/**
 * Edits the HTTP address and on/off switch locally and writes them to the view model only on
 * confirmation; dismissing discards the edits.
 */
@Composable
fun HttpServerDialog(
    viewModel: UIViewModel,
    enabled: Boolean,
    onDismiss: () -> Unit,
) {
    // Seeded from enabled on first composition only and kept across recreation, so later changes
    // to the stored flag do not reset the user's edit.
    var serverState by rememberSaveable { mutableStateOf(enabled) }
    val serverHttpAddress by viewModel.serverHttpAddress.collectAsState()
    // Seeded with the stored address once; the MutableState itself goes to TextFieldItem, and
    // confirmation reads its value at that moment.
    val remoteFileState = rememberSaveable { mutableStateOf(serverHttpAddress) }
    SecureDialog(
        onDismissRequest = onDismiss,
        onConfirmation = {
            if (remoteFileState.value.isNotEmpty()) {
                // Address and switch are saved together only when the address text is non-empty;
                // with an empty address neither is saved, yet the dialog still closes.
                viewModel.setHttpServer(remoteFileState.value)
                viewModel.setUseHttpServer(serverState)
            }
            if (serverState) {
                // Reads the flow's current value at confirmation time rather than the collected
                // snapshot; when HTTP is turned on while FTP is on, FTP is switched off and HTTP
                // set on, so the two are not left on together. This branch runs whether or not the
                // address check above passed.
                if (viewModel.useFtpServerState.value) {
                    viewModel.setUseFtpServer(false)
                    viewModel.setUseHttpServer(serverState)
                    serverState = false
                }
            }
            onDismiss()
        },
        title = stringResource(id = R.string.use_http_server_label),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The description takes weight 2 against the switch's weight 1, so it fills two thirds
            // of the row.
            val modifier = Modifier
                .fillMaxWidth()
                .weight(2f)
                .padding(bottom = 4.dp)
            Text(
                text = stringResource(id = R.string.use_http_server_description),
                modifier = modifier, color = Color.Black, textAlign = TextAlign.Start
            )
            val switchModifier = Modifier.weight(1f)
            SwitchItem(switchModifier, serverState) {
                serverState = it
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The address field is editable only while the switch is on.
        TextFieldItem(
            enabled = serverState,
            isPassword = false,
            defaultText = remoteFileState
        )
    }
}

/**
 * Edits the FTP address, on/off switch and optional login; on confirmation it saves them and turns
 * HTTP off if FTP ends up on.
 */
@Composable
fun FtpServerDialog(
    viewModel: UIViewModel,
    enabled: Boolean,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // All local edit states here use remember, so they are lost if the screen is recreated while
    // the dialog is open.
    var ftpState by remember { mutableStateOf(enabled) }
    val serverFtpAddress by viewModel.serverFtpAddress.collectAsState()
    val remoteFileState = remember { mutableStateOf(serverFtpAddress) }
    val ftpUser by viewModel.ftpUser.collectAsState()
    // User, password and auth flag are copied from the stored FtpUser once, when the dialog first
    // composes.
    val userState = remember { mutableStateOf(ftpUser.user) }
    val passwordState = remember { mutableStateOf(ftpUser.password) }
    var useAuthState by remember { mutableStateOf(ftpUser.isAuth) }
    val widthSize = LocalConfiguration.current.screenHeightDp.dp

    // imePadding on the dialog keeps its content above the on-screen keyboard while the address or
    // login fields are being typed.
    SecureDialog(
        onDismissRequest = onDismiss,
        onConfirmation = {
            if (remoteFileState.value.isEmpty()) {
                // An empty address shows a toast and returns without calling onDismiss, so the
                // dialog stays open and nothing is saved.
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.filed_is_not_empty), Toast.LENGTH_SHORT
                ).show()
            } else {
                viewModel.setFtpServer(remoteFileState.value)

                // && binds tighter than ||, so the login is saved when auth is off, or when both
                // user and password are non-empty. Example: auth on, user "a", password "" skips
                // the login save, but the address and FTP flag are still saved and the dialog
                // closes.
                if (!useAuthState || userState.value.isNotEmpty() && passwordState.value.isNotEmpty()) {
                    viewModel.setFtpLogin(FtpUser(userState.value, passwordState.value, useAuthState))
                }
                // The FTP flag is saved before the HTTP check, so switching FTP off leaves the
                // HTTP setting untouched.
                viewModel.setUseFtpServer(ftpState)
                if (ftpState) {
                    // Only when FTP is being turned on and HTTP is currently on does HTTP get
                    // switched off.
                    if (viewModel.useHttpServerState.value) {
                        viewModel.setUseHttpServer(false)
                        viewModel.setUseFtpServer(ftpState)
                    }
                }
                onDismiss()
            }
        },
        title = stringResource(id = R.string.use_ftp_server_label),
        modifier = Modifier
            .imePadding()
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            val modifier = Modifier
                .fillMaxWidth()
                .weight(2f)
                .padding(bottom = 4.dp)
            Text(
                text = stringResource(id = R.string.use_ftp_server_description),
                modifier = modifier, color = Color.Black, textAlign = TextAlign.Start
            )
            val switchModifier = Modifier.weight(1f)
            SwitchItem(switchModifier, ftpState) {
                ftpState = it
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        TextFieldItem(
            enabled = ftpState,
            isPassword = false,
            defaultText = remoteFileState
        )
        Spacer(modifier = Modifier.height(10.dp))

        // The auth switch and login fields appear only while FTP is on; hiding them does not clear
        // the typed user or password.
        if (ftpState) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                val modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .padding(bottom = 4.dp)
                Text(
                    text = stringResource(id = R.string.use_ftp_user_server_label),
                    modifier = modifier, color = Color.Black, textAlign = TextAlign.Start
                )
                val switchModifier = Modifier.weight(1f)
                SwitchItem(switchModifier, useAuthState) {
                    useAuthState = it
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // User and password fields are editable only while the auth switch is on.
            TextFieldItem(
                enabled = useAuthState,
                isPassword = false,
                defaultText = userState
            )
            Spacer(modifier = Modifier.height(10.dp))
            TextFieldItem(
                enabled = useAuthState,
                isPassword = true,
                defaultText = passwordState
            )
        }
    }
}

/**
 * Same layout as the HTTP row, but for FTP: tinted arrow from the stored FTP flag, tap opens
 * FtpServerDialog.
 */
@Composable
fun UseFtpServerComponent(
    modifier: Modifier,
    cardModifier: Modifier = Modifier,
    viewModel: UIViewModel,
    haptic: HapticFeedback
) {
    val useFtpServerState by viewModel.useFtpServerState.collectAsState()
    // Plain remember again, so the dialog does not survive recreation.
    var ftpServerClicked by remember { mutableStateOf(false) }
    SettingItem(
        modifier,
        cardModifier.clickable {
            ftpServerClicked = true
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        },
        menuInfo = AppMenuItem(
            stringResource(id = R.string.use_ftp_server_label),
            stringResource(id = R.string.use_ftp_server_description),
            content = "ftpServerClicked",
        ),
        controlElement = {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                "menu",
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        ftpServerClicked = true
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                tint = if (useFtpServerState) primaryThemeColor else Color.Black
            )
        }
    )

    if (ftpServerClicked) {
        FtpServerDialog(viewModel = viewModel,
            enabled = useFtpServerState,
            onDismiss = { ftpServerClicked = false })
    }
}

/**
 * Shows the sync interval in the row and edits it in a dialog that accepts only whole numbers from
 * 15 to 1440.
 */
@Composable
fun ServerIntervalComponent(
    modifier: Modifier,
    cardModifier: Modifier = Modifier,
    viewModel: UIViewModel,
    haptic: HapticFeedback
) {
    val serverSyncInterval by viewModel.serverSyncInterval.collectAsState()
    // Holds the interval as text, seeded once; the row displays this local text, not the collected
    // value, so it is reset on dismiss and rewritten on save.
    val intervalState = remember { mutableStateOf(serverSyncInterval.toString()) }

    var intervalServerClicked by remember { mutableStateOf(false) }
    SettingItem(
        modifier,
        cardModifier.clickable {
            intervalServerClicked = true
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        },
        menuInfo = AppMenuItem(
            stringResource(id = R.string.server_interval_label),
            stringResource(id = R.string.server_interval_description),
            content = intervalState.value,
        ),
        controlElement = {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                "menu",
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        intervalServerClicked = true
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    }
            )
        }
    )

    if (intervalServerClicked) {
        // Remembered inside the if, so the error flag is dropped when the dialog closes and starts
        // false each time it reopens.
        var validationState by remember { mutableStateOf(false) }
        // Dismissing restores the text to the stored interval, so abandoned edits never show in
        // the row.
        SecureDialog(
            onDismissRequest = {
                intervalState.value = serverSyncInterval.toString()
                intervalServerClicked = false
            },

            onConfirmation = {
                val value = intervalState.value.toIntOrNull()
                if (value == null){
                    // toIntOrNull gives null for empty text, non-digits or values past Int range;
                    // the error line then appears and stays until the dialog closes.
                    validationState = true
                } else {
                    // The range is inclusive, so 15 and 1440 are accepted; only here is the value
                    // saved and the dialog closed.
                    if (value in (15 .. 1440)) {
                        intervalServerClicked = false
                        // Rewriting the text normalises it, for example "030" becomes "30".
                        intervalState.value = "$value"
                        viewModel.setServerSyncInterval(value)
                    } else {
                        // An out-of-range number is clamped in the field but not saved, and the
                        // dialog stays open for another confirm. Example: 5 or -3 become "15",
                        // 2000 becomes "1440"; 720 only splits the below-range side from the
                        // above-range side.
                        intervalState.value = if (value < 720) "15" else "1440"

                    }
                }
            },
            title = stringResource(id = R.string.server_interval_label),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                val modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .padding(bottom = 4.dp)
                Text(
                    text = stringResource(id = R.string.server_interval_content_message),
                    modifier = modifier, color = Color.Black, textAlign = TextAlign.Start
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.server_interval_info_label),
                modifier = Modifier.padding(bottom = 4.dp),
                fontWeight = FontWeight.Bold, color = Color.Black, textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(10.dp))
            TextFieldItem(
                enabled = true,
                defaultText = intervalState,
                isNumberPassword = true
            )
            // The red message sits under the field and appears only after a confirmation with
            // non-numeric or empty text.
            if (validationState){
                Text(
                    text = stringResource(id = R.string.value_is_not_empty),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
