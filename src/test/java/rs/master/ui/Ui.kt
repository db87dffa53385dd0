package rs.master.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rs.device.configurator.App
import rs.master.ui.ui.activity.MainActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives the Compose screens of an activity (and its dialogs) through their semantics. */
class Ui(private val activity: Activity) {

    companion object {
        /** Opens the main screen with the licence accepted. */
        fun startMain(): ActivityController<MainActivity> {
            App.preferencesManager.setLicenseState(true)
            return Robolectric.buildActivity(MainActivity::class.java).setup()
        }
    }

    /** Lets the main looper run frames for [millis] of clock time. */
    fun settle(millis: Long = 500): Ui {
        repeat((millis / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        return this
    }

    /** Semantics nodes of the shown dialogs (latest first), then of the activity. */
    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().forEach { walk(it.window!!.decorView) }
        walk(activity.window.decorView)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText))).map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun shows(text: String) = texts().any { it.contains(text) }

    /** Clicks the [occurrence]th clickable element showing [text] (or holding an element that does). */
    fun tap(text: String, occurrence: Int = 0): Ui {
        val matching = nodes().filter { node -> node.texts().any { it == text } }
        var target = matching.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.getOrNull(occurrence)
            ?: matching.getOrNull(occurrence)
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        assertNotNull("nothing to tap named \"$text\" in ${texts()}", target)
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        return settle()
    }

    /** Switches, in screen order (dialogs first). */
    fun switches(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    fun switchStates(): List<Boolean> = switches().map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    fun toggle(index: Int): Ui {
        switches()[index].config[SemanticsActions.OnClick].action!!.invoke()
        return settle()
    }

    /** Text fields, in screen order (dialogs first). */
    fun fields(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    fun type(index: Int, text: String): Ui {
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        return settle()
    }
}
