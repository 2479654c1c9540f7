/*
 * Puts a single toggle item into an item column, checks that its title is shown, then clicks the
 * row by its test tag and checks what the toggle callback received. The changes list records each
 * value passed to onChecked, so the final assertion checks both how many calls there were and
 * their values.
 */
package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A toggle row of an item column shows its title, and a tap on the row flips it on. */
@RunWith(RobolectricTestRunner::class)
class ListItemTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Reads the unmerged semantics nodes again on each call, so each use sees the current tree.
     */
    private fun ComponentActivity.nodes(): List<SemanticsNode> =
        window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    @Test fun tappingToggleRowTurnsItOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Records every value passed to onChecked, in order.
        val changes = mutableListOf<Boolean>()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                ItemColumn(
                    items = persistentListOf(
                        ListItem.Toggle(title = "Chime", checked = false, onChecked = { changes += it }),
                    ),
                )
            }
        }
        ShadowLooper.idleMainLooper()

        val texts = activity.nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The message shows all the texts found, so a failure shows what was rendered.
        assertTrue(texts.toString(), "Chime" in texts)
        // The row is found by its test tag in the unmerged tree; first throws if no node carries
        // that tag.
        val row = activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "ListItem.Toggle" }
        // Invoking OnClick calls the row's click action directly; the !! fails the test if the
        // action is null.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one change is expected, and its value must be true.
        assertEquals(listOf(true), changes)
    }
}
