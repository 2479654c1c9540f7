/*
 * Runs the second rules list's view model against DemoArmingAutomationDataSource, with panel P1
 * supplied through a replaying flow and the other collaborators as null-returning proxies. One
 * test walks the add wizard step by step, saves through AddRuleJob, and checks the stored rule,
 * the listed rules, the operation status and the close-wizard event. The other adds a rule,
 * renames and updates it, then skips it. Each step is followed by waitFor, which keeps draining
 * the main looper until the expected state appears or five seconds pass.
 */
package app.automation.rules4

import android.os.Looper
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import app.automation.AddAutomationRuleUseCase
import app.automation.DeleteAutomationRuleUseCase
import app.automation.RuleLimitUseCase
import app.automation.SkipAutomationRuleUseCase
import app.automation.UpdateAutomationRuleUseCase
import app.automation.dialog.AutomationEventHandler
import app.automation.rules2.GetAutomationRulesUseCase
import app.dashboard.TrackingCallback
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import automation.ArmingAutomationRepository
import automation.AutomationTipsPrefs
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import demo.DemoArmingAutomationDataSource
import domain.core.TrackMiniAppEventUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import syvavan.PanelRepository

/**
 * The second rules list's wizard on the demo rules service: a rule made step by step is saved and closes the
 * wizard; an opened rule is updated; a rule is skipped for today.
 */
@RunWith(RobolectricTestRunner::class)
class RuleWizardTest {

    /**
     * This proxy variant passes only the method name to answer, never the arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Kept as a field so a test can read the rules stored in the demo source directly, without
     * going through the view model.
     */
    private val demo = DemoArmingAutomationDataSource()

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own view model
     * and demo source and no rules carry over; isLoading is cleared at the end.
     */
    private val viewModel: AutomationRulesViewModel = run {
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P1")))
        val cached = CachedPanelRepository(
            fake(), fake(), fake<PanelRepository> { name -> if (name == "getPanelUpdates") panels else null },
            fake<PanelEventListener>(), fake<Login>(), fake<SyvaVan>(), CoroutineScope(Dispatchers.Unconfined)
        )
        val panel = PanelService(cached, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake())
        val rules = ArmingAutomationRepository(demo)
        // Real shared preferences from the Robolectric application, in private mode, so the
        // rule-limit prefs can store and read values.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rules", 0)
        AutomationRulesViewModel(
            AddAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            DeleteAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            GetAutomationRulesUseCase(rules, panel, PeopleRepository(fake(), fake(), fake(), fake()), fake(), Dispatchers.Unconfined),
            UpdateAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            SkipAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            RuleLimitUseCase(AutomationTipsPrefs(fake(), prefs)),
            TrackMiniAppEventUseCase(panel, fake<TrackingCallback>()),
            fake<TrackingCallback>()
        ).also { it.uiState.update { state -> state.copy(isLoading = false) } }
    }

    /** The demo service answers after a delay on another thread; the view model goes on on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // Each pass drains the main looper before checking, so a condition that is already true
        // returns after a single drain; after the deadline, check throws IllegalStateException
        // with the message timed out.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aRuleMadeStepByStepIsSavedAndClosesTheWizard() {
        // Opens the add wizard on a fresh rule built from the default rule, not in edit mode.
        viewModel.configureOpenRuleSettingsStatus(viewModel.defaultRule(), ScreenNavigation.ToAddRuleScreen, isEdit = false)
        val onIntent = AutomationEventHandler(viewModel)
        onIntent(AutomationRuleIntent.EditRuleTime("06:45"))
        // waitFor { true } only drains the main looper once, so each edit settles before the
        // wizard moves forward.
        waitFor { true }
        viewModel.navigateForward()
        onIntent(AutomationRuleIntent.EditRuleActionType(ActionTypeModel.ArmStateChange))
        waitFor { true }
        viewModel.navigateForward()
        onIntent(AutomationRuleIntent.EditRuleActionState(StateChangeModel.PartialArmToDisarm))
        waitFor { true }
        viewModel.navigateForward()
        onIntent(AutomationRuleIntent.EditRuleName("Morning"))
        // After the name step, the wizard is expected to be on the overview step.
        waitFor { viewModel.uiState.value.wizardStep == ScreenEvent.OverviewAlarm }

        // Saving runs in the view model's scope, and its outcome is observed through
        // operationStatus rather than a return value.
        viewModel.viewModelScope.launch { AddRuleJob(viewModel).addRule() }
        waitFor { viewModel.uiState.value.operationStatus != null }

        assertEquals(OperationResult.Succeeded(RuleEditActionSet.Add), viewModel.uiState.value.operationStatus)
        // The demo source must hold exactly one rule for P1; single() fails if there are none or
        // several.
        val saved = (runBlocking { demo.getRules("P1") } as ApiResult.Success).value.rules.single()
        assertEquals("Morning" to "06:45", saved.name to saved.timeWhen.time)
        assertEquals(listOf("Morning"), viewModel.uiState.value.rules.map { it.name })
        // One more drain lets the close event reach the channel; tryReceive does not suspend, so
        // getOrNull gives null if nothing is queued.
        waitFor { true }
        assertEquals(WizardNavigation.CloseWizard(true), viewModel.wizardEventChannel.tryReceive().getOrNull())
    }

    @Test
    fun anOpenedRuleIsUpdatedAndSkipped() {
        // First adds a rule named Night at 22:00, so there is a stored rule to open for editing.
        viewModel.configureOpenRuleSettingsStatus(
            viewModel.defaultRule().copy(name = "Night", timeWhen = viewModel.defaultRule().timeWhen.copy(time = "22:00")),
            ScreenNavigation.ToAddRuleScreen, isEdit = false
        )
        viewModel.viewModelScope.launch { AddRuleJob(viewModel).addRule() }
        waitFor { viewModel.uiState.value.rules.isNotEmpty() }
        val added = viewModel.uiState.value.rules.single()

        // Reopens the rule as the list now holds it, this time in edit mode.
        viewModel.configureOpenRuleSettingsStatus(added, ScreenNavigation.ToEditRuleScreen(false), isEdit = true)
        AutomationEventHandler(viewModel)(AutomationRuleIntent.EditRuleName("Late night"))
        waitFor { viewModel.ruleState.value.name == "Late night" }
        // UpdateRule(viewModel) is called only inside the launched coroutine, and the wait below
        // expects that call to have completed the update.
        viewModel.viewModelScope.launch { UpdateRule(viewModel) }
        waitFor { viewModel.uiState.value.operationStatus == OperationResult.Succeeded(RuleEditActionSet.Update) }
        assertEquals(listOf("Late night"), viewModel.uiState.value.rules.map { it.name })

        // Skipping goes through the view model directly; success is read from the Skip status and
        // from the listed rule's willBeSkipped flag.
        viewModel.skipRule(viewModel.uiState.value.rules.single())
        waitFor { viewModel.uiState.value.operationStatus == OperationResult.Succeeded(RuleEditActionSet.Skip) }
        assertTrue(viewModel.uiState.value.rules.single().skipForToday.willBeSkipped)
    }
}
