/*
 * Hosts SettingsScreen in a Robolectric ComponentActivity and walks the Compose semantics tree for
 * a clickable node whose text is Wi-Fi. It then invokes that node's click action directly. The
 * screen's callback appends each chosen option to a list, so the test can check that only the WiFi
 * option was reported, and just once.
 */
package app.hilt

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
import com.selvozo.crow.home.settings.SettingsOptions
import com.selvozo.crow.settings.model.SettingsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The settings home lists the panel's entries; tapping the Wi-Fi entry asks for the Wi-Fi settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Searches the view hierarchy depth first for the first view that is a Compose
     * ViewRootForTest, returning null when there is none; its semantics owner is read below.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun wifiEntryOpensTheWifiSettings() {
        val model = SettingsModel("1", true, "Home", false, false, false, false, false, false, true, false)
        val opened = mutableListOf<SettingsOptions>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) { SettingsScreen(model) { opened += it } }
        }
        // Idling the main looper lets the first composition finish before the semantics are read.
        ShadowLooper.idleMainLooper()
        // Merged semantics put a row's text and its click action on one node, which the search
        // below needs in order to match both.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // The first node carrying both the Wi-Fi text and a click action is taken; first throws if
        // no such node exists.
        val wifi = nodes.first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Wi-Fi" } && SemanticsActions.OnClick in node.config
        }
        // The click action is called straight from semantics, without a touch event; the looper is
        // idled again so any posted work runs before the assertion.
        wifi.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<SettingsOptions>(SettingsOptions.WiFi), opened)
    }
}
