package app.automation

import app.callbacks2.MainThreadCallback
import app.repository.PanelService
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Params carries the whole rule, but deletion sends only its id.
 */
class DeleteAutomationRuleUseCase(
    val dataSource: MainThreadCallback,
    val panelRepository: PanelService,
    val dispatcher: CoroutineDispatcher
) {
    data class Params(val rule: AutomationRuleModel)
}
