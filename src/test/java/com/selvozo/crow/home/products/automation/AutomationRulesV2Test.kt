package com.selvozo.crow.home.products.automation

import app.automation.dialog.AutomationEventHandler
import app.automation.dialog.AutomationRuleDialogFragment
import app.automation.dialog.PrimaryToggleDialogAction
import app.automation.dialog.SecondaryToggleDialogAction
import app.automation.dialog.TertiaryToggleDialogAction
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.ScreenEvent
import com.selvozo.crow.home.HomeSteps
import com.selvozo.crow.home.products.automation.RuleScreensSupport.all
import com.selvozo.crow.home.products.automation.v2.fragments.AutomationRulesFragment
import com.selvozo.crow.start.GraphInTest
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.models.product.ProductType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The second rules list (smart plug rules) from the start: cleo, whose Flat panel schedules smart
 * plugs, opens Automations on her dashboard and gets the v2 list with the stand-in's plug rule as
 * an administrator; its add button and a rule's row open the rule dialog (after the panel check),
 * whose wizard adds a rule switching the Fan off, switches it on, and deletes it, each through the
 * dialog's own save/delete actions and read back from the stand-in. The
 * wizard's steps are the intents its controls send to the view model.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AutomationRulesV2Test : GraphInTest() {

    @Test fun smartPlugRulesAreAddedSwitchedAndDeleted() {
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
        open("AutomationRules.Add")
        assertTrue("no rule dialog", HomeSteps.until(20) { dialog()?.isResumed == true })
        val onIntent = AutomationEventHandler(rules)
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
        onIntent(AutomationRuleIntent.EditRuleName("Fan off"))
        assertTrue(HomeSteps.until(10) { state().wizardStep == ScreenEvent.OverviewEvdaVo && rules.ruleState.value.name == "Fan off" })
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

        // Delete it from its dialog.
        open("AutomationRules.Rule.${added.id}")
        assertTrue(HomeSteps.until(20) { dialog()?.isResumed == true && state().isEdit })
        SecondaryToggleDialogAction(dialog()!!, dialog()!!.translationService)()
        assertTrue("the delete did not close the dialog", HomeSteps.until(30) { dialog() == null })
        assertTrue("the stand-in still has the rule", reload { rule("Fan off") == null && rule("Heater on") != null })

    }
}
