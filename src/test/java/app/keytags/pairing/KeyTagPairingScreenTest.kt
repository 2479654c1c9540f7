/*
 * Composes KeyTagPairingScreen in a Robolectric activity and finds its start button by test tag in
 * both the unmerged and the merged semantics trees. The unmerged node supplies the click action,
 * and the merged one supplies the button's label. Each callback appends its own string, so the
 * recorded list shows which callback fired and with which colour. The activity is torn down at the
 * end.
 */
package app.keytags.pairing

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.theme2.JupiterThemeOptional
import com.selvozo.domain.keytags.model.KeyTagColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The key tag pairing's colour step: its start button hands on the chosen colour. */
@RunWith(RobolectricTestRunner::class)
class KeyTagPairingScreenTest {

    /**
     * Depth-first lookup of the Compose root view, returning null when no view in the tree is one.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test
    fun startHandsOnTheChosenColour() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val calls = mutableListOf<String>()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // BLUE is the preselected colour that pressing start must hand on through
                // onColorSelected.
                KeyTagPairingScreen(
                    keyTagName = "Anna",
                    color = KeyTagColor.BLUE,
                    onStartPairing = { calls += "cancel" },
                    onColorSelected = { calls += "start $it" },
                )
            }
        }
        ShadowLooper.idleMainLooper()

        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // single fails if the tag is missing or appears on more than one node.
        val start = nodes.single { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "KeyTagPairing.Screen.startPairingButton" }
        val merged = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val label = merged.single { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "KeyTagPairing.Screen.startPairingButton" }
        // The merged node gathers the button's text, which must be exactly "Continue".
        assertEquals(listOf("Continue"), label.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { it.text })
        // Invoking the action runs the handler at once, so the check follows without idling the
        // looper.
        start.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("start BLUE"), calls)
        // Pause, stop and destroy take the activity through its teardown after the checks.
        controller.pause().stop().destroy()
    }
}
