/*
 * Checks that the skip use case sends the current panel's id and the rule id to the rules API and
 * maps the DTO it gets back into a rule model. The current panel comes from CachedPanelRepository,
 * fed by a replaying shared flow that already holds panel P1. The API proxy records each call's
 * method name and its first two arguments. A Job owns the repository scope and is cancelled after
 * the call, so nothing keeps collecting once the test ends.
 */
package app.automation

import app.automation2.AutomationRulesApi
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import automation.ArmingAutomationRepository
import com.selvozo.data.automation.model.ActionDto
import com.selvozo.data.automation.model.ActionTypeDto
import com.selvozo.data.automation.model.AutomationRuleDto
import com.selvozo.data.automation.model.StateChangeDto
import com.selvozo.data.automation.model.WeekdaysDto
import com.selvozo.data.automation.model.WhenDto
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** Skipping a rule asks the rules service for the current panel's rule and returns it as the server now has it. */
class SkipAutomationRuleUseCaseTest {

    /**
     * Proxy for interface T that hands each call's method name and arguments to answer and returns
     * what answer returns; a call without arguments gets an empty array instead of null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun skipGoesToTheCurrentPanelAndReturnsTheSkippedRule() = runBlocking {
        val job = Job()
        // With replay = 1 the emitted panel is kept, so a collector that subscribes later still
        // receives P1; emit does not suspend because the replay buffer has room.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P1")))
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(
            cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        val calls = mutableListOf<List<Any?>>()
        // willBeSkipped is true here so the test can see it come through on the mapped model's
        // skipForToday.
        val skipped = AutomationRuleDto(
            id = "r1",
            name = "Night",
            timeWhen = WhenDto("22:30", WeekdaysDto(true, true, true, true, true, false, false)),
            action = ActionDto(ActionTypeDto.ArmStateChange, StateChangeDto.PartialToDisarm),
            isNew = false,
            canBeSkipped = true,
            remainingTime = 600,
            willBeSkipped = true,
            smartPlugSlotIds = null,
        )
        // Every API method is recorded and answers Success(skipped), so a call to any other method
        // would show up as an extra entry in calls.
        val api = fake<AutomationRulesApi> { name, args ->
            calls += listOf(name, args[0], args[1])
            ApiResult.Success(skipped)
        }
        val useCase = SkipAutomationRuleUseCase(ArmingAutomationRepository(api), panelService, Dispatchers.Unconfined)

        val result = useCase(SkipAutomationRuleUseCase.Params("r1"))
        job.cancel()

        // Exactly one call is expected: skipRule with panel P1 first and rule r1 second.
        assertEquals(listOf(listOf<Any?>("skipRule", "P1", "r1")), calls)
        val rule = (result as ApiResult.Success).value
        assertEquals("r1", rule.id)
        // The true willBeSkipped of the returned DTO must surface on skipForToday, showing that
        // the result comes from the API answer.
        assertEquals(true, rule.skipForToday.willBeSkipped)
    }
}
