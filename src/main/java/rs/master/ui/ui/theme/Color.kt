package rs.master.ui.ui.theme

import androidx.compose.ui.graphics.Color

val PrimaryThemeColor = Color(0xFF1565C0)
val WarningColor = Color(0xFFF9A825)
val FilePickerActiveFolderColor = Color(0xFF1565C0)
val cardBackground = Color(0xFFFFFFFF)
val subMenuColor = Color(0xFF757575)
val customSwitchActiveBackground = Color(0xFF1565C0)
val customSwitchUncheckedBackground = Color(0xFFBDBDBD)
val floatingButtonContainerColor = Color(0xFF1565C0)
