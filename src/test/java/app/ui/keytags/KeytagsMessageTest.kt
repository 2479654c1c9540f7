/*
 * Renders the key tags message in the dark theme, checks that its two texts appear, then clicks
 * the node that carries the button label and counts the action calls. The merged tree is used, so
 * the button's label ends up on the same node as the button's click action.
 */
package app.ui.keytags

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.R
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The key tags message shows its texts and runs the action of its outlined button. */
@RunWith(RobolectricTestRunner::class)
class KeytagsMessageTest {

    /**
     * Returns the first Compose root found depth first below this view, or null.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun buttonRunsTheAction() {
        // Counts how many times the trailing action lambda runs.
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = true) {
                // By position: tint colour, icon, two message texts and the button label, then two
                // nulls; the trailing lambda is the button action.
                KeytagsMessage(Color.Gray, R.drawable.ic_keytag, "No key tags", "Pair one", "Pair key tag", null, null) { clicks++ }
            }
        }
        ShadowLooper.idleMainLooper()
        // With merging on, the label text is folded into the clickable button node, which is what
        // allows the lookup by text below.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The message lists all the texts found, so a failure shows what was rendered.
        assertTrue(texts.toString(), "No key tags" in texts && "Pair one" in texts)
        // The first node whose text parts include the label is clicked; it must also carry
        // OnClick, or the config lookup throws.
        nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Pair key tag" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // One click must run the action exactly once.
        assertEquals(1, clicks)
    }
}
