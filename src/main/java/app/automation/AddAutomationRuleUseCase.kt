package app.automation

import app.callbacks2.MainThreadCallback
import app.repository.PanelService
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dependencies for adding a rule. The invoke extension runs on dispatcher.
 */
class AddAutomationRuleUseCase(
    val dataSource: MainThreadCallback,
    val panelRepository: PanelService,
    val dispatcher: CoroutineDispatcher
) {
    data class Params(val rule: AutomationRuleModel)
}
