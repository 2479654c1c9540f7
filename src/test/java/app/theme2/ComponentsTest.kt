/*
 * Composes a JupiterCard holding a Tag and a JupiterButton inside the theme, then reads the
 * semantics tree of the activity. The tag is found by "Tag.SUCCESS", a test tag this test never
 * sets, so it must come from the tag's type. The button is found by the test tag given here. Its
 * click action is run directly and counted.
 */
package app.theme2

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.compose.JupiterButton
import app.ui.compose.JupiterCard
import app.ui.compose.Tag
import com.selvozo.jupiter.component.JupiterCardColorStyle
import com.selvozo.jupiter.component.JupiterTagType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A card holding a tag and a button: the tag shows its text under its type's tag, the button runs its action. */
@RunWith(RobolectricTestRunner::class)
class ComponentsTest {

    /**
     * Depth-first search for the first ViewRootForTest under this view, or null when there is
     * none; the test fails on !! in that case.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun cardWithTagAndButton() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                JupiterCard(style = JupiterCardColorStyle.Outlined) {
                    Tag("New", JupiterTagType.SUCCESS)
                    JupiterButton(onClick = { clicks++ }, modifier = Modifier.testTag("Card.Button")) { Text("Go") }
                }
            }
        }
        // Runs pending composition and layout so the nodes are present when they are read.
        ShadowLooper.idleMainLooper()
        // Unmerged nodes keep the tag's text on the node that carries its test tag.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // first throws when no node has the tag, which fails the test.
        fun node(tag: String) = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // The node's text parts are joined with the default ", " separator; a single part "New" is
        // expected.
        assertEquals("New", node("Tag.SUCCESS").config[SemanticsProperties.Text].joinToString { it.text })
        node("Card.Button").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }
}
