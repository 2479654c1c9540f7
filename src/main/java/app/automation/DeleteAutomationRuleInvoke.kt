/*
 * Deletes an automation rule from the current panel on the use case's dispatcher. It sends the
 * panel id from the first panel emission together with the rule's id.
 */
package app.automation

import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.ApiResult

suspend operator fun DeleteAutomationRuleUseCase.invoke(
    param: DeleteAutomationRuleUseCase.Params
): ApiResult<PanelError, Unit> {
    return withContext(dispatcher) {
        when (val result = panelRepository.dataSource.panelFlow.first()) {
            is ApiResult.Success -> {
                val panel = result.value
                // The API result is returned as it is, so its success or error reaches the caller
                // unchanged.
                dataSource.automationRuleApi.deleteRule(
                    panelId = panel.panelId,
                    ruleId = param.rule.id
                )
            }
            is ApiResult.Failure -> {
                ApiResult.Failure(
                    error = PanelError.NoPanelAvailable
                )
            }
        }
    }
}
