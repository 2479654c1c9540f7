/*
 * Holds the dependencies for the delete invoke extension; Params carries the whole rule, though
 * only its id is sent.
 */
package app.automation

import automation.ArmingAutomationRepository
import app.repository.PanelService
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAutomationRuleUseCase(
    val dataSource: ArmingAutomationRepository,
    val panelRepository: PanelService,
    val dispatcher: CoroutineDispatcher
) {
    data class Params(val rule: AutomationRuleModel)
}
