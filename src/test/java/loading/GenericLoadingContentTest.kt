package loading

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
import com.selvozo.crow.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The loading page shows the step's title and subtitle under its spinner. */
@RunWith(RobolectricTestRunner::class)
class GenericLoadingContentTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun showsTitleAndSubtitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                GenericLoadingContent(Modifier, R.string.access_panel, R.string.authenticate_user)
            }
        }
        ShadowLooper.idleMainLooper()
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        fun textOf(tag: String) = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsProperties.Text].joinToString { it.text }
        assertEquals("Access panel", textOf("GenericLoadingContent-Heading"))
        assertEquals("Authenticate user", textOf("GenericLoadingContent-Subtitle"))
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "GenericLoadingContent-Spinner" }
    }
}
