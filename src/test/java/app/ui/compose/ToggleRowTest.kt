/*
 * Renders a single toggle row that is enabled and not loading, invokes its only click action, and
 * checks that the new checked value reaches the callback. The merged semantics tree is used, so
 * the row and its parts are read as the clickable nodes they merge into.
 */
package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Tapping the toggle of a row that is not loading hands on the new checked value. */
@RunWith(RobolectricTestRunner::class)
class ToggleRowTest {

    /**
     * Returns the first Compose root found depth first below this view, or null.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun tapTurnsTheToggleOn() {
        val changes = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // Enabled and not loading are the conditions under which a tap is expected to pass
                // on the new value; it starts unchecked.
                ToggleRow(checked = false, onCheckedChange = { changes += it }, modifier = Modifier, enabled = true, loading = false)
            }
        }
        ShadowLooper.idleMainLooper()

        // With merging on, the clickable descendants are folded into their clickable ancestor, so
        // a single clickable node is expected.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // single throws if there is not exactly one clickable node, so an extra or missing
        // clickable node also fails the test.
        nodes.single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Starting from false, one tap must report exactly one change, to true.
        assertEquals(listOf(true), changes)
    }
}
