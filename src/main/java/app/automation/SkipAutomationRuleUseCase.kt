/*
 * Asks the server to skip one automation rule for the current panel and returns the rule as the
 * server reports it afterwards. On the injected dispatcher, it takes the first value of the panel
 * data source flow. A panel failure ends the call with NoPanelAvailable; otherwise skipRule is
 * called with that panel id and the rule id. A successful response is converted with
 * toAutomationRuleModel, and a failed one passes its error through unchanged.
 */
package app.automation

import automation.ArmingAutomationRepository
import kotlinx.coroutines.flow.first as awaitFirst
import app.repository.PanelService as PanelRepository
import result.ApiResult
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SkipAutomationRuleUseCase(
    private val api: ArmingAutomationRepository,
    private val panelRepository: PanelRepository,
    private val dispatcher: CoroutineDispatcher
) {
    data class Params(
        val ruleId: String
    )

    /**
     * first suspends until the flow emits. If the flow completes without emitting, it throws
     * NoSuchElementException instead of returning a failure.
     */
    suspend operator fun invoke(params: Params): ApiResult<PanelError, AutomationRuleModel> {
        return withContext(dispatcher) {
            // Only the first emission is read, so a later panel change does not affect this call.
            when (val panelResult = panelRepository.dataSource.panelFlow.awaitFirst()) {
                // Any failure to load the panel is reported as no panel being available
                is ApiResult.Failure -> ApiResult.Failure(PanelError.NoPanelAvailable)
                is ApiResult.Success -> when (
                    val response = api.automationRuleApi
                        .skipRule(panelId = panelResult.value.panelId, ruleId = params.ruleId)
                ) {
                    is ApiResult.Success -> ApiResult.Success(response.value.toAutomationRuleModel())
                    is ApiResult.Failure -> ApiResult.Failure(response.error)
                }
            }
        }
    }
}
