/*
 * Drives the rule wizard's view model through AutomationEventHandler under Robolectric and checks
 * that three intents change the rule being edited and the UI state. All collaborators are
 * reflection proxies that return null from every call, and the panel service is built around them.
 * Loading is switched off first, then the intents are sent in order, the main looper is drained so
 * posted work runs, and the resulting rule and delete-dialog flag are read back.
 */
package app.automation

import android.content.SharedPreferences
import android.os.Looper
import app.automation.dialog.AutomationEventHandler
import app.automation.rules2.GetAutomationRulesUseCase
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesViewModel
import app.dashboard.TrackingCallback
import app.repository.PanelService
import app.repository.PeopleRepository
import automation.ArmingAutomationRepository
import automation.AutomationTipsPrefs
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.models.Login
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import result.ApiResult
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** The rule wizard's intents edit the rule being added: its time, its arming change, and the delete prompt. */
@RunWith(RobolectricTestRunner::class)
class AutomationRuleWizardTest {

    /**
     * Builds a dynamic proxy for interface T whose every method returns null; it works only for
     * interfaces, and a method with a primitive return type would throw when null is unboxed.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The wizard's edits never reach the panel, so the panel service is only handed on. */
    private fun unusedPanelService(): PanelService {
        // The panel repository proxy returns the same shared flow from every method; the flow has
        // no replay and nothing is emitted, so a collector of panel updates waits rather than
        // receiving null.
        val cached = CachedPanelRepository(
            fake(), fake(), MutableSharedFlow<ApiResult<ApiError, Panel>>().let { panels ->
                Proxy.newProxyInstance(PanelRepository::class.java.classLoader, arrayOf(PanelRepository::class.java)) { _, _, _ -> panels } as PanelRepository
            }, fake<PanelEventListener>(), fake<Login>(), fake<SyvaVan>(), CoroutineScope(Dispatchers.Unconfined)
        )
        return PanelService(cached, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake())
    }

    @Test
    fun intentsEditTheRuleBeingAdded() {
        val panel = unusedPanelService()
        val rules = ArmingAutomationRepository(fake())
        val login = fake<Login>()
        val viewModel = AutomationRulesViewModel(
            AddAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            DeleteAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            GetAutomationRulesUseCase(rules, panel, PeopleRepository(fake(), fake(), fake(), fake()), login, Dispatchers.Unconfined),
            UpdateAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            SkipAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            RuleLimitUseCase(AutomationTipsPrefs(login, fake<SharedPreferences>())),
            TrackMiniAppEventUseCase(panel, fake<TrackingCallback>()),
            fake<TrackingCallback>()
        )
        // Sets isLoading to false so the state starts as a loaded screen; copy keeps every other
        // field as it was.
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
        val onIntent = AutomationEventHandler(viewModel)

        onIntent(AutomationRuleIntent.EditRuleTime("07:15"))
        onIntent(AutomationRuleIntent.EditRuleActionState(StateChangeModel.PartialArmToDisarm))
        onIntent(AutomationRuleIntent.DeleteRuleClicked)
        // Runs the work the intents posted to the main looper, so their state updates are visible
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val rule = viewModel.ruleState.value
        assertEquals("07:15", rule.timeWhen.time)
        assertEquals(StateChangeModel.PartialArmToDisarm, rule.action.stateChange)
        // The description is the pair of state change and time, so it must reflect both earlier
        // edits at once.
        assertEquals(StateChangeModel.PartialArmToDisarm to "07:15", rule.description)
        // The delete intent is expected only to raise the confirmation dialog flag.
        assertEquals(true, viewModel.uiState.value.showDeleteConfirmationDialog)
    }
}
