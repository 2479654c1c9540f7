/*
 * Renders a header inside a Robolectric activity and checks which tagged texts it produces.
 * tagsToTexts builds a fresh activity on each call and sets the header as content inside the theme
 * wrapper. It drains the main looper so composition runs, finds the Compose root under the decor
 * view, and turns its unmerged semantics nodes into a map from test tag to text. The test compares
 * that map once with a subtitle and once with a null subtitle.
 */
package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A header shows its title, then its subtitle and description when given, and nothing for those left out. */
@RunWith(RobolectricTestRunner::class)
class HeaderTest {

    /**
     * Searches the view tree depth first and returns the first view that is a Compose root, or
     * null if there is none; the activity's content sits somewhere below the decor view, not at
     * it.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    private fun tagsToTexts(subtitle: String?): Map<String, String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                showHeader(title = "Door locks", subtitle = subtitle, description = "Locks of the house")
            }
        }
        // Composition only runs once the main looper is drained; before that the semantics tree
        // would be empty.
        ShadowLooper.idleMainLooper()
        // Unmerged nodes are read so that each tagged child keeps its own tag instead of being
        // folded into a clickable parent; if two nodes share a tag, toMap keeps the later one.
        return activity.window.decorView.composeRoot()!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node ->
                val tag = node.config.getOrNull(SemanticsProperties.TestTag) ?: return@mapNotNull null
                // Untagged nodes are dropped; a node with several text parts has them joined with
                // ", ", and a tagged node with no text maps to "".
                tag to node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
            }.toMap()
    }

    @Test fun showsTheGivenParts() {
        assertEquals(
            mapOf("Header.Title" to "Door locks", "Header.Subtitle" to "2 locked", "Header.Description" to "Locks of the house"),
            tagsToTexts(subtitle = "2 locked"),
        )
        // With a null subtitle, the expected map has no "Header.Subtitle" key at all, rather than
        // that key with empty text.
        assertEquals(
            mapOf("Header.Title" to "Door locks", "Header.Description" to "Locks of the house"),
            tagsToTexts(subtitle = null),
        )
    }
}
