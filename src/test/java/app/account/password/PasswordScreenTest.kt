/*
 * Renders PasswordScreen in the Idle state inside a Robolectric activity and checks it through
 * Compose semantics. composeRoot finds the Compose root in the view tree, and all unmerged nodes
 * are read. Their texts must include the user name that was passed in. Clicking the node tagged
 * AccountPassword.Send must call onAction exactly once. The main looper is idled first, so
 * composition has run before the nodes are read.
 */
package app.account.password

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.account.AccountPasswordChangeState
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The change password page names the signed-in user and its button asks for the mail. */
@RunWith(RobolectricTestRunner::class)
class PasswordScreenTest {

    /**
     * Depth-first search: returns this view if it is a Compose root, else the first one among its
     * children, or null when there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun sendButtonAsksForTheMail() {
        // Counts every onAction call, whatever action is passed.
        var asked = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                PasswordScreen(AccountPasswordChangeState.Idle, "anna@example.com", onAction = { asked++ })
            }
        }
        ShadowLooper.idleMainLooper()

        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // Flattens the texts of all nodes; a node without Text adds nothing because of orEmpty.
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The text list is the failure message, so a miss shows every text found; the name may be
        // part of a longer text.
        assertTrue(texts.toString(), texts.any { "anna@example.com" in it })
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "AccountPassword.Send" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // One click must give exactly one action, so a second call also fails the test.
        assertEquals(1, asked)
    }
}
