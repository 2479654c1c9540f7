/*
 * Loads a rule into the wizard: ruleState gets the rule, currentRule gets a copy, and uiState gets
 * the first step. An edit opens on OverviewEvdaVo when evdaVo has entries and on OverviewAlarm
 * otherwise; a new rule opens on TimeSelection. The navigation event is sent last, after both
 * states are set.
 */
package app.automation.rules4

import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.flow.update
import app.automation.rules4.ScreenEvent.*

internal fun AutomationRulesViewModel.configureOpenRuleSettingsStatus(
    item: AutomationRuleModel,
    navigationEvent: ScreenNavigation,
    isEdit: Boolean,
) {
    ruleState.update { item }
    currentRule = item.copy()

    uiState.update {
        it.copy(
            wizardStep = if (isEdit) {
                if (item.evdaVo.isNotEmpty()) {
                    OverviewEvdaVo
                } else {
                    OverviewAlarm
                }
            } else {
                TimeSelection
            },
            isOpeningRule = false,
            isEdit = isEdit,
            // Only a success of an action other than disarming the panel is cleared
            operationStatus = it.operationStatus.let { status ->
                if (status is OperationResult.Succeeded && status.operation != RuleEditActionSet.DisarmPanel) {
                    null
                } else {
                    status
                }
            },
        )
    }
    // trySend never suspends, so the event is dropped if the channel is full.
    navigateBackChannel.trySend(navigationEvent)
}
