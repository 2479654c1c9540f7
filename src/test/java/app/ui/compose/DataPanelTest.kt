/*
 * cards renders DataPanelWithSlot with a header item and two content items and returns the nodes
 * tagged "Card" in tree order. The test compares the cards' positions in the root: on a wide
 * layout they share a row, and in compact mode they stack in a column.
 */
package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import com.selvozo.models.lanredex.PlaceKey
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The place panel puts two cards side by side, or one under the other when the screen is compact. */
@RunWith(RobolectricTestRunner::class)
class DataPanelTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Each call builds a new activity, so the wide and compact layouts do not share state.
     */
    private fun cards(compact: Boolean): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // One header item followed by two content items; the header slot ignores its item and
        // always draws "Ground floor".
        val items = persistentListOf(
            ScreenItem.Header(PlaceKey.UNKNOWN),
            ScreenItem.Content("Kitchen"),
            ScreenItem.Content("Hall"),
        )
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // fillMaxSize gives the panel the window's width, which it needs to lay the cards
                // out side by side.
                DataPanelWithSlot<String>(
                    items = items,
                    header = { Text("Ground floor", Modifier.testTag("Header")) },
                    item = { Text(it.data, Modifier.testTag("Card")) },
                    modifier = Modifier.fillMaxSize(),
                    isCompact = compact,
                )
            }
        }
        ShadowLooper.idleMainLooper()
        return activity.window.decorView.composeRoot()!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "Card" }
    }

    @Test fun cardsShareALineUnlessCompact() {
        val wide = cards(compact = false)
        assertEquals(2, wide.size)
        // Equal y with rising x: Kitchen and Hall sit on one row, Kitchen on the left.
        assertEquals(wide[0].positionInRoot.y, wide[1].positionInRoot.y)
        assertTrue(wide[0].positionInRoot.x < wide[1].positionInRoot.x)

        val compact = cards(compact = true)
        assertEquals(2, compact.size)
        // Rising y with equal x: in compact mode Hall sits under Kitchen.
        assertTrue(compact[0].positionInRoot.y < compact[1].positionInRoot.y)
        assertEquals(compact[0].positionInRoot.x, compact[1].positionInRoot.x)
    }
}
