/*
 * Renders HumidityPage with a loaded state in a Robolectric activity and checks it through the
 * Compose semantics tree. The root is found by walking the window's views, and the merged nodes'
 * texts must include the section, each place and its humidity. Invoking the last click action must
 * then hand the Cellar place to the callback.
 */
package humiditypage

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
import com.selvozo.crow.home.products.humidity.HumidityUiState
import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.PropertyHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The humidity page shows each place of the loaded state with its humidity, and a tapped place is handed on. */
@RunWith(RobolectricTestRunner::class)
class HumidityPageTest {

    /**
     * Depth-first search of the view tree for the first view implementing ViewRootForTest, the
     * Compose host that owns the semantics tree; returns null when there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test
    fun placesShowTheirHumidity() {
        // Humidity values are plain strings; the page is expected to show them with a percent sign
        // appended.
        val bathroom = PlaceHumidityDTO("Bathroom", PlaceKey.UNKNOWN, null, 0, emptyList(), "61")
        val cellar = PlaceHumidityDTO("Cellar", PlaceKey.UNKNOWN, null, 0, emptyList(), "70")
        val state = HumidityUiState.Success(PropertyHumidityDTO(listOf(SectionHumidityDTO("First floor", null, "65", listOf(bathroom, cellar)))))
        val clicked = mutableListOf<PlaceHumidityDTO>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                HumidityPage(state, "+47 000", { clicked += it })
            }
        }
        // Runs the pending composition work before the tree is read.
        ShadowLooper.idleMainLooper()
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.containsAll(listOf("First floor", "Bathroom", "61 %", "Cellar", "70 %")))
        // Assumes Cellar's row is the last clickable node in the merged tree; any clickable
        // element after it would be invoked instead.
        nodes.filter { SemanticsActions.OnClick in it.config }.last().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(cellar), clicked)
    }
}
