package app.automation

import app.automation2.AutomationRulesApi
import app.flow.awaitFirst
import app.repository.PanelRepository
import result.ApiResult
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Asks the server to skip a rule on the current panel and returns the rule as the server now
 * reports it.
 */
class SkipAutomationRuleUseCase(
    private val api: @JvmSuppressWildcards AutomationRulesApi,
    private val panelRepository: PanelRepository,
    private val dispatcher: CoroutineDispatcher
) {
    data class Params(
        val ruleId: String
    )

    suspend operator fun invoke(params: Params): ApiResult<PanelError, AutomationRuleModel> {
        return withContext(dispatcher) {
            // Only the first panel result is used, so later emissions do not trigger a retry.
            // Server errors pass through unchanged.
            when (val panelResult = panelRepository.dataSource.panelResult.awaitFirst()) {
                // Any failure to load the panel is reported as no panel being available
                is ApiResult.Failure -> ApiResult.Failure(PanelError.NoPanelAvailable)
                is ApiResult.Success -> when (
                    val response = api.service
                        .skipRule(panelId = panelResult.value.panelId, ruleId = params.ruleId)
                ) {
                    is ApiResult.Success -> ApiResult.Success(response.value.toAutomationRuleModel())
                    is ApiResult.Failure -> ApiResult.Failure(response.error)
                }
            }
        }
    }
}
