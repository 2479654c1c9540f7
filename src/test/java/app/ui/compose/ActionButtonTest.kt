/*
 * Composes buttons and a corner card inside the theme and reads the merged semantics tree. With
 * merging, the texts inside a clickable element show up on that clickable node. Each test finds
 * the clickable nodes, checks their texts, runs their click actions directly and checks the
 * recorded taps.
 */
package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.theme2.JupiterThemeOptional
import com.selvozo.jupiter.component.JupiterCardColorStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The action button shows its label and runs its action when tapped; the dialog's confirm button too. */
@RunWith(RobolectricTestRunner::class)
class ActionButtonTest {

    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test fun tapsRunTheActions() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                ActionButton(onClick = { taps += "take picture" }, modifier = Modifier) { Text("Take picture") }
                // theme = this passes the receiver of the theme's content lambda to the button.
                ConfirmDialogButton(onConfirm = { taps += "confirm" }, theme = this, label = "OK")
            }
        }
        ShadowLooper.idleMainLooper()

        // mergingEnabled = true folds each label into its clickable node; unmerged, the text would
        // sit on a child.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Tree order: the action button first, then the confirm button.
        val clickable = nodes.filter { SemanticsActions.OnClick in it.config }
        assertEquals(listOf(listOf("Take picture"), listOf("OK")),
            clickable.map { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
        // Runs the actions in tree order, which is why taps must read "take picture" then
        // "confirm".
        clickable.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf("take picture", "confirm"), taps)
    }

    @Test fun cornerCardDrawsEverySlotAndRunsItsTap() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // null comes first, then three text slots, the modifier, the colour style, the
                // click action and a border slot.
                CardWithCorners(null, { Text("45 %") }, { Text("Icon") }, { Text("Kitchen") }, Modifier,
                    colorStyle = JupiterCardColorStyle.Default, onClick = { taps += "card" }, border = { Text("Dry") })
            }
        }
        ShadowLooper.idleMainLooper()

        // single throws unless exactly one node is clickable, so the card must be the only one.
        val card = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsActions.OnClick in it.config }
        // All four slot texts, the border included, are merged into the card node in this order.
        assertEquals(listOf("45 %", "Icon", "Kitchen", "Dry"), card.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
        card.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("card"), taps)
    }
}
