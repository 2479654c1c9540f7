/*
 * Renders the deleted-account content in a Robolectric activity and checks it through Compose
 * semantics rather than a Compose test rule. composeRoot walks the view tree to the Compose root,
 * and the test reads every unmerged semantics node. It finds the thanks text and the Done button
 * by their test tags, then clicks Done through its OnClick action. The main looper is idled after
 * setContent so that composition has run before any node is read.
 */
package account.deleted

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After the account is deleted the page thanks the user in the brand's name, and Done closes it. */
@RunWith(RobolectricTestRunner::class)
class DeletedAccountScreenTest {

    /**
     * Depth-first search: returns this view if it is a Compose root, else the first root found
     * among its children in order, or null for a leaf with none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun doneClosesThePage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) { DeletedAccountContent("Crow") }
        }
        ShadowLooper.idleMainLooper()

        // With merging off, text and tags are read from the node that holds them rather than
        // folded into a parent; the !! fails the test if no Compose root was found.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val thanks = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "Account.Deleted.Screen.ThanksMessage" }
        // joinToString joins all text parts, so the brand name may sit in any one of them.
        assertTrue(thanks.config[SemanticsProperties.Text].joinToString { it.text }.contains("Crow"))
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "Account.Deleted.Screen.DoneButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }
}
