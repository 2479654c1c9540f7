/*
 * Builds a SnackbarData by hand that counts dismiss calls and composes ErrorSnackbar with it
 * inside the theme. The test reads the unmerged semantics tree, checks the two test tags and the
 * message text, and runs a click action. A count of one shows the close button reached dismiss.
 */
package app.theme2

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.compose.ErrorSnackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The error snackbar shows the message it is given, and its close button dismisses it. */
@RunWith(RobolectricTestRunner::class)
class SnackbarTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun errorSnackbarShowsMessage() {
        var dismissed = 0
        // actionLabel is null and performAction does nothing, so a click can only be seen through
        // dismiss.
        val data = object : SnackbarData {
            override val visuals = object : SnackbarVisuals {
                override val message = "Could not arm"
                override val actionLabel: String? = null
                // withDismissAction = true asks the snackbar for its close button.
                override val withDismissAction = true
                override val duration = SnackbarDuration.Indefinite
            }
            // Counts calls; the test expects exactly one.
            override fun dismiss() { dismissed++ }
            override fun performAction() {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) { ErrorSnackbar(data) }
        }

        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val tags = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(tags.toString(), "Snackbar.Error" in tags)
        assertTrue(tags.toString(), "Snackbar.Message" in tags)
        assertTrue(texts.toString(), "Could not arm" in texts)
        // The last node in tree order with a click action is taken as the close button.
        nodes.last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, dismissed)
    }
}
