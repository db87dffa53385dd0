/*
 * Builds a scrollable settings screen of card rows, each bound to a view-model flag that it reads
 * through collectAsState and changes through the matching setter. Four rows toggle their flag
 * directly, from either the card or its switch. The protect and crypt rows instead open a
 * SecureDialog. The dialog keeps its switch and two password fields in local state and only writes
 * to the view model when saved. SettingItem lays out each row, and SecureDialog supplies the
 * shared dialog frame that rebuilds its content when the orientation changes.
 */
package rs.master.ui.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.master.ui.AUTOLOAD_PATH
import rs.master.ui.R
import rs.master.ui.model.AppMenuItem
import rs.master.ui.ui.components.SwitchItem
import rs.master.ui.ui.components.TextFieldItem
import rs.master.ui.ui.theme.cardBackground
import rs.master.ui.ui.theme.PrimaryThemeColor as primaryThemeColor
import rs.master.ui.ui.theme.subMenuColor
import rs.master.ui.ui.theme.Typography as typography

/**
 * Entry point for the settings screen; it only forwards its arguments to AllSettingMenuItems.
 */
@Composable
fun AllSettingScreen(viewModel: UIViewModel, innerPaddingValues: PaddingValues) {
    AllSettingMenuItems(viewModel, innerPaddingValues)
}

/**
 * Lays out every settings row plus the two dialogs, and routes all user input to UIViewModel
 * setters.
 */
@Composable
fun AllSettingMenuItems(viewModel: UIViewModel, innerPaddingValues: PaddingValues) {
    // Remembered so the scroll position survives recomposition of the settings list.
    val scrollState = rememberScrollState()
    // Captured once per composition so the click lambdas below can trigger a long-press vibration
    // after each change.
    val hapticFeedback = LocalHapticFeedback.current

    // Shared by every SettingItem as the inner row padding, not the card padding, so the whole
    // padded area remains inside the clickable card.
    val defaultPadding = Modifier.padding(horizontal = 25.dp, vertical = 15.dp)

    // The scaffold padding comes before verticalScroll, so the insets stay fixed around the
    // scrolling area instead of scrolling away with the content.
    Column(modifier = Modifier
        .padding(innerPaddingValues)
        .verticalScroll(scrollState)) {
        Column {
            // Each collectAsState subscription recomposes the screen whenever its flow emits.
            // Reading .value inside a click lambda gives the value at click time, not at
            // composition time.
            val autoImportState = viewModel.autoImportState.collectAsState()
            val deleteTempFilesState = viewModel.deleteTempFiles.collectAsState()
            val silentConfigureState = viewModel.silentConfigure.collectAsState()
            val backgroundConfigureState = viewModel.backgroundConfigure.collectAsState()
            val protectSettingFileState = viewModel.protectSettingFile.collectAsState()
            val cryptSettingFileState = viewModel.cryptSettingFile.collectAsState()
            // The two stored passwords are read only to seed the dialog fields when a dialog
            // opens.
            val cryptPasswordState = viewModel.cryptPassword.collectAsState()
            val protectPasswordState = viewModel.protectPassword.collectAsState()

            Column {
                // Row one is auto import. Its description is a format string with AUTOLOAD_PATH
                // substituted into the resource's placeholder.
                SettingItem(
                    modifier = defaultPadding,
                    cardModifier = Modifier.clickable {
                        // A tap on the card inverts the current value, while the switch passes its
                        // new value straight through. Both paths end in the same setter and the
                        // same vibration.
                        viewModel.setAutoImport(!autoImportState.value)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    menuInfo = AppMenuItem(
                        title = stringResource(R.string.auto_import_setting_label),
                        description = String.format(
                            stringResource(R.string.auto_import_setting_description), AUTOLOAD_PATH
                        ),
                        status = autoImportState.value
                    ),
                    controlElement = {
                        SwitchItem(
                            checked = autoImportState.value,
                            onCheckedChange = {
                                viewModel.setAutoImport(it)
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        )
                    }
                )
                // Temp-file deletion row; it follows the same card-or-switch toggle pattern as the
                // row above.
                SettingItem(
                    modifier = defaultPadding,
                    cardModifier = Modifier.clickable {
                        // The negation uses the collected value, so two quick taps before the flow
                        // emits again could both compute the same target value.
                        viewModel.setDeleteTempFiles(!deleteTempFilesState.value)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    menuInfo = AppMenuItem(
                        title = stringResource(R.string.delete_temp_files_setting_label),
                        description = stringResource(R.string.delete_temp_files_setting_description),
                        status = deleteTempFilesState.value
                    ),
                    controlElement = {
                        SwitchItem(
                            checked = deleteTempFilesState.value,
                            onCheckedChange = {
                                viewModel.setDeleteTempFiles(it)
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        )
                    }
                )
                // Silent configure row, wired the same way through setSilentConfigure.
                SettingItem(
                    modifier = defaultPadding,
                    cardModifier = Modifier.clickable {
                        viewModel.setSilentConfigure(!silentConfigureState.value)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    menuInfo = AppMenuItem(
                        title = stringResource(R.string.silent_configure_setting_label),
                        description = stringResource(R.string.silent_configure_setting_description),
                        status = silentConfigureState.value
                    ),
                    controlElement = {
                        SwitchItem(
                            checked = silentConfigureState.value,
                            onCheckedChange = {
                                viewModel.setSilentConfigure(it)
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        )
                    }
                )
                // Background configure row, wired the same way through setBackgroundConfigure.
                SettingItem(
                    modifier = defaultPadding,
                    cardModifier = Modifier.clickable {
                        viewModel.setBackgroundConfigure(!backgroundConfigureState.value)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    menuInfo = AppMenuItem(
                        title = stringResource(R.string.background_setting_label),
                        description = stringResource(R.string.background_setting_description),
                        status = backgroundConfigureState.value
                    ),
                    controlElement = {
                        SwitchItem(
                            checked = backgroundConfigureState.value,
                            onCheckedChange = {
                                viewModel.setBackgroundConfigure(it)
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        )
                    }
                )

                // Open flag for the protect dialog. It is remembered outside the conditional
                // block, so it persists while the dialog's own state comes and goes.
                val protectMenuItemClicked = remember {
                    mutableStateOf(false)
                }
                // This row does not toggle anything. The card and the arrow icon both open the
                // dialog, and the arrow is tinted with the theme colour while protection is on and
                // black while it is off.
                SettingItem(
                    modifier = defaultPadding,
                    cardModifier = Modifier.clickable {
                        protectMenuItemClicked.value = true
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    menuInfo = AppMenuItem(
                        title = stringResource(R.string.secure_file_setting_label),
                        description = stringResource(R.string.secure_file_setting_description),
                        status = protectSettingFileState.value
                    ),
                    controlElement = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = "menu",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable {
                                    protectMenuItemClicked.value = true
                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                },
                            tint = if (protectSettingFileState.value) primaryThemeColor else Color.Black
                        )
                    }
                )

                // The remember calls below live only while this branch is composed. Closing the
                // dialog discards them, so each reopening seeds the fields afresh from the view
                // model's current values.
                if(protectMenuItemClicked.value) {
                    // Both fields start with the stored password, so reopening a configured dialog
                    // shows matching, non-empty fields.
                    val password = remember { mutableStateOf(protectPasswordState.value) }
                    val confirmPassword = remember { mutableStateOf(protectPasswordState.value) }
                    // Always true on opening because both fields are seeded from the same value.
                    // After that it changes only when onConfirmation recomputes it.
                    val isThePasswordSame = remember { mutableStateOf(password.value == confirmPassword.value) }
                    // The switch starts from the stored protect flag; for example, if protection
                    // is currently off, both password fields start disabled.
                    val inputVisibilityVerifyPassword = remember { mutableStateOf(protectSettingFileState.value) }

                    SecureDialog(
                        onDismissRequest = {
                            protectMenuItemClicked.value = false
                        },
                        onConfirmation = {
                            if(inputVisibilityVerifyPassword.value) {
                                // The comparison is refreshed only on Save, so the mismatch
                                // warning reflects the last save attempt rather than the live
                                // text.
                                isThePasswordSame.value = (password.value == confirmPassword.value)
                                // With verification enabled, saving needs both fields non-empty
                                // and equal. For example, "abc" and "abd" set the flag false and
                                // leave the dialog open with nothing written.
                                if(isThePasswordSame.value &&
                                    password.value.isNotEmpty() && password.value.isNotEmpty() &&
                                    confirmPassword.value.isNotEmpty()) {
                                    // The password is stored before the flag is turned on, and the
                                    // dialog closes between the two calls.
                                    viewModel.setProtectPassword(password.value)
                                    protectMenuItemClicked.value = false
                                    // Here the flag is always true, because this branch runs only
                                    // when the switch is on.
                                    viewModel.setProtectSettingFile(inputVisibilityVerifyPassword.value)
                                }
                            } else {
                                // With verification switched off, Save skips every password check.
                                // It closes the dialog and stores false, leaving the stored
                                // password unchanged.
                                protectMenuItemClicked.value = false
                                viewModel.setProtectSettingFile(inputVisibilityVerifyPassword.value)
                            }
                        },
                        title = stringResource(R.string.secure_file_setting_label),
                        content = {
                            Row {
                                // The question text takes two thirds of the row and the switch
                                // takes one third, through the 2f and 1f weights.
                                Text(
                                    text = stringResource(R.string.enable_password_verification_question),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(2f)
                                        .padding(bottom = 4.dp),
                                    color = Color.Black,
                                    textAlign = TextAlign.Start,
                                )
                                // Flipping this switch changes only local dialog state. It enables
                                // or disables both fields, and nothing reaches the view model
                                // until Save.
                                SwitchItem(
                                    modifier = Modifier.weight(1f),
                                    checked = inputVisibilityVerifyPassword.value,
                                    onCheckedChange = {
                                        inputVisibilityVerifyPassword.value = it
                                    }
                                )
                            }
                            Text(
                                text = stringResource(R.string.password),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 4.dp),
                                color = Color.Black,
                                textAlign = TextAlign.Start
                            )
                            TextFieldItem(
                                enabled = inputVisibilityVerifyPassword.value,
                                isPassword = true,
                                defaultText = password,
                            )
                            Text(
                                text = stringResource(R.string.repeat_password),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 4.dp),
                                color = Color.Black,
                                textAlign = TextAlign.Start
                            )
                            TextFieldItem(
                                enabled = inputVisibilityVerifyPassword.value,
                                isPassword = true,
                                defaultText = confirmPassword,
                            )
                            if(!isThePasswordSame.value) {
                                // Appears after a Save with unequal fields. It stays visible until
                                // a later Save finds them equal, even if the user corrects the
                                // text in between.
                                Text(
                                    text = stringResource(R.string.password_are_different)
                                )
                            }
                            if(password.value.isEmpty() || confirmPassword.value.isEmpty()) {
                                // Unlike the mismatch warning, this one is evaluated on every
                                // recomposition. It shows whenever either field is empty, whatever
                                // the switch position.
                                Text(
                                    text = stringResource(R.string.password_input_is_empty)
                                )
                            }
                        }
                    )
                }

                // Open flag for the crypt dialog; it follows the same remember-outside-the-branch
                // rule as the protect flag.
                val cryptMenuItemClicked = remember {
                    mutableStateOf(false)
                }
                // The crypt row opens its dialog from the card or the arrow, and the arrow tint
                // follows cryptSettingFileState.
                SettingItem(
                    modifier = defaultPadding,
                    cardModifier = Modifier.clickable {
                        cryptMenuItemClicked.value = true
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    menuInfo = AppMenuItem(
                        title = stringResource(R.string.crypt_file_setting_label),
                        description = stringResource(R.string.crypt_file_setting_description),
                        status = cryptSettingFileState.value
                    ),
                    controlElement = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = "menu",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable {
                                    cryptMenuItemClicked.value = true
                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                },
                            tint = if (cryptSettingFileState.value) primaryThemeColor else Color.Black
                        )
                    }
                )

                // Same field-seeding and validation flow as the protect dialog, but it reads
                // cryptPassword and writes through setCryptPassword and setCryptSettingFile.
                if(cryptMenuItemClicked.value) {
                    // Seeded from the stored crypt key, so an unchanged reopen-and-save stores the
                    // same key again.
                    val password = remember { mutableStateOf(cryptPasswordState.value) }
                    val confirmPassword = remember { mutableStateOf(cryptPasswordState.value) }
                    val isThePasswordSame = remember { mutableStateOf(password.value == confirmPassword.value) }
                    // The switch starts from the current crypt flag.
                    val inputVisibilityVerifyPassword = remember { mutableStateOf(cryptSettingFileState.value) }

                    SecureDialog(
                        onDismissRequest = {
                            cryptMenuItemClicked.value = false
                        },
                        onConfirmation = {
                            if(inputVisibilityVerifyPassword.value) {
                                // Recomputed only on Save, which decides whether the mismatch
                                // warning shows.
                                isThePasswordSame.value = (password.value == confirmPassword.value)
                                // Both key fields must be non-empty and equal before anything is
                                // stored.
                                if(isThePasswordSame.value &&
                                    password.value.isNotEmpty() && password.value.isNotEmpty() &&
                                    confirmPassword.value.isNotEmpty()) {
                                    // The key is written first, then the dialog closes, then the
                                    // flag is set true.
                                    viewModel.setCryptPassword(password.value)
                                    cryptMenuItemClicked.value = false
                                    viewModel.setCryptSettingFile(inputVisibilityVerifyPassword.value)
                                }
                            } else {
                                // The disabled path stores false and leaves the previously stored
                                // key untouched.
                                cryptMenuItemClicked.value = false
                                viewModel.setCryptSettingFile(inputVisibilityVerifyPassword.value)
                            }
                        },
                        title = stringResource(R.string.crypt_file_setting_label),
                        content = {
                            Row {
                                // Uses the same 2:1 weight split as the protect dialog's question
                                // row.
                                Text(
                                    text = stringResource(R.string.enable_crypt_file_verification_question),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(2f)
                                        .padding(bottom = 4.dp),
                                    color = Color.Black,
                                    textAlign = TextAlign.Start,
                                )
                                // Changes only local state until Save.
                                SwitchItem(
                                    modifier = Modifier.weight(1f),
                                    checked = inputVisibilityVerifyPassword.value,
                                    onCheckedChange = {
                                        inputVisibilityVerifyPassword.value = it
                                    }
                                )
                            }
                            Text(
                                text = stringResource(R.string.crypt_secure_key_label),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 4.dp),
                                color = Color.Black,
                                textAlign = TextAlign.Start
                            )
                            TextFieldItem(
                                enabled = inputVisibilityVerifyPassword.value,
                                isPassword = true,
                                defaultText = password,
                            )
                            Text(
                                text = stringResource(R.string.repeat_crypt_secure_key_label),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 4.dp),
                                color = Color.Black,
                                textAlign = TextAlign.Start
                            )
                            TextFieldItem(
                                enabled = inputVisibilityVerifyPassword.value,
                                isPassword = true,
                                defaultText = confirmPassword,
                            )
                            if(!isThePasswordSame.value) {
                                // Reflects the result of the last Save, not the current field
                                // contents.
                                Text(
                                    text = stringResource(R.string.password_are_different)
                                )
                            }
                            if(password.value.isEmpty() || confirmPassword.value.isEmpty()) {
                                // Shown live whenever either key field is empty.
                                Text(
                                    text = stringResource(R.string.password_input_is_empty)
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one settings row. The caller's cardModifier goes on the Card, so a clickable there covers
 * the whole row, and modifier goes on the inner Row for padding. The text column takes two thirds
 * of the width and the control slot one third.
 */
@Composable
fun SettingItem(
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
    menuInfo: AppMenuItem,
    controlElement: @Composable () -> Unit,
) {
    // Built on each composition from the theme's cardBackground colour.
    val cardColors = CardDefaults.cardColors(containerColor = cardBackground)
    // RectangleShape gives square corners, so rows separated by the spacer read as a flat list.
    Card(
        modifier = cardModifier,
        shape = RectangleShape,
        colors = cardColors
    ) {
        Row(
            modifier = modifier
        ) {
            // Title above description. The description uses subMenuColor and a smaller style so it
            // reads as secondary text.
            Column(
                modifier = Modifier.weight(2f)
            ) {
                Text(
                    text = menuInfo.title,
                    fontWeight = FontWeight.W500,
                    style = typography.titleMedium,
                )
                Text(
                    text = menuInfo.description,
                    color = subMenuColor,
                    style = typography.titleSmall,
                )
            }
            // Centred vertically and pushed to the end edge, so switches and arrows line up on the
            // right whatever the text height.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The caller decides what goes in this slot. Here it is a SwitchItem or an arrow
                // Icon that has its own click handler.
                controlElement()
            }
        }
    }
    // Vertical padding of 2dp on each side makes this spacer 4dp tall, which forms the gap before
    // the next row in the parent Column.
    Spacer(modifier = Modifier.padding(vertical = 2.dp))
}

/**
 * Wraps AlertDialog with Save and Cancel buttons and scrollable content, and rebuilds that content
 * on rotation. Back press and outside taps are disabled, so in practice the dialog closes only
 * when a button handler clears the caller's open flag. Passing confirmButton = false hides Save.
 * Passing a custom modifier replaces the default navigation-bar and IME insets rather than adding
 * to them.
 */
@Composable
fun SecureDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    title: String,
    confirmButton: Boolean = true,
    modifier: Modifier = Modifier.navigationBarsPadding().imePadding(),
    content: @Composable () -> Unit
) {
    // Read so that the LaunchedEffect below restarts on every orientation change.
    val configuration = LocalConfiguration.current
    // A counter used only as the key for the content block. Any change disposes and recreates the
    // content.
    val refreshInformation = remember { mutableStateOf(0) }
    // Hoisted outside the key block so the effect can reset it, and so it is not recreated when
    // the content is keyed again.
    val scrollState = rememberScrollState()

    // Rebuild the dialog content and scroll back to the top when the orientation changes
    LaunchedEffect(configuration.orientation) {
        // The effect also runs on first composition, so the counter becomes 1 straight away. For
        // example, one rotation takes it to 2, which discards any remember state inside content(),
        // while state that callers hoist, such as the password fields, survives.
        refreshInformation.value++
        scrollState.scrollTo(0)
    }

    // usePlatformDefaultWidth = false lets the dialog grow beyond the platform's default width,
    // limited only by the inset modifier and the 15dp horizontal padding.
    AlertDialog(
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            if(confirmButton) {
                // Save only runs the caller's handler. Whether the dialog closes is up to that
                // handler, which is how failed validation keeps it open.
                TextButton(
                    onClick = {
                        onConfirmation()
                    }
                ) {
                    // The label comes from a shared helper.
                    saveButtonText()
                }
            }
        },
        modifier = modifier.padding(horizontal = 15.dp, vertical = 5.dp),
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                }
            ) {
                // Cancel calls the same handler as a dismiss request, which here just clears the
                // open flag without saving anything.
                cancelButtonText()
            }
        },
        title = {
            Text(title)
        },
        text = {
            key(refreshInformation.value) {
                // Wrapping the content in a scrolling Column keeps tall forms reachable when the
                // IME or landscape layout leaves little height.
                Column(modifier = Modifier.verticalScroll(scrollState)) {
                    content()
                }
            }
        },
        containerColor = Color.White,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
    )
}
