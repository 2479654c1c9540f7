/*
 * Composes a ClickableText inside the theme and finds it by its test tag in the unmerged semantics
 * tree. The test checks the label, that exactly one span style underlines it, and that running the
 * click action counts one tap.
 */
package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A clickable text shows its label underlined, and a tap on it runs its action. */
@RunWith(RobolectricTestRunner::class)
class ClickableTextTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun tapRunsTheAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var taps = 0
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // The two null arguments are passed by position; the trailing lambda counts taps.
                ClickableText("Version 1.0", Modifier.testTag("Version"), null, null) { taps++ }
            }
        }
        // Runs pending composition so the node exists before the lookup.
        ShadowLooper.idleMainLooper()

        val node = activity.window.decorView.composeRoot()!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "Version" }
        // single fails if the node holds more than one text entry.
        val text = node.config[SemanticsProperties.Text].single()
        assertEquals("Version 1.0", text.text)
        // spanStyles holds one styled range; single() fails if the label has none or more than
        // one.
        assertEquals(TextDecoration.Underline, text.spanStyles.single().item.textDecoration)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, taps)
    }
}
