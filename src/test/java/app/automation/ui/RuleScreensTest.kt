/*
 * Renders two automation rule screens under Robolectric, reads their Compose semantics tree and
 * drives them by invoking semantics actions instead of touch input. The show helper builds a
 * ComponentActivity, sets the composable inside the theme wrapper, idles the main looper so
 * composition runs, and returns the unmerged node list together with a closer that tears the
 * activity down. Each test records its callbacks into local lists or counters, fires clicks or
 * text input on nodes found by test tag or by text, closes the activity, and only then asserts
 * what the callbacks received.
 */
package app.automation.ui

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
import androidx.compose.ui.text.AnnotatedString
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.automation.rules4.ScreenEvent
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

/**
 * The second rules list shows each rule with its time, days and action, opens it for editing and skips it for
 * today; the rule wizard's overview shows the rule, names it and saves it.
 */
@RunWith(RobolectricTestRunner::class)
class RuleScreensTest {

    /**
     * Depth-first search from a view for the first view that is a Compose root; it returns null
     * when the tree has none, and show then fails on the !! with a NullPointerException.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * The one rule both tests use: the first five weekday flags are true and the last two false,
     * which the tests expect to be labelled "Weekdays", and the skip state is allowed but not yet
     * set, which the list test expects to show as a "Skip for today" button.
     */
    private val rule = AutomationRuleModel(
        "r1", "Night", StateChangeModel.DisarmToPartialArm to "22:30",
        TimeWhenModel("22:30", WeekdaysModel(listOf(true, true, true, true, true, false, false))),
        ActionModel(ActionTypeModel.ArmStateChange, StateChangeModel.DisarmToPartialArm),
        true, false, false, SkipForTodayModel(canBeSkipped = true, remainingSeconds = null, willBeSkipped = false)
    )

    /**
     * The activity stays alive until the returned closer runs, which pauses, stops and destroys it
     * in lifecycle order; tests call it only after all their actions.
     */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): Pair<List<SemanticsNode>, () -> Unit> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { JupiterThemeOptional(null) { content() } }
        // Without idling, the composition posted by setContent has not run and the semantics tree
        // would be empty.
        ShadowLooper.idleMainLooper()
        // Unmerged nodes keep each Text on its own node, so texts() sees the separate strings and
        // a clickable parent can be found through its children.
        val nodes = controller.get().window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        return nodes to { controller.pause().stop().destroy() }
    }

    /**
     * Flattens the Text property of every node into plain strings; nodes without text add nothing
     * because of orEmpty.
     */
    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    /**
     * first throws NoSuchElementException when no node carries the tag, which fails the test
     * there.
     */
    private fun List<SemanticsNode>.tagged(tag: String) = first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    /**
     * Calls the click lambda directly; it throws if the node has no OnClick action and fails on
     * the !! if that action's lambda is null.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun rulesListOpensAndSkipsARule() {
        val edited = mutableListOf<AutomationRuleModel>()
        val skipped = mutableListOf<AutomationRuleModel>()
        val (nodes, close) = show {
            AddRuleWizard(
                screenState = AutomationRulesUiState(isAdmin = true, rules = listOf(rule)),
                onBack = {}, onAdd = {}, onGetRules = {}, onEdit = { edited += it }, onSkipRule = { skipped += it }, onSnackBarShow = {},
            )
        }
        // The message argument prints every text on failure, so a wrong label is visible in the
        // report.
        assertTrue(nodes.texts().toString(), nodes.texts().containsAll(listOf("Night", "22:30 · Weekdays · Partially arm", "Skip for today", "Create rule")))
        // The rule's tag carries its id "r1"; clicking it is expected to hand the rule to onEdit.
        nodes.tagged("AutomationRules.Rule.r1").click()
        // With unmerged semantics the "Skip for today" text sits on a child, so the clickable node
        // is found through its direct children rather than by its own text.
        nodes.first { n -> SemanticsActions.OnClick in n.config && n.children.any { "Skip for today" in listOf(it).texts() } }.click()
        close()
        // Each callback is expected to have fired exactly once, with the same rule instance the
        // screen was given.
        assertEquals(listOf(rule), edited)
        assertEquals(listOf(rule), skipped)
    }

    @Test
    fun overviewNamesAndSavesANewRule() {
        val intents = mutableListOf<AutomationRuleIntent>()
        var added = 0
        var updated = 0
        val (nodes, close) = show {
            // The wizard step OverviewAlarm selects the overview page of the editor for the shared
            // rule.
            RuleEditorScreen(
                uiState = AutomationRulesUiState(wizardStep = ScreenEvent.OverviewAlarm),
                ruleData = rule,
                hasRuleDataBeenModified = { false }, onHideAddRuleDialog = { added++ }, navigateBack = {},
                onHideDiscardChangesDialog = {}, endAddRuleScreen = {}, onEditRuleEvent = { intents += it },
                onHideDeleteConfirmationDialog = {}, onShowDiscardChangesDialog = {}, navigateForwardEvent = {},
                onNavigateToOverview = {}, onNavigateToOverviewAlarmTime = {}, onSnackBarShow = {},
                onShowDeleteConfirmationDialog = { updated++ },
            )
        }
        // Unlike the list, the overview is expected to show time and days apart from the action
        // label.
        assertTrue(nodes.texts().toString(), nodes.texts().containsAll(listOf("New rule", "22:30 · Weekdays", "Partially arm", "Save")))
        // SetText stands in for typing; the test expects it to produce a single EditRuleName
        // intent with the new name and nothing else.
        nodes.tagged("RuleEditor.Name").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Night owl"))
        nodes.tagged("RuleEditor.Save").click()
        close()
        assertEquals(listOf<AutomationRuleIntent>(AutomationRuleIntent.EditRuleName("Night owl")), intents)
        // added counts onHideAddRuleDialog calls and updated counts onShowDeleteConfirmationDialog
        // calls; pressing Save is expected to cause exactly one of the first and none of the
        // second, so the pair is 1 to 0.
        assertEquals(1 to 0, added to updated)
    }
}
