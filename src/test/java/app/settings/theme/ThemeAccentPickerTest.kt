/*
 * Composes ThemeAccentPicker in a Robolectric activity with AUTO and BLUE selected, and collects
 * what its two callbacks report. Options are tapped by invoking click actions found in the Compose
 * semantics tree under the window's decor view.
 */
package app.settings.theme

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
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The appearance page: tapping a theme or an accent reports that choice. */
@RunWith(RobolectricTestRunner::class)
class ThemeAccentPickerTest {

    /**
     * Searches the view tree depth-first for the Compose root; returns null if none is attached.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Clicks the first node with the tag by invoking its OnClick action. first throws if no node
     * has the tag, and the !! fails if the action is null.
     */
    private fun List<SemanticsNode>.click(tag: String) =
        first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test fun choicesAreReported() {
        val themes = mutableListOf<ThemeOption>()
        val accents = mutableListOf<AccentOption>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                ThemeAccentPicker(ThemeOption.AUTO, AccentOption.BLUE, onSelect = { themes += it }, onAccentSelect = { accents += it })
            }
        }
        // Runs the first composition so the semantics tree exists before it is read.
        ShadowLooper.idleMainLooper()

        // The node list is read once and reused for both taps, so only the callbacks are checked,
        // not the recomposed selection.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        nodes.click("Theme.Screen.Option.Dark")
        nodes.click("Accent.Screen.Option.RED")
        assertEquals(listOf(ThemeOption.DARK), themes)
        assertEquals(listOf(AccentOption.RED), accents)
    }
}
