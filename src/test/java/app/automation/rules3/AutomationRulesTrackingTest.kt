/*
 * Checks the mini-app tracking of the v1 rules list: invoking TrackOpen and then the navigation
 * use case's trackEvent must report an Open event and then a Leave event. Both events carry the
 * automation rules category, the SAS protocol and panel p1. The panel comes from a replaying flow
 * behind CachedPanelRepository. The TrackingCallback proxy appends the first argument of each
 * onTrackingUpdate call to a list, so the list keeps the order in which events were reported.
 */
package app.automation.rules3

import android.content.SharedPreferences
import app.account.interactor.DeleteMyAccountUseCase
import app.automation.AddAutomationRuleUseCase
import app.automation.DeleteAutomationRuleUseCase
import app.automation.RuleLimitUseCase
import app.automation.SkipAutomationRuleUseCase
import app.automation.UpdateAutomationRuleUseCase
import app.automation.rules.AutomationRulesDependencies
import app.dashboard.DashboardCategory
import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import app.repository.CachedPanelRepository
import app.repository.PeopleRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import automation.ArmingAutomationRepository
import automation.AutomationTipsPrefs
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.trackingutils.MiniAppAction
import com.selvozo.trackingutils.MiniAppEvent
import domain.core.GetDisarmParametersUseCase
import domain.core.TrackMiniAppEventUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import syvavan.PanelRepository

/** The v1 rules list tracks its mini app: opened (TrackOpen, in onCreate) and left (on each pause) for the current panel. */
@RunWith(RobolectricTestRunner::class)
class AutomationRulesTrackingTest {

    /**
     * Defaulting answer to return null lets a plain fake<T>() stand for an interface whose methods
     * all return null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun openAndLeaveAreTrackedForThePanel() {
        val job = Job()
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // tryEmit succeeds without any collector because replay = 1 leaves room in the buffer; p1
        // is the id both events must carry.
        panels.tryEmit(ApiResult.Success(Panel(panelId = "p1")))
        val login = fake<Login>()
        val cache = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService>(),
            smartPlugSource = fake<sector.api.SmartplugService>(),
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener>(),
            login = login,
            panelStoredService = fake<SyvaVan>(),
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The same login proxy goes to the cache and to the panel service, so both see one
        // instance.
        val panel = app.repository.PanelService(cache, fake(), fake(), fake(), fake(), fake(), fake(), fake(), login)
        val tracked = mutableListOf<Any?>()
        // Only onTrackingUpdate calls are recorded and every call returns null; this one callback
        // is given both to TrackMiniAppEventUseCase and to the view model.
        val tracking = fake<TrackingCallback> { name, args -> if (name == "onTrackingUpdate") tracked += args[0]; null }
        val rules = ArmingAutomationRepository(fake())
        val viewModel = AutomationRulesViewModel(
            AddAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            DeleteAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            AutomationRulesDependencies(rules, panel, PeopleRepository(fake(), fake(), fake(), fake()), login, Dispatchers.Unconfined),
            UpdateAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            DeleteMyAccountUseCase(panel, Dispatchers.Unconfined),
            GetDisarmParametersUseCase(panel, Dispatchers.Unconfined),
            SkipAutomationRuleUseCase(rules, panel, Dispatchers.Unconfined),
            RuleLimitUseCase(AutomationTipsPrefs(login, fake<SharedPreferences>())),
            TrackMiniAppEventUseCase(panel, tracking),
            tracking
        )

        // Open is triggered first and Leave second, matching the order of the expected list below.
        runBlocking { TrackOpen(viewModel)() }
        viewModel.navigationUseCase.trackEvent()
        // Cancelling the job stops any coroutine the cache started in its scope.
        job.cancel()

        // Events are compared by equality, so the action, category, protocol and panel id must all
        // match for both entries, in order.
        assertEquals(
            listOf(MiniAppAction.Open, MiniAppAction.Leave).map {
                MiniAppEvent(it, DashboardCategory.AutomationRules, ProtocolType.SasProtocol, "p1")
            },
            tracked
        )
    }
}
