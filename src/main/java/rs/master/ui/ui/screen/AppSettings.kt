/*
 * Builds the app-settings screen: a password-lock row, an encrypt-settings switch, and rows that
 * export or import the settings file. The screen reads the view model's flows with collectAsState
 * and writes changes back through the view model's setters. Each dialog is shown while a
 * remembered local flag is true and closes by setting that flag back to false.
 * ControlSettingDialog is a small folder browser that starts at a given directory, steps into
 * subfolders or back up one level, and passes the chosen folder path, a slash and a file name to
 * its callback. Export and import both go through AppSettingParser built on
 * App.preferencesManager.
 */
package rs.master.ui.ui.screen

import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.io.File
import rs.device.configurator.App
import rs.device.configurator.ui.viewmodel.UIViewModel
import rs.device.configurator.utils.AppSettingParser
import rs.master.ui.ROOT_DIR
import rs.master.ui.DEFAULT_EXPORT_FILE_NAME
import rs.master.ui.model.AppMenuItem
import rs.master.ui.ui.components.SwitchItem
import rs.master.ui.ui.components.TextFieldItem
import rs.master.ui.ui.theme.FilePickerActiveFolderColor
import rs.master.ui.ui.theme.PrimaryThemeColor
import rs.master.ui.ui.theme.WarningColor
import rs.master.ui.ui.theme.Typography
import rs.master.ui.utils.DateConverter
import rs.master.ui.utils.FileSizeConverter
import rs.master.ui.utils.FileSizeName
import rs.master.ui.R

/**
 * Applies the scaffold's inner padding before verticalScroll, so the padding stays fixed around
 * the scrolling area instead of scrolling with the rows.
 */
@Composable
fun AppSettings(viewModel: UIViewModel, innerPaddingValues: PaddingValues) {
    // Every row, icon and switch tap below fires a LongPress haptic.
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    // Remembered so the scroll position survives recompositions of this screen.
    val mainScrollState = rememberScrollState()
    Column(modifier = Modifier
        .padding(innerPaddingValues)
        .verticalScroll(mainScrollState)) {

        Column {
            // Lock by password menu item
            run {
                // collectAsState recomposes the screen whenever the view model emits a new lock
                // flag, password or encrypt flag.
                val lockAppByPassState by viewModel.lockAppByPass.collectAsState()
                val lockAppPasswordState by viewModel.lockAppPassword.collectAsState()
                val cryptAppSettingState by viewModel.cryptAppSetting.collectAsState()
                // Local flag for the password dialog; the row and its arrow icon both set it to
                // true.
                val lockAppClicked = remember { mutableStateOf(false) }
                SettingItem(
                    Modifier.padding(horizontal = 25.dp, vertical = 15.dp),
                    Modifier.clickable {
                        lockAppClicked.value = true
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    AppMenuItem(
                        stringResource(R.string.lock_app_by_pass_label),
                        stringResource(R.string.lock_app_by_pass_description),
                        lockAppByPassState
                    )
                ) {
                    // The arrow is tinted with the primary colour while locking is on and black
                    // while it is off, and it opens the dialog like the row does.
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        "menu",
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                lockAppClicked.value = true
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            },
                        tint = when (lockAppByPassState) {
                            true -> PrimaryThemeColor
                            else -> Color.Black
                        }
                    )
                }
                // The remembered values below exist only while this branch is composed, so each
                // time the dialog opens they start again from the stored password and lock flag.
                if (lockAppClicked.value) {
                    // Both fields start with the stored password, so with nothing typed they match
                    // and samePassword starts true.
                    val password = remember { mutableStateOf(lockAppPasswordState) }
                    val passwordRepeated = remember { mutableStateOf(lockAppPasswordState) }
                    // Worked out once when the dialog opens and again only on confirm. For
                    // example, typing "abc" and "abd" and confirming sets it to false and keeps
                    // the dialog open with the mismatch message.
                    val samePassword = remember { mutableStateOf(password.value == passwordRepeated.value) }
                    // Draft switch value; the view model sees it only when the dialog is
                    // confirmed.
                    val lockAppState = remember { mutableStateOf(lockAppByPassState) }

                    val sh = LocalConfiguration.current.screenHeightDp.dp
                    // imePadding adds padding for the on-screen keyboard's insets; this modifier
                    // is passed to the dialog.
                    val modifier = Modifier.imePadding()

                    // Dismissing only hides the dialog, so the draft switch and password edits are
                    // dropped without reaching the view model.
                    SecureDialog(
                        title = stringResource(R.string.lock_app_by_pass_label),
                        modifier = modifier,
                        onDismissRequest = { lockAppClicked.value = false },
                        onConfirmation = {
                            if (lockAppState.value) {
                                // Compares the two fields again at confirm time, which is what
                                // shows or hides the mismatch message.
                                samePassword.value = password.value == passwordRepeated.value

                                // The password is saved and locking switched on only when both
                                // fields match and are non-empty. Otherwise the dialog stays open
                                // and its messages explain why.
                                if (
                                    samePassword.value &&
                                    password.value.isNotEmpty() &&
                                    password.value.isNotEmpty() &&
                                    passwordRepeated.value.isNotEmpty()
                                ) {
                                    // The password is written before the lock flag is set, so the
                                    // flag turns on only after a password has been stored.
                                    viewModel.setAppLockPassword(password.value)
                                    lockAppClicked.value = false
                                    viewModel.setAppLockByPassword(lockAppState.value)
                                }
                            } else {
                                // Turning the lock off skips every password check and leaves the
                                // stored password unchanged; only the flag is updated.
                                lockAppClicked.value = false
                                viewModel.setAppLockByPassword(lockAppState.value)
                            }
                        },
                        content = {
                            Row {
                                // Description and switch share the row at a 2:1 weight ratio.
                                Text(
                                    text = stringResource(R.string.lock_app_by_pass_description),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(2f)
                                        .padding(bottom = 4.dp),
                                    color = Color.Black,
                                    textAlign = TextAlign.Start
                                )
                                // The switch changes only the draft value, which also enables or
                                // disables both password fields.
                                SwitchItem(
                                    modifier = Modifier.weight(1f),
                                    checked = lockAppState.value,
                                    onCheckedChange = { lockAppState.value = it }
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
                                enabled = lockAppState.value,
                                isPassword = true,
                                defaultText = password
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
                                enabled = lockAppState.value,
                                isPassword = true,
                                defaultText = passwordRepeated
                            )

                            if (!samePassword.value) {
                                // Depends on samePassword, which changes only on open and on
                                // confirm, so this message does not clear while the user is
                                // typing.
                                Text(
                                    stringResource(R.string.password_are_different)
                                )
                            }

                            if (
                                password.value.isEmpty() || passwordRepeated.value.isEmpty()
                            ) {
                                // This check reads the field states directly rather than a value
                                // set on confirm, so it follows their current text on each
                                // recomposition.
                                Text(
                                    stringResource(R.string.password_input_is_empty)
                                )
                            }
                        }
                    )
                }

                // Crypt app setting menu item
                SettingItem(
                    Modifier.padding(horizontal = 25.dp, vertical = 15.dp),
                    Modifier.clickable {
                        // The encrypt setting has no dialog: a row tap flips the current value
                        // straight in the view model.
                        viewModel.setCryptAppSetting(!cryptAppSettingState)
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    AppMenuItem(
                        stringResource(R.string.crypt_app_by_pass_label),
                        stringResource(R.string.crypt_app_by_pass_description),
                        cryptAppSettingState,
                    )
                ) {
                    // The switch passes its new checked value directly to the view model.
                    SwitchItem(
                        checked = cryptAppSettingState,
                        onCheckedChange = {
                            viewModel.setCryptAppSetting(it)
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        }
                    )
                }

                // Save app setting menu item
                val isSaveSetting = remember { mutableStateOf(false) }
                SettingItem(
                    Modifier.padding(horizontal = 25.dp, vertical = 15.dp),
                    Modifier.clickable {
                        // Opens the export dialog; the same flag also goes into the menu item.
                        isSaveSetting.value = true
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    AppMenuItem(
                        stringResource(R.string.save_app_setting_label),
                        stringResource(R.string.save_app_setting_description),
                        isSaveSetting.value
                    )
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        "menu",
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                isSaveSetting.value = true
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            },
                    )
                }
                // Both the export and import dialogs start browsing from this directory.
                val rootDir = ROOT_DIR
                if (isSaveSetting.value) {
                    // Save mode shows the confirm button and the file-name field. The shared flag
                    // lets the dialog close itself when dismissed.
                    ControlSettingDialog(
                        isSave = true,
                        file = rootDir,
                        state = isSaveSetting,
                        onConfirmation = {
                            if (it.isNotEmpty()) {
                                // The callback string is built by ControlSettingDialog as folder
                                // path, slash and file name.
                                val file = java.io.File(it)
                                // Writes the view model's current settings to the absolute path
                                // through a parser built on the app's preferences manager.
                                val parser = AppSettingParser(App.preferencesManager)
                                parser.exportConfiguratorSettings(file.absolutePath, viewModel)

                                val text = context.resources.getString(R.string.file_save_path_label)
                                // Formats the saved path into the localized confirmation text with
                                // String.format.
                                val textFormatted = java.lang.String.format(text, file.path)
                                Toast.makeText(
                                    context,
                                    textFormatted,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Closes the dialog only after the export call returns and the
                                // toast is shown.
                                isSaveSetting.value = false
                            }
                        }
                    )
                }

                // Load app setting menu item
                val isLoadSetting = remember { mutableStateOf(false) }
                // Built once and reused as the load row's click modifier.
                val loadClick = Modifier.clickable {
                    isLoadSetting.value = true
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                }
                SettingItem(
                    Modifier.padding(horizontal = 25.dp, vertical = 15.dp),
                    loadClick,
                    AppMenuItem(
                        stringResource(R.string.load_app_setting_label),
                        stringResource(R.string.load_app_setting_description),
                        isLoadSetting.value
                    )
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        "menu",
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                isLoadSetting.value = true
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            },
                    )
                }
                if (isLoadSetting.value) {
                    // In load mode there is no confirm button; tapping a file in the listing
                    // confirms straight away with its path.
                    ControlSettingDialog(
                        isSave = false,
                        file = rootDir,
                        state = isLoadSetting,
                        onConfirmation = {
                            val file = java.io.File(it)
                            if (file.exists()) {
                                val parser = AppSettingParser(App.preferencesManager)
                                // Reads the chosen file and applies its settings through the view
                                // model.
                                parser.importConfiguratorSettings(file.absolutePath, viewModel)

                                val text = context.resources.getString(R.string.file_uploaded)
                                Toast.makeText(
                                    context,
                                    "$text",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Closes the load dialog after the import and toast.
                                isLoadSetting.value = false
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Browses folders for a settings file. `state` is the caller's visibility flag, which dismissal
 * sets to false; closing after a successful confirm is up to the caller's onConfirmation.
 */
@Composable
fun ControlSettingDialog(
    isSave: Boolean,
    file: File,
    state: MutableState<Boolean>,
    onConfirmation: (String) -> Unit
) {
    // Starts as the default export name and is replaced when a file is tapped or the name field is
    // edited.
    val fileNameState = remember { mutableStateOf(DEFAULT_EXPORT_FILE_NAME) }
    // Current folder of the browser. Navigation replaces it, and it resets to `file` each time the
    // dialog is composed again.
    val path = remember { mutableStateOf(file) }

    // The title follows the mode, and only save mode asks the dialog for a confirm button.
    SecureDialog(
        title = when (isSave) {
            true -> stringResource(R.string.save_app_setting_label)
            else -> stringResource(R.string.load_app_setting_label)
        },
        confirmButton = isSave,
        onDismissRequest = { state.value = false },
        onConfirmation = { onConfirmation(path.value.path + "/" + fileNameState.value) },
        content = {
            if (!path.value.canRead()) {
                // An unreadable folder shows this warning row instead of the listing, so listFiles
                // below runs only for a folder that canRead reports as readable.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        Icons.Default.Warning,
                        contentDescription = "warn",
                        modifier = Modifier
                            .padding(20.dp)
                            .size(50.dp),
                        tint = WarningColor
                    )
                    Text(
                        text = stringResource(R.string.can_write_external_storage_error_message),
                        style = Typography.labelLarge
                    )
                }
            } else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Folder path view
                    Row(
                        modifier = Modifier.padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // At the start directory the breadcrumb is just the device model name.
                        if (path.value == ROOT_DIR) {
                            Text(
                                text = Build.MODEL,
                                color = FilePickerActiveFolderColor
                            )
                        } else {
                            // Deeper folders show parent name, arrow and current name. A parent
                            // named "0", or no parent, is shown as the device model, so a folder
                            // whose parent is "0" reads as model > folder name.
                            Text(
                                text = if (path.value.parentFile?.name == "0") {
                                    Build.MODEL
                                } else {
                                    path.value.parentFile?.name ?: Build.MODEL
                                },
                                modifier = Modifier.clickable {
                                    // Tapping the parent label moves up one level, falling back to
                                    // ROOT_DIR when there is no parent file.
                                    if (path != ROOT_DIR) {
                                        path.value = path.value.parentFile ?: ROOT_DIR
                                    }
                                }
                            )
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "")
                            Text(
                                text = path.value.name,
                                color = FilePickerActiveFolderColor
                            )
                        }
                    }

                    // The listing keeps a minimum width of 100dp even when the folder is empty.
                    Column(
                        modifier = Modifier.defaultMinSize(minWidth = 100.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // File.listFiles returns null for a path that is not a directory or on an
                        // I/O error, and then nothing is listed. The list is read again on every
                        // recomposition.
                        val files = path.value.listFiles()
                        files?.let {
                            // Sorts in place by name with String ordering, which is
                            // case-sensitive, so "B.txt" comes before "a.txt".
                            if (files.size > 1) {
                                files.sortBy { it.name }
                            }
                        }
                        val dividerModifier = Modifier.padding(
                            start = 50.dp,
                            top = 5.dp,
                            end = 0.dp,
                            bottom = 5.dp
                        )
                        val iconModifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 0.dp
                        )
                        // Each entry is a full-width clickable row followed by an indented
                        // divider.
                        files?.forEach { file ->
                            Row(
                                modifier = Modifier
                                    .clickable {
                                        // A directory tap moves into that folder by joining the
                                        // current folder with the entry's name.
                                        if (file.isDirectory) {
                                            path.value = java.io.File(path.value, file.name)
                                        } else {
                                            // A file tap copies its name into the name field. In
                                            // save mode that only picks the target name; in load
                                            // mode it also confirms at once with folder, slash and
                                            // name.
                                            fileNameState.value = file.name
                                            if (!isSave) {
                                                onConfirmation(path.value.path + "/" + fileNameState.value)
                                            }
                                        }
                                    }
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Picks the folder or file drawable by entry type.
                                Icon(
                                    painterResource(if (file.isDirectory) R.drawable.fodler else R.drawable.file),
                                    "",
                                    modifier = iconModifier.size(40.dp)
                                )

                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        file.name,
                                        color = Color.Unspecified,
                                        style = Typography.titleMedium
                                    )
                                    Row {
                                        // Date, size and extension appear only for files;
                                        // directories show just their name.
                                        if (!file.isDirectory) {
                                            // Last-modified time, formatted with the
                                            // day-and-short-month pattern "d MMM".
                                            val dateText = with(DateConverter) {
                                                file.lastModified().toStringDate("d MMM") }
                                            // Converts the byte length into a size value plus a
                                            // unit type, which picks the label below.
                                            val dataConverter = with(FileSizeConverter) {
                                                file.length().fileSizeToName() }

                                            // Maps the unit type to its localized suffix; NULL and
                                            // any unlisted type fall back to the bytes label.
                                            val dataConverterText = when (dataConverter.type) {
                                                FileSizeName.NULL -> "${dataConverter.size} ${stringResource(R.string.bytes_label)}"
                                                FileSizeName.BYTES -> "${dataConverter.size} ${stringResource(R.string.bytes_label)}"
                                                FileSizeName.K_BYTES -> "${dataConverter.size} ${stringResource(R.string.k_bytes_label)}"
                                                FileSizeName.M_BYTES -> "${dataConverter.size} ${stringResource(R.string.m_bytes_label)}"
                                                FileSizeName.G_BYTES -> "${dataConverter.size} ${stringResource(R.string.g_bytes_label)}"
                                                FileSizeName.T_BYTES -> "${dataConverter.size} ${stringResource(R.string.t_bytes_label)}"
                                                else ->  "${dataConverter.size} ${stringResource(R.string.bytes_label)}" }

                                            Text(text = "$dateText, ", style = Typography.labelSmall)
                                            Text(text = "$dataConverterText, ", style = Typography.labelSmall)
                                            // Kotlin's File.extension is the text after the last
                                            // dot, or empty if there is none, so "settings.json"
                                            // shows "JSON".
                                            Text(
                                                text = "${stringResource(R.string.file_picker_extension_label)} ${file.extension.uppercase()}",
                                                style = Typography.labelSmall
                                            )
                                        }
                                    }
                                }
                            }
                            HorizontalDivider(
                                modifier = dividerModifier
                            )
                        }
                    }
                    // Only save mode shows the editable name field. It shares fileNameState with
                    // file taps, and confirm joins the folder path, a slash and this name.
                    if (isSave) {
                        Column(
                            modifier = Modifier.padding(vertical = 10.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            TextFieldItem(
                                enabled = true,
                                defaultText = fileNameState
                            )
                        }
                    }
                }
            }
        }
    )
}
