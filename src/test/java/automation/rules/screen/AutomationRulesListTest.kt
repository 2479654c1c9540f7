/*
 * Renders RuleDetailsPage for a given AutomationRulesUiState in a Robolectric ComponentActivity.
 * It then checks which texts show and which callbacks the taps fire. show builds and resumes the
 * activity, composes the page inside the theme and idles the main looper. It then finds the
 * Compose root with composeRoot and runs the test body on a Shown built from the merged semantics
 * tree. Only after the body returns does show tear the activity down. Every page callback appends
 * to one shared events list: view-model events as themselves, and the add-row and clear-error
 * callbacks as fixed strings. Each test then compares that list, in order, after show returns.
 */
package automation.rules.screen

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
import app.automation.rules3.ActiveScreen
import app.automation.rules3.AutomationEvent
import app.automation.rules3.AutomationRulesUiState
import app.automation.rules3.AutomationState
import app.automation.rules3.AutomationStatus
import app.automation.rules3.SaveAction
import app.theme2.JupiterThemeOptional
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.SkipForTodayModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.TimeWhenModel
import com.selvozo.domain.automation.model.WeekdaysModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The v1 rules list (the fragment's RuleDetailsPage) shows the rules and hands the user's taps to the view model. */
@RunWith(RobolectricTestRunner::class)
class AutomationRulesListTest {

    /**
     * Depth-first search for the view that hosts Compose semantics. Children are tried in index
     * order and the first match wins. The result is null when no view in the subtree implements
     * ViewRootForTest, which makes the caller's !! fail the test.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Builds an enabled, error-free rule that is not new and cannot be skipped today. The page
     * renders its state and time as the row text: for example, PartialArmToDisarm at 07:00 is
     * asserted below to show as "Disarm · 07:00".
     */
    private fun rule(id: String, name: String, state: StateChangeModel, time: String) = AutomationRuleModel(
        id = id, name = name, description = state to time, timeWhen = TimeWhenModel(time, WeekdaysModel()),
        action = ActionModel(ActionTypeModel.ArmStateChange, state), isEnabled = true, hasError = false, isNew = false,
        skipForToday = SkipForTodayModel(canBeSkipped = false, remainingSeconds = null, willBeSkipped = false),
    )

    /**
     * Wraps the merged nodes, so a clickable row carries the texts of all its children and can be
     * found by any one of them.
     */
    private class Shown(val nodes: List<SemanticsNode>) {
        // A node without a Text property yields an empty list rather than null.
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        // Matches whole text entries exactly; a substring of a longer text does not count.
        fun has(text: String) = nodes.any { text in texts(it) }
        // Takes the first clickable node holding the text, and throws if there is none. It calls
        // the click lambda directly rather than simulating touch input.
        fun tap(text: String) = nodes.first { SemanticsActions.OnClick in it.config && text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The body runs while the activity is still alive; the activity is destroyed only after the
     * body has done its reads and taps.
     */
    private fun show(state: AutomationRulesUiState, events: MutableList<Any>, body: Shown.() -> Unit) {
        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                RuleDetailsPage(
                    uiState = state,
                    onAddRuleEvent = { events += "add row" },
                    onAppBarBackEvent = { events += "back" },
                    onUiEvent = { events += it },
                    null,
                    clearErrorAction = { events += "cleared" },
                )
            }
        }
        // Runs the queued main-looper work, so the first composition has happened before the
        // semantics tree is read.
        ShadowLooper.idleMainLooper()
        // mergingEnabled = true folds each clickable row's descendants into one node, which is
        // what lets Shown.tap find a row by its name or description.
        Shown(activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)).body()
        controller.pause().stop().destroy()
        // lets the cancelled composition's work (the snackbar's timer, the last frames) finish, so the
        // next Compose test in this JVM finds the main dispatcher idle
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /**
     * Two rules: one named, and one with an empty name that must be reached through its
     * description text.
     */
    @Test
    fun rulesOpenForEditingAndTheRowAddsOne() {
        val morning = rule("1", "Morning", StateChangeModel.PartialArmToDisarm, "07:00")
        val night = rule("2", "", StateChangeModel.DisarmToPartialArm, "22:30")
        val events = mutableListOf<Any>()
        // isAdmin is true here, which is the state in which these rows and the add row are
        // expected to be tappable.
        show(AutomationRulesUiState(ActiveScreen.RulesList, isAdmin = true, rules = listOf(morning, night)), events) {
            assertTrue(has("Automations"))
            // a named rule shows its name over its description; an unnamed one its description alone
            assertTrue(has("Disarm · 07:00"))
            // Tapping by name hits the named rule's row; the page must send EditRule carrying that
            // exact model.
            tap("Morning")
            // The unnamed rule, DisarmToPartialArm at 22:30, is reached through its description
            // "Partially arm · 22:30".
            tap("Partially arm · 22:30")
            // The add row goes through onAddRuleEvent, so it is recorded as the string "add row",
            // not as an AutomationEvent.
            tap("Add rule")
        }
        // Order matters: the events must appear in the same order as the taps.
        assertEquals(listOf<Any>(AutomationEvent.EditRule(morning), AutomationEvent.EditRule(night), "add row"), events)
    }

    /**
     * Two show calls share one events list, so the final assertion covers both screens in
     * sequence.
     */
    @Test
    fun emptyListAddsAndAFailedLoadRetries() {
        val events = mutableListOf<Any>()
        // An admin with no rules gets the empty state, whose Add button sends AutomationEvent.Add
        // through onUiEvent.
        show(AutomationRulesUiState(ActiveScreen.RulesList, isAdmin = true), events) {
            assertTrue(has("No rules yet"))
            tap("Add")
        }
        // A Failure errorStatus (isAdmin left at its default) must replace the list with the
        // no-network message and a Retry button.
        show(AutomationRulesUiState(ActiveScreen.RulesList, errorStatus = AutomationState.Failure), events) {
            assertTrue(has("No network"))
            tap("Retry")
        }
        assertEquals(listOf<Any>(AutomationEvent.Add, AutomationEvent.Retry), events)
    }

    @Test
    fun aSavedRuleIsToldOnceInASnackbar() {
        val events = mutableListOf<Any>()
        val morning = rule("1", "Morning", StateChangeModel.PartialArmToDisarm, "07:00")
        // A Processing(SaveAction.Save) operationStatus is what makes the page announce the added
        // rule.
        val saved = AutomationRulesUiState(ActiveScreen.RulesList, isAdmin = true, operationStatus = AutomationStatus.Processing(SaveAction.Save), rules = listOf(morning))
        show(saved, events) {
            // The snackbar text is already present after the single looper idle in show.
            assertTrue(has("The rule has been added."))
        }
        // the status is cleared as soon as the snackbar is on its way, so it is not told twice
        assertEquals(listOf<Any>("cleared"), events)
    }
}
