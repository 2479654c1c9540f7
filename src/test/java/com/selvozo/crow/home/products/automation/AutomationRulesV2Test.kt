package com.selvozo.crow.home.products.automation

import app.automation.AddAutomationRuleUseCase
import app.automation.dialog.AutomationEventHandler
import app.automation.dialog.AutomationRuleDialogFragment
import app.automation.dialog.PrimaryToggleDialogAction
import app.automation.dialog.SecondaryToggleDialogAction
import app.automation.dialog.TertiaryToggleDialogAction
import app.automation.rules4.AutomationRuleIntent
import app.automation.invoke
import app.automation.rules4.ScreenEvent
import app.disarm.ui.CheckPanelIsDisarmedState
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps
import com.selvozo.crow.home.products.automation.RuleScreensSupport.all
import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.models.product.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Assume.assumeTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The second rules list (smart plug rules) from the start: cleo, whose Flat panel schedules smart
 * plugs, opens Automations on her dashboard and gets the v2 list with the stand-in's plug rule as
 * an administrator; its add button and a rule's row open the rule dialog (after the panel check),
 * whose wizard adds a rule switching the Fan off (Back from an edit of its time returns to the overview),
 * switches it on, and deletes it, each through the
 * dialog's own save/delete actions and read back from the stand-in. The
 * wizard's steps are the intents its controls send to the view model. The named refusals (the stand-in
 * is handed the problem type base that the app compares with, read from its own constant at run time):
 * the panel armed at its keypad between the panel check and an update's save, and a new rule saved
 * after another phone filled the panel's rules: the rule dialog shows the app's own text for each. A
 * JVM of its own (surefire execution signed-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AutomationRulesV2Test : GraphInTest() {

    @Test fun smartPlugRulesAreAddedSwitchedAndDeleted() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn(RuleScreensSupport.appProblemTypeBase()))
        val home = HomeSteps.signedInHome(activities, RuntimeEnvironment.getApplication(), "cleo@example.com", "Cleo-pass-3")
        fun list() = home.supportFragmentManager.all().filterIsInstance<AutomationRulesFragment>().firstOrNull()
        fun dialog() = list()?.childFragmentManager?.findFragmentByTag("AutomationRuleDialogFragment") as? AutomationRuleDialogFragment

        RuleScreensSupport.openProduct(home, ProductType.Automations)
        assertTrue("no second rules list", HomeSteps.until(30) { list()?.isResumed == true })
        val rules = list()!!.viewModel
        fun state() = rules.uiStateFlow.value
        fun rule(name: String) = state().rules.firstOrNull { it.name == name }
        assertTrue("the stand-in's plug rule is not loaded: ${state()}", HomeSteps.until(30) {
            rule("Heater on") != null && state().isAdmin && state().evdaVo.size == 2 && !state().isLoading
        })
        assertEquals(AutomationSupportLevel.SMART_PLUGS, state().supportLevel)
        fun reload(done: () -> Boolean) = rules.getAutomationRules().let { HomeSteps.until(20) { !state().isLoading && done() } }
        fun open(tag: String) {
            assertTrue("no $tag: ${HomeSteps.tags(home)} ${state()}", HomeSteps.until(10) { HomeSteps.tagged(home, tag) != null })
            HomeSteps.click(home, tag)
        }

        // Add: the list's add button, the panel check (disarmed), the wizard: time, smart plugs, Fan, off, name, save.
        val onIntent = AutomationEventHandler(rules)
        fun addFanOff(name: String) {
            open("AutomationRules.Add")
            assertTrue("no rule dialog", HomeSteps.until(20) { dialog()?.isResumed == true })
            onIntent(AutomationRuleIntent.EditRuleTime("21:30"))
            HomeSteps.pass()
            rules.navigateForward()
            onIntent(AutomationRuleIntent.EditRuleActionType(ActionTypeModel.SmartPlugStateChange))
            HomeSteps.pass()
            rules.navigateForward()
            assertTrue(HomeSteps.until(10) { state().wizardStep == ScreenEvent.ActionEvdaVo })
            onIntent(AutomationRuleIntent.SmartPlugSelected(rules.ruleState.value.evdaVo.first { it.label == "Fan" }.copy(isSelected = true)))
            onIntent(AutomationRuleIntent.EditRuleActionState(StateChangeModel.Off))
            HomeSteps.pass()
            rules.navigateForward()
            onIntent(AutomationRuleIntent.EditRuleName(name))
            assertTrue(HomeSteps.until(10) { state().wizardStep == ScreenEvent.OverviewEvdaVo && rules.ruleState.value.name == name })
        }
        addFanOff("Fan off")
        // The overview's time opens its step for an edit; the dialog's Back returns to the overview.
        open("RuleEditor.Overview.Time")
        assertTrue(HomeSteps.until(10) { state().wizardStep == ScreenEvent.OverviewEvdaVoTime })
        dialog()!!.dialog!!.onBackPressed()
        assertTrue("Back did not return to the overview", HomeSteps.until(10) { state().wizardStep == ScreenEvent.OverviewEvdaVo })
        PrimaryToggleDialogAction(dialog()!!, dialog()!!.translationService)()
        assertTrue("the add did not close the dialog: ${state().operationStatus}", HomeSteps.until(30) { dialog() == null && rule("Fan off") != null })
        assertTrue("the stand-in has no new rule", reload { rule("Fan off") != null })
        val added = rule("Fan off")!!
        assertEquals(listOf("SP4") to StateChangeModel.Off, added.evdaVo.map { it.id } to added.action.stateChange)

        // On/off: the rule's row opens it (panel check), its action is switched on and saved.
        open("AutomationRules.Rule.${added.id}")
        assertTrue("no rule dialog for the edit", HomeSteps.until(20) { dialog()?.isResumed == true && state().isEdit })
        onIntent(AutomationRuleIntent.EditRuleActionState(StateChangeModel.On))
        assertTrue(HomeSteps.until(10) { rules.ruleState.value.action.stateChange == StateChangeModel.On })
        TertiaryToggleDialogAction(dialog()!!, dialog()!!.translationService)()
        assertTrue("the edit did not close the dialog: ${state().operationStatus}", HomeSteps.until(30) { dialog() == null })
        assertTrue("the stand-in did not switch it on", reload { rule("Fan off")?.action?.stateChange == StateChangeModel.On })

        // Switched off again while the panel is armed at its keypad after the app's panel check (the check's
        // answer is taken off the main looper task by task, the panel armed before the save goes out).
        open("AutomationRules.Rule.${added.id}")
        assertTrue(HomeSteps.until(20) { dialog()?.isResumed == true && state().isEdit })
        onIntent(AutomationRuleIntent.EditRuleActionState(StateChangeModel.Off))
        TertiaryToggleDialogAction(dialog()!!, dialog()!!.translationService)()
        assertTrue("no panel check", RuleScreensSupport.stepUntil(30) { RuleScreensSupport.panelCheck(home) == CheckPanelIsDisarmedState.Disarmed })
        RuleScreensSupport.armElsewhere(home, "01000103", "1357")
        val armed = home.getString(R.string.automation_dialog_confirm_panel_message)
        assertTrue("the dialog does not name the armed panel", HomeSteps.until(20) { dialog()?.let { armed in RuleScreensSupport.texts(it) } == true })
        RuleScreensSupport.armElsewhere(home, "01000103", "1357", arm = false)

        // Delete it from its dialog.
        SecondaryToggleDialogAction(dialog()!!, dialog()!!.translationService)()
        assertTrue("the delete did not close the dialog", HomeSteps.until(30) { dialog() == null })
        assertTrue("the stand-in still has the rule", reload { rule("Fan off") == null && rule("Heater on") != null })

        // Past the maximum: while a new rule's dialog is open, another phone fills the panel's rules (5).
        addFanOff("Fan off")
        runBlocking(Dispatchers.IO) {
            repeat(4) { check(rules.ruleRepository(AddAutomationRuleUseCase.Params(rules.ruleState.value)) is ApiResult.Success) }
        }
        PrimaryToggleDialogAction(dialog()!!, dialog()!!.translationService)()
        val maximum = home.getString(R.string.automation_rules_max_reached)
        assertTrue("the dialog does not name the maximum", HomeSteps.until(30) { dialog()?.let { maximum in RuleScreensSupport.texts(it) } == true })

    }
}
