/*
 * Shows a 250-character information message, checks that it starts cut short with an expand link,
 * taps the link, and checks that the full text with a collapse link replaces it. The Compose root
 * is found once, and texts() reads the semantics tree again on each call so that it sees the
 * recomposed state after the tap.
 */
package app.ui.compose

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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A long information message starts cut after 200 characters; tapping "Show more" shows all of it. */
@RunWith(RobolectricTestRunner::class)
class InformationMessageTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun longMessageExpandsOnTap() {
        com.selvozo.crow.start.GraphInTestSupport.freshCompose()
        // 250 characters is above the 200 at which the message is cut, so it starts collapsed.
        val message = "a".repeat(250)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) { ShowSingleMessage(message) }
        }
        ShadowLooper.idleMainLooper()
        // Found once; the same root serves before and after the tap.
        val root = activity.window.decorView.composeRoot()!!
        // A local function, so each call reads the current tree rather than a snapshot.
        fun texts() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        // The cut text, the ellipsis and the link label form one text node: the first 200
        // characters, then "… Show more ".
        assertEquals(listOf("a".repeat(200) + "… Show more "), texts())
        // The expander is taken as the last clickable node in tree order; its OnClick action is
        // invoked directly, with no touch input.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The tap changes state, and the recomposition that shows it only runs once the looper is
        // drained again.
        ShadowLooper.idleMainLooper()
        // Expanded, the node holds all 250 characters followed by " Hide ".
        assertEquals(listOf("$message Hide "), texts())
    }
}
