/*
 * Renders HeaderItem under JupiterThemeContent in a Robolectric activity and inspects the unmerged
 * Compose semantics tree. The header node is found by its test tag and must carry the Heading
 * property. The title string may sit on any node, so the text from all nodes is gathered before it
 * is checked.
 */
package app.history.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.AppTheme
import app.theme2.JupiterThemeContent
import com.selvozo.crow.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The history screen's header is its title, marked as a heading. */
@RunWith(RobolectricTestRunner::class)
class HeaderItemTest {

    /**
     * Searches the views depth first for the Compose root that exposes the semantics owner,
     * returning null when the tree has none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun showsHistoryTitleAsHeading() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // All four theme arguments are null or false; the AppTheme object is passed to the
            // header directly.
            JupiterThemeContent(null, null, null, false) { HeaderItem(AppTheme) }
        }
        // Lets the first composition finish before any semantics are read.
        ShadowLooper.idleMainLooper()

        // Unmerged, so each node's own properties are checked rather than ones merged up from its
        // children.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // first throws when no node has the tag, so a missing header fails here.
        val header = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "History.Screen.Header" }
        assertEquals(true, header.config.contains(SemanticsProperties.Heading))
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(true, texts.contains(activity.getString(R.string.history_title)))
    }
}
