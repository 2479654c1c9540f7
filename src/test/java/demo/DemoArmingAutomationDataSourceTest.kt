/*
 * Runs the skip use case against a demo automation data source. The panel service sits on a
 * CachedPanelRepository whose panel updates come from a replaying flow holding panel DEMO1. A rule
 * is added through the demo source and then skipped by its id through SkipAutomationRuleUseCase.
 * The demo source's rule list is read back to check that exactly that rule is marked to be
 * skipped.
 */
package demo

import app.automation.SkipAutomationRuleUseCase
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import automation.ArmingAutomationRepository
import com.selvozo.data.automation.model.ActionDto
import com.selvozo.data.automation.model.ActionTypeDto
import com.selvozo.data.automation.model.AutomationRuleUpsertDto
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

/** In demo mode a rule added to the panel can be skipped through the use case, and the list then shows it skipped. */
class DemoArmingAutomationDataSourceTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T. Each call's method name and arguments go
     * to answer, with an empty array when there are none, and its result is returned; each
     * dependency built here answers null to every call it does not need.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun skippedDemoRuleReadsBackSkipped() = runBlocking {
        val job = Job()
        // With replay = 1 the emitted panel is kept, so the repository receives it whenever it
        // subscribes, even though the emit comes first.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "DEMO1")))
        // Only getPanelUpdates answers, with the flow; the scope's job is cancelled after the use
        // case runs, ending any coroutine started in this scope.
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
        val demo = DemoArmingAutomationDataSource()
        val added = demo.addRule(
            "DEMO1",
            AutomationRuleUpsertDto(
                name = "Night",
                timeWhen = WhenDto("22:30", WeekdaysDto(true, true, true, true, true, false, false)),
                action = ActionDto(ActionTypeDto.ArmStateChange, StateChangeDto.PartialToDisarm),
                smartPlugSlotIds = null,
            ),
        ) as ApiResult.Success
        // Dispatchers.Unconfined runs the use case's work in the calling coroutine, so the result
        // is ready when the call returns.
        val useCase = SkipAutomationRuleUseCase(ArmingAutomationRepository(demo), panelService, Dispatchers.Unconfined)

        val result = useCase(SkipAutomationRuleUseCase.Params(added.value.id))
        job.cancel()

        assertEquals(true, (result as ApiResult.Success).value.skipForToday.willBeSkipped)
        val rules = (demo.getRules("DEMO1") as ApiResult.Success).value.rules
        // The single entry pairs the added rule's id with true, so adding left exactly one rule
        // and the skip reached it.
        assertEquals(listOf(added.value.id to true), rules.map { it.id to it.willBeSkipped })
    }
}
