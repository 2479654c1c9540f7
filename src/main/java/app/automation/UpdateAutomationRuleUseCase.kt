/*
 * Sends an edited automation rule to the server for the current panel and returns the server's
 * copy as a model. On the injected dispatcher, it reads the first value of the panel data source
 * flow to get the panel id. If the panel fails to load, it returns NoPanelAvailable and never
 * calls updateRule. The rule is converted with toAutomationRuleUpsertDto for the request, and a
 * successful response is converted back with toAutomationRuleModel.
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

class UpdateAutomationRuleUseCase constructor(
    private val api: ArmingAutomationRepository,
    private val panelRepository: PanelRepository,
    private val dispatcher: CoroutineDispatcher
) {
    data class Params(
        val rule: AutomationRuleModel
    )

    suspend operator fun invoke(params: Params): ApiResult<PanelError, AutomationRuleModel> {
        return withContext(dispatcher) {
            // first suspends until the panel flow emits and throws NoSuchElementException if the
            // flow completes empty.
            val result = panelRepository.dataSource.panelFlow.awaitFirst()
            // Any failure to load the panel is reported as no panel being available
            val panelId = when (result) {
                is ApiResult.Success -> result.value.panelId
                is ApiResult.Failure -> return@withContext ApiResult.Failure(PanelError.NoPanelAvailable)
            }
            // The rule id is passed separately because the upsert payload has no id. The returned
            // model comes from the read mapping, so isEnabled is true and hasError is false
            // whatever the submitted rule held.
            when (
                val response = api.automationRuleApi
                    .updateRule(panelId, params.rule.id, params.rule.toAutomationRuleUpsertDto())
            ) {
                is ApiResult.Success -> ApiResult.Success(response.value.toAutomationRuleModel())
                is ApiResult.Failure -> ApiResult.Failure(response.error)
            }
        }
    }
}
