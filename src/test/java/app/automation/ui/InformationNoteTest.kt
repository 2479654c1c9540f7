/*
 * Renders InformationNote inside a LazyColumn in a plain ComponentActivity, finds the Compose root
 * view under the window's decor view, and collects every text in its unmerged semantics tree. The
 * note must contribute exactly one text, equal to the automation_information string.
 */
package app.automation.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.AppTheme
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The automation list's information note is the design's information message with the list's text. */
@RunWith(RobolectricTestRunner::class)
class InformationNoteTest {

    /**
     * Depth-first search of the view tree for the first view that implements ViewRootForTest;
     * returns null when no such view exists.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun showsAutomationInformation() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                LazyColumn { item { InformationNote(AppTheme) } }
            }
        }
        // Runs the composition posted to the main looper, so the semantics tree exists before it
        // is read.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView.composeRoot()!!
        // With mergingEnabled = false each node is kept separate, so the list holds one entry per
        // text; trim drops surrounding whitespace before the comparison.
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text.trim() }
        assertEquals(listOf(activity.getString(com.selvozo.crow.R.string.automation_information)), texts)
    }
}
