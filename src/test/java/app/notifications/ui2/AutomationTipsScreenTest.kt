/*
 * Renders AutomationsScreen from a fixed NotificationTipsUiState, finds every clickable node in
 * the merged semantics tree, clicks them all in tree order and returns the names that the three
 * callbacks recorded. The two tests compare that sequence with app push off and with app push on.
 * The order and number of clickable elements on the screen are therefore part of what is checked.
 */
package app.notifications.ui2

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.automation.tips.NotificationTipsUiState
import app.theme2.JupiterThemeOptional
import com.selvozo.domain.automation.model.PushNotificationsConfigModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The automation tips offer "turn on" and "maybe later" while push is off, and one button that closes them once it is on. */
@RunWith(RobolectricTestRunner::class)
class AutomationTipsScreenTest {

    /**
     * Depth-first search for the first ViewRootForTest below a view, visiting children in index
     * order. It returns null when there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Renders the screen once, taps every clickable node and returns the recorded callback names
     * in tap order.
     */
    private fun tapAll(appPushOn: Boolean): List<String> {
        val taps = mutableListOf<String>()
        val state = NotificationTipsUiState(
            isLoading = false,
            isOperationInProgress = false,
            pushNotificationsConfig = PushNotificationsConfigModel(true, appPushOn),
            errorStatus = null,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // The callbacks are positional: dismiss, later, then turn on. Each one appends its
                // own name.
                AutomationsScreen(state, { taps += "dismiss" }, { taps += "later" }, { taps += "turn on" }, Modifier)
            }
        }
        // Idling the main looper lets composition and layout finish before the semantics are read.
        ShadowLooper.idleMainLooper()
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // the close icon (first) answers "later" while push is off and "dismiss" once it is on
        nodes.filter { SemanticsActions.OnClick in it.config }.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // The "Get notified" text must be present in both states. getOrNull gives null for nodes
        // without Text, and orEmpty turns that into an empty list.
        assertEquals(true, nodes.any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Get notified" } })
        return taps
    }

    @Test fun pushOffOffersTurnOnAndLater() {
        // Push off gives three clickables: the close icon answers "later", then the turn-on
        // button, then the maybe-later button.
        assertEquals(listOf("later", "turn on", "later"), tapAll(appPushOn = false))
    }

    @Test fun pushOnOnlyCloses() {
        // Push on gives two clickables, the close icon and the single button, and both dismiss.
        assertEquals(listOf("dismiss", "dismiss"), tapAll(appPushOn = true))
    }
}
