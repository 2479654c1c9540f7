/*
 * Saves the rule held in the view model's ruleState through its add use case and reflects the
 * outcome in the shared uiState. Loading is switched on before the request and switched off in
 * both result branches. On success it tracks the save, writes the returned rule back into
 * ruleState, puts it into the list and closes the wizard with a refresh request. It may then route
 * to notification tips. On failure it only records the mapped error through setWizardState.
 */
package app.automation.rules4

import app.automation.AddAutomationRuleUseCase
import app.automation.invoke
import result.ApiResult
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.trackingutils.AutomationEvent
import java.util.Comparator
import kotlinx.coroutines.flow.update

internal class AddRuleJob(private val viewModel: AutomationRulesViewModel) {

    /**
     * Orders rules ascending by id with compareValues; only the existing rules are sorted this
     * way.
     */
    private class RuleIdComparator : Comparator<AutomationRuleModel> {

        override fun compare(objectA: AutomationRuleModel, objectB: AutomationRuleModel) =
            compareValues(objectA.id, objectB.id)
    }

    suspend fun addRule() {
        val updateState = viewModel.ruleState
        val uiState = viewModel.uiState

        uiState.update { it.copy(isLoading = true) }

        // The add use case is called as a function through the imported invoke extension and
        // receives the rule as it stands at this moment.
        when (val response = viewModel
            .ruleRepository(AddAutomationRuleUseCase.Params(rule = updateState.value))) {

            is ApiResult.Success -> {
                viewModel.trackingUtil.onTrackingUpdate(AutomationEvent.AddSave)
                updateState.update { response.value }
                // The returned rule goes before the sorted existing rules, so it is shown first
                // whatever its id.
                uiState.update { uiState ->
                    uiState.copy(
                        isLoading = false,
                        operationStatus = OperationResult.Succeeded(
                            RuleEditActionSet.Add
                        ),
                        rules = listOf(response.value) + uiState
                            .rules
                            .sortedWith(RuleIdComparator())
                    )
                }
                // Passing true asks the list screen to reload after the wizard closes.
                viewModel.closeWizard(true)

                // The && short-circuits, so isLimitReached is only called for arm-state rules.
                when (response.value.action.type == ActionTypeModel.ArmStateChange && viewModel
                    .panelRepository
                    .isLimitReached()) {
                    // trySend does not suspend; the navigation event is kept in the buffered
                    // channel until the screen collects it.
                    true -> viewModel.navigateBackChannel.trySend(ScreenNavigation.ToNotificationTips)
                    else -> Unit
                }
            }

            is ApiResult.Failure -> viewModel.setWizardState(
                OperationResult.Failed(
                    viewModel.mapPanelError(response.error)
                )
            )
        }
    }
}
