/*
 * Adds an automation rule to the current panel on the use case's dispatcher. The rule model is
 * turned into an upsert DTO and sent with the panel id, and the returned DTO is mapped back to a
 * model.
 */
package app.automation

import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.ApiResult

suspend operator fun AddAutomationRuleUseCase.invoke(
    param: AddAutomationRuleUseCase.Params
): ApiResult<PanelError, AutomationRuleModel> {
    return withContext(dispatcher) {
        // Only one emission of the panel flow is read, so later panel changes do not affect this
        // call.
        when (val result = panelRepository.dataSource.panelFlow.first()) {
            is ApiResult.Success -> {
                val panel = result.value
                when (val response = dataSource.automationRuleApi.addRule(
                    panelId = panel.panelId,
                    rule = param.rule.toAutomationRuleUpsertDto()
                )) {
                    is ApiResult.Success -> ApiResult.Success(
                        value = response.value.toAutomationRuleModel()
                    )
                    is ApiResult.Failure -> ApiResult.Failure(
                        error = response.error
                    )
                }
            }
            is ApiResult.Failure -> {
                // Any panel lookup error becomes NoPanelAvailable, while API errors are passed
                // through unchanged.
                ApiResult.Failure(
                    error = PanelError.NoPanelAvailable
                )
            }
        }
    }
}
