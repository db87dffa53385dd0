package rs.master.ui.model

/** A menu entry of a settings screen: its texts, whether it is on, and the value it shows. */
data class AppMenuItem(
    val title: String,
    val description: String,
    val status: Boolean = false,
    val content: String = ""
)
