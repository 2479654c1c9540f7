/*
 * Renders a badge row with more badges than it may show, then reads every text in the semantics
 * tree in order to check how the row is cut. It follows the same setup as the other Compose tests:
 * build the activity, set content inside the theme wrapper, drain the main looper, then find the
 * Compose root and read its unmerged nodes.
 */
package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A badge row with more badges than room shows the first ones and a "+N" badge for the rest. */
@RunWith(RobolectricTestRunner::class)
class IconBadgeRowTest {

    /**
     * Returns the first Compose root found depth first below this view, or null.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Worked case: seven badges and maxCount 5 give four real badges and one overflow badge,
     * because one of the five slots goes to "+N" and N is 7 − 4 = 3.
     */
    @Test fun sevenBadgesWithRoomForFiveShowFourAndPlusThree() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // All seven badges are identical and have no icon, so each visible one renders the same
        // text.
        val badges = List(7) { SensorIconSpec(iconId = null, style = JupiterIconBadgeStyle.Note) }
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                IconBadgeRow(badges = badges, modifier = Modifier, maxCount = 5)
            }
        }
        ShadowLooper.idleMainLooper()

        // Every node's text parts are flattened into one list in tree order, so the order of the
        // badges and the overflow badge is also checked.
        val texts = activity.window.decorView.composeRoot()!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // A badge without an icon shows "?" in its place.
        assertEquals(listOf("?", "?", "?", "?", "+3"), texts)
    }
}
