/*
 * Turns each automation rule intent from the rule screen into a change on the shared
 * AutomationRulesViewModel. invoke reads the current uiState first and drops every intent while
 * isLoading is true. Smart plug selection intents are applied at once by rewriting the evdaVo list
 * inside a ruleState update. Every other intent launches a coroutine in the view model's
 * viewModelScope that calls a rules4 extension function, so its effect lands after invoke has
 * returned. The exhaustive when at the end picks the handler by intent type.
 */
package app.automation.dialog

import androidx.lifecycle.viewModelScope
import app.automation.rules4.updateAutomationName
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesViewModel
import app.automation.rules4.updateAutomationTime
import app.automation.rules4.updateAutomationWeekdays
import app.automation.rules4.updateRuleActionState
import app.automation.rules4.updateRuleActionType
import app.automation.rules4.showDeleteConfirmationDialog
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AutomationEventHandler(private val viewModel: AutomationRulesViewModel) : (AutomationRuleIntent) -> Unit {
    override fun invoke(event: AutomationRuleIntent) {
        val uiState = viewModel.uiState.value
        // The loading check runs once per intent, before any handler is chosen, so an intent that
        // arrives during loading is dropped, not queued.
        if (uiState.isLoading) return

        fun handleSmartPlugEvent(eventItem: AutomationRuleIntent.SmartPlugSelected) {
            // MutableStateFlow.update may rerun this lambda if ruleState changes at the same time,
            // so the lambda must stay free of side effects.
            viewModel.ruleState.update { ruleState ->
                val updatedPlugList = ruleState.evdaVo.map {
                    // Plugs are matched by id, and only the matching plug takes the incoming
                    // isSelected value; if no id matches, the list comes out unchanged.
                    if (it.id == eventItem.item.id) {
                        it.copy(isSelected = eventItem.item.isSelected)
                    } else it
                }
                ruleState.copy(evdaVo = updatedPlugList)
            }
        }

        fun handleSmartPlugEventAll() {
            viewModel.ruleState.update { ruleState ->
                val shouldSelectAll = ruleState.evdaVo.all { plug ->
                    plug.isSelected
                }
                val updatedPlugList = ruleState.evdaVo.map { plug ->
                    plug.copy(isSelected = !shouldSelectAll)
                }
                ruleState.copy(evdaVo = updatedPlugList)
            }
        }

        // A Noop intent clears the automation name by passing null.
        fun handleDateTimePickerDismissed() {
            viewModel.viewModelScope.launch {
                viewModel.updateAutomationName(null)
            }
        }

        fun handleRuleNameEvent(event: AutomationRuleIntent.EditRuleName) {
            viewModel.viewModelScope.launch {
                viewModel.updateAutomationName(event.name)
            }
        }

        fun handleRuleActionStateEvent(event: AutomationRuleIntent.EditRuleActionState) {
            viewModel.viewModelScope.launch {
                viewModel.updateRuleActionState(event.state)
            }
        }

        fun handleActionEvent(event: AutomationRuleIntent.EditRuleActionType) {
            viewModel.viewModelScope.launch {
                viewModel.updateRuleActionType(event.actionType)
            }
        }

        fun handleTimeUpdateEvent(event: AutomationRuleIntent.EditRuleTime) {
            viewModel.viewModelScope.launch {
                viewModel.updateAutomationTime(event.time)
            }
        }

        fun handleDeleteEvent(event: AutomationRuleIntent.DeleteRuleClicked) {
            viewModel.viewModelScope.launch {
                viewModel.showDeleteConfirmationDialog()
            }
        }

        fun handleDaysUpdateEvent(event: AutomationRuleIntent.EditRuleWeekdays) {
            viewModel.viewModelScope.launch {
                viewModel.updateAutomationWeekdays(event.weekdays)
            }
        }

        when (event) {
            is AutomationRuleIntent.SelectAllEvdaVo -> handleSmartPlugEventAll()
            is AutomationRuleIntent.SmartPlugSelected -> handleSmartPlugEvent(event)
            is AutomationRuleIntent.EditRuleTime -> handleTimeUpdateEvent(event)
            is AutomationRuleIntent.EditRuleWeekdays -> handleDaysUpdateEvent(event)
            is AutomationRuleIntent.EditRuleActionType -> handleActionEvent(event)
            is AutomationRuleIntent.EditRuleActionState -> handleRuleActionStateEvent(event)
            is AutomationRuleIntent.EditRuleName -> handleRuleNameEvent(event)
            is AutomationRuleIntent.Noop -> handleDateTimePickerDismissed()
            // DeleteRuleClicked is matched as an object, so that same instance is passed on; the
            // handler does not read it and only asks the view model to show the delete
            // confirmation.
            AutomationRuleIntent.DeleteRuleClicked -> handleDeleteEvent(AutomationRuleIntent.DeleteRuleClicked)
        }
    }
}
