/*
 * Holds the repository, panel service and dispatcher that the invoke extension uses; Params wraps
 * the rule to add.
 */
package app.automation

import automation.ArmingAutomationRepository
import app.repository.PanelService
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.CoroutineDispatcher

class AddAutomationRuleUseCase(
    val dataSource: ArmingAutomationRepository,
    val panelRepository: PanelService,
    val dispatcher: CoroutineDispatcher
) {
    data class Params(val rule: AutomationRuleModel)
}
