package app.theme2

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.compose.ErrorSnackbar
import app.ui.compose.SnackbarHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A message shown on the host state comes up as the error snackbar, with its text. */
@RunWith(RobolectricTestRunner::class)
class SnackbarTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun errorSnackbarShowsMessage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = SnackbarHostState()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                SnackbarHost(host, snackbar = { ErrorSnackbar(it) }) {}
                LaunchedEffect(Unit) { host.showSnackbar("Could not arm", duration = SnackbarDuration.Indefinite) }
            }
        }
        repeat(5) { ShadowLooper.idleMainLooper(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val tags = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(tags.toString(), "Snackbar.Error" in tags)
        assertTrue(texts.toString(), "Could not arm" in texts)
    }
}
