/*
 * Composes ConfirmDialog directly, without the theme wrapper. Its content is read from the latest
 * dialog window that Robolectric tracks, not from the activity's decor view. The test checks the
 * four texts and then looks for the confirm button. It finds it as the clickable node whose child
 * carries the confirm label, and a single confirm is expected after its action runs.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The confirm dialog shows its title, message and buttons; its confirm button confirms. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    /**
     * Depth-first search for the first ViewRootForTest under this view, or null; the caller fails
     * on !! when none is found.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun confirmButtonConfirms() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var confirmed = 0
        activity.setContent {
            ConfirmDialog(title = "Remove user?", text = "The user loses access.", confirm = "Remove",
                cancel = "Cancel", onConfirm = { confirmed++ })
        }
        ShadowLooper.idleMainLooper()

        // The dialog draws in its own window, so the compose root is searched under that window's
        // decor view.
        val nodes: List<SemanticsNode> = ShadowDialog.getLatestDialog().window!!.decorView.composeRoot()!!
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.containsAll(listOf("Remove user?", "The user loses access.", "Remove", "Cancel")))
        // In the unmerged tree the label sits on a child of the clickable node. Matching "Remove"
        // on a child picks the confirm button, not the cancel button.
        val confirm = nodes.first { node ->
            SemanticsActions.OnClick in node.config &&
                node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Remove" } == true }
        }
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, confirmed)
    }
}
