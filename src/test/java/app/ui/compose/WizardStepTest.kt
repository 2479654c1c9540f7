/*
 * Renders a wizard step with a title and no next label, finds its two clickable nodes, tells them
 * apart by the "Next" text, and clicks next and then close. The calls list records the callbacks
 * in the order they fire, so the assertion checks that each click reached the right handler.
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A wizard step shows its title and the default "Next" label; next goes on, the close icon cancels. */
@RunWith(RobolectricTestRunner::class)
class WizardStepTest {

    /**
     * Returns the first Compose root found depth first below this view, or null.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Gathers the texts of this node and its direct children; in the unmerged tree a button's
     * label can sit on a child node instead of on the clickable node itself.
     */
    private fun SemanticsNode.texts(): List<String> =
        (listOf(this) + children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test fun nextGoesOnAndCloseCancels() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // No next label is passed, so the "Next" text the test looks for has to be the
                // default.
                WizardStep(title = "New rule", onCancel = { calls += "cancel" }, onNext = { calls += "next" },
                    showBack = true, showNext = true)
            }
        }
        ShadowLooper.idleMainLooper()

        val clickable = activity.window.decorView.composeRoot()!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .filter { SemanticsActions.OnClick in it.config }
        // Exactly two clickable nodes are expected even with showBack = true; a third clickable
        // node would fail the test here.
        assertEquals(2, clickable.size)
        // single also fails if both clickable nodes carry the "Next" text, or if neither does.
        val next = clickable.single { "Next" in it.texts() }
        // With only two clickable nodes, the one that is not next must be the close icon.
        val close = clickable.single { it != next }
        // Next is clicked first and close second, so the expected list is in that order.
        next.config[SemanticsActions.OnClick].action!!.invoke()
        close.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("next", "cancel"), calls)
    }
}
