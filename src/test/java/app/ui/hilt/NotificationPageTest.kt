/*
 * Renders the announcement page with three recording callbacks, taps the primary, secondary and
 * close controls by test tag, and checks that each tap reached its own callback in order. The taps
 * list holds one label per callback call, so a tap routed to the wrong handler, or a double call,
 * changes the list.
 */
package app.ui.hilt

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.R
import app.theme2.JupiterThemeOptional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The announcement page calls back the action that was tapped: the button, the link or the close button. */
@RunWith(RobolectricTestRunner::class)
class NotificationPageTest {

    /**
     * Returns the first Compose root found depth first below this view, or null.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun tapsReachTheirActions() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // The three string resources and the first image are passed by position; one
                // string fills all three text slots, since the test only checks taps.
                NotificationPage(
                    com.selvozo.crow.R.string.app_name, com.selvozo.crow.R.string.app_name, com.selvozo.crow.R.string.app_name,
                    R.drawable.ic_snackbar_info,
                    primaryAction = { taps += "primary" },
                    secondaryAction = { taps += "secondary" },
                    modifier = null,
                    iconResId = R.drawable.ic_snackbar_success,
                    dismissAction = { taps += "dismiss" },
                )
            }
        }
        ShadowLooper.idleMainLooper()
        // Read once: tapping does not change the tree in a way that matters here.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // Finds the first node with the tag and invokes its click action; this throws if no node
        // has the tag or if that node has no OnClick.
        fun tap(tag: String) = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsActions.OnClick].action!!.invoke()
        tap("Notification.Primary")
        tap("Notification.Secondary")
        tap("Notification.Close")
        // The order matches the order of the tap calls above.
        assertEquals(listOf("primary", "secondary", "dismiss"), taps)
    }
}
