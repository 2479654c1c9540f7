package com.selvozo.crow.home.products.automation

import androidx.navigation.fragment.NavHostFragment
import app.automation.rules3.AutomationEvent
import app.automation.rules3.AutomationState
import app.automation.rules3.AutomationStatus
import automation.ui.AutomationBaseFragment
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.daldenix.DaldeNixFragment
import com.selvozo.crow.home.products.automation.RuleScreensSupport.all
import com.selvozo.crow.home.products.automation.RuleScreensSupport.openProduct
import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRuleDetailsFragment
import com.selvozo.crow.home.products.automation.v1.fragments.AutomationRulesFragment
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel
import com.selvozo.models.product.ProductType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Assume.assumeTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The v1 automation rules from the start, through the app's navigation and the screens' view model
 * (the rules screens' Compose content does not follow the view model's state under Robolectric
 * here, so the test sends the screens' events itself): signed in as anna (arming rules on her
 * panel), the dashboard's Automations (openProductType, as its tile calls it) opens the rules list,
 * which loads the stand-in's rule as an administrator; add opens the rule details, whose time,
 * day, state change, Next, name and Save add the rule on the stand-in and close the details (the
 * list, read anew, has it; the automation tips follow the first rule); it is skipped for today,
 * edited and deleted again the same way. The named refusals: the stand-in is handed the problem type
 * base that the view model compares with (its own constant, read at run time), a third rule fills
 * anna's panel and the next add is refused as the maximum; the panel armed at its keypad between
 * the panel check and an update's save is refused as panel armed (the v1 screens show one failure
 * text for every error: the view model's named state is read).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AutomationRulesV1Test : GraphInTest() {

    @Test fun rulesAreListedAddedEditedAndDeleted() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn(RuleScreensSupport.appProblemTypeBase()))
        val home = signedInHome(activities, RuntimeEnvironment.getApplication())
        val nav = NavHostFragment.findNavController(home.supportFragmentManager.all().first { it is DaldeNixFragment })
        fun shown() = nav.currentDestination?.label?.toString() ?: nav.currentDestination.toString()
        fun <T> on(type: Class<T>) = home.supportFragmentManager.all().filterIsInstance(type).firstOrNull()

        openProduct(home, ProductType.Automations)
        assertTrue("no rules list: ${shown()}", until(30) { on(AutomationRulesFragment::class.java) != null })
        val rules = (on(AutomationRulesFragment::class.java) as AutomationBaseFragment).getViewModel()
        fun names() = rules.uiStateFlow.value.rules.map { it.name }
        assertTrue("the stand-in's rule is not loaded: ${rules.uiStateFlow.value}", until(30) {
            "Night arm" in names() && rules.uiStateFlow.value.isAdmin
        })

        // Add: the rule details open; time, a day, the state change, Next (the name), Save.
        rules.onUiEvent(AutomationEvent.Add)
        assertTrue("no rule details: ${shown()}", until(20) { on(AutomationRuleDetailsFragment::class.java)?.isResumed == true })
        rules.onUiEvent(AutomationEvent.TimeChanged("07:30"))
        rules.onUiEvent(AutomationEvent.WeekdaysChanged(WeekdaysModel(listOf(true, false, false, false, false, false, false))))
        rules.onUiEvent(AutomationEvent.StateChanged(StateChangeModel.PartialArmToDisarm))
        rules.onAppBarActionEvent()
        rules.onUiEvent(AutomationEvent.NameChanged("Morning"))
        rules.onAppBarActionEvent()
        assertTrue("the details did not close after the save: ${shown()} ${names()}", until(30) {
            on(AutomationRuleDetailsFragment::class.java) == null && "Morning" in names()
        })
        // Read anew from the stand-in, as the list does on resume.
        rules.onUiEvent(AutomationEvent.Retry)
        assertTrue("the stand-in has no new rule: ${names()}", until(20) { !rules.uiStateFlow.value.isLoading && "Morning" in names() })
        val added = rules.uiStateFlow.value.rules.first { it.name == "Morning" }
        assertEquals("07:30", added.timeWhen.time)
        assertEquals(StateChangeModel.PartialArmToDisarm, added.action.stateChange)

        // The first rule added brings the automation tips (the list's navigation collector shows them).
        assertTrue("no automation tips", until(10) { RuleScreensSupport.dialogShown(home, "AutomationTipsDialogFragment") })
        RuleScreensSupport.dismiss(home, "AutomationTipsDialogFragment")

        // Skip it for today (the stand-in keeps the skip), then edit it: rename it.
        rules.onUiEvent(AutomationEvent.Skip(added))
        assertTrue("not skipped: ${rules.uiStateFlow.value.rules}", until(20) {
            rules.uiStateFlow.value.rules.first { it.id == added.id }.skipForToday.willBeSkipped
        })
        rules.onUiEvent(AutomationEvent.EditRule(added))
        assertTrue(until(20) { on(AutomationRuleDetailsFragment::class.java)?.isResumed == true })
        rules.onAppBarActionEvent()
        rules.onUiEvent(AutomationEvent.NameChanged("Early"))
        rules.onAppBarActionEvent()
        assertTrue("the edit was not saved: ${names()}", until(30) {
            on(AutomationRuleDetailsFragment::class.java) == null && "Early" in names() && "Morning" !in names()
        })

        // The named refusals, as the view model reports each operation's status (read after each main looper
        // task: the list's snackbar clears it within a few).
        fun refused(state: AutomationState) = RuleScreensSupport.stepUntil(30) { rules.uiStateFlow.value.operationStatus == AutomationStatus.Error(state) }
        fun add(name: String) {
            rules.onUiEvent(AutomationEvent.Add)
            assertTrue("no rule details for $name", until(20) { on(AutomationRuleDetailsFragment::class.java)?.isResumed == true })
            rules.onUiEvent(AutomationEvent.TimeChanged("19:00"))
            rules.onUiEvent(AutomationEvent.StateChanged(StateChangeModel.DisarmToPartialArm))
            rules.onAppBarActionEvent()
            rules.onUiEvent(AutomationEvent.NameChanged(name))
            rules.onAppBarActionEvent()
        }
        add("Evening")
        assertTrue("the third rule was not added: ${names()}", until(30) { on(AutomationRuleDetailsFragment::class.java) == null && "Evening" in names() })
        add("Late")
        assertTrue("no maximum refusal: ${rules.uiStateFlow.value}", refused(AutomationState.MaxRulesReached))
        assertTrue("the details did not close", until(20) { on(AutomationRuleDetailsFragment::class.java) == null })
        // The list shows the failure as its snackbar, which clears the status (a failure left would close the next details).
        assertTrue("the list did not show the failure", until(10) { rules.uiStateFlow.value.operationStatus == null })
        // An update saved while the panel is armed at its keypad after the app's panel check: the check's
        // answer waits on the main looper while the panel is armed.
        rules.onUiEvent(AutomationEvent.EditRule(rules.uiStateFlow.value.rules.first { it.name == "Early" }))
        assertTrue(until(20) { on(AutomationRuleDetailsFragment::class.java)?.isResumed == true })
        rules.onAppBarActionEvent()
        rules.onUiEvent(AutomationEvent.NameChanged("Earlier"))
        rules.onAppBarActionEvent()
        Thread.sleep(3000)
        RuleScreensSupport.armElsewhere(home, "01000101", "1234")
        assertTrue("no panel armed refusal: ${rules.uiStateFlow.value}", refused(AutomationState.PanelArmed))
        assertTrue("the details did not close", until(20) { on(AutomationRuleDetailsFragment::class.java) == null })
        assertTrue("the list did not show the failure", until(10) { rules.uiStateFlow.value.operationStatus == null })
        RuleScreensSupport.armElsewhere(home, "01000101", "1234", arm = false)

        // Delete it from its details.
        rules.onUiEvent(AutomationEvent.EditRule(rules.uiStateFlow.value.rules.first { it.name == "Early" }))
        assertTrue(until(20) { on(AutomationRuleDetailsFragment::class.java)?.isResumed == true })
        rules.onUiEvent(AutomationEvent.Delete)
        assertTrue("the delete did not close the details: ${names()}", until(30) { on(AutomationRuleDetailsFragment::class.java) == null && "Early" !in names() })
        rules.onUiEvent(AutomationEvent.Retry)
        assertTrue("the stand-in still has the rule: ${names()}", until(20) {
            !rules.uiStateFlow.value.isLoading && "Early" !in names() && "Night arm" in names()
        })
    }
}
