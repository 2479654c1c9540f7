/*
 * Drives a rule list screen and a multi-step wizard that creates or edits automation rules.
 * uiState, exposed read-only as uiStateFlow, carries the list, loading and error flags and the
 * current wizardStep. ruleState holds the rule being built, and currentRule is the copy it is
 * compared against when the user backs out. navigateForward and navigateBack move wizardStep
 * through ScreenEvent values as a state machine, and one-off events reach the screen through the
 * two buffered channels. mapPanelError turns panel and API errors into RuleError for both list
 * loading and saving.
 */
package app.automation.rules4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.automation.AddAutomationRuleUseCase
import app.automation.DeleteAutomationRuleUseCase
import app.automation.RuleLimitUseCase
import app.automation.SkipAutomationRuleUseCase
import app.automation.UpdateAutomationRuleUseCase
import app.automation.rules2.GetAutomationRulesCoroutine
import app.automation.rules2.GetAutomationRulesUseCase
import app.dashboard.TrackingCallback
import result.ApiResult
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.SkipForTodayModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.TimeWhenModel
import com.selvozo.domain.automation.model.WeekdaysModel
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.PanelError
import com.selvozo.trackingutils.AutomationEvent
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AutomationRulesViewModel(
    internal val ruleRepository: AddAutomationRuleUseCase,
    internal val deleteAutomationRuleUseCase: DeleteAutomationRuleUseCase,
    private val automationRulesRepository: GetAutomationRulesUseCase,
    internal val stateRepository: UpdateAutomationRuleUseCase,
    internal val armStateRepository: SkipAutomationRuleUseCase,
    internal val panelRepository: RuleLimitUseCase,
    internal val navigationRepository: TrackMiniAppEventUseCase,
    internal val trackingUtil: TrackingCallback
) : ViewModel() {

    /**
     * Starts with isLoading true, so the screen shows loading until getAutomationRules finishes.
     */
    internal val uiState = MutableStateFlow(
        AutomationRulesUiState(
            wizardStep = ScreenEvent.TimeSelection,
            isLoading = true,
            isOpeningRule = false
        )
    )
    val uiStateFlow: StateFlow<AutomationRulesUiState> = uiState.asStateFlow()
    /**
     * Both channels are buffered, so send returns at once until the buffer fills, and events wait
     * there until a collector takes them.
     */
    internal val navigateBackChannel = Channel<ScreenNavigation>(Channel.BUFFERED)
    val wizardEventChannel = Channel<WizardNavigation>(Channel.BUFFERED)

    /**
     * Must stay below uiState, because defaultRule reads uiState.value.evdaVo during
     * construction.
     */
    internal val ruleState = MutableStateFlow(defaultRule())
    /**
     * While this is null, ruleState never equals it, so navigateBack from a first or overview step
     * shows the discard dialog.
     */
    internal var currentRule: AutomationRuleModel? = null

    /**
     * The order of the branches matters: ConnectionProblem and Timeout are matched before the
     * general ApiError branch. Any other ApiError is mapped by its problemDetailsType, where two
     * known values become PanelIsArmed and MaximumArmRulesReached. Unknown types and non-ApiError
     * PanelErrors give GenericFailure.
     */
    internal fun mapPanelError(error: PanelError): RuleError {
        return when (error) {
            is ApiError.ConnectionProblem -> RuleError.NoInternet
            is ApiError.Timeout -> RuleError.SystemsNotResponding
            is ApiError -> when (error.problemDetailsType) {
                "https://id.sectoralarm.cloud/problems/automations/panel_is_armed" -> RuleError.PanelIsArmed
                "https://id.sectoralarm.cloud/problems/automations/maximum_automation_rules_reached" -> RuleError.MaximumArmRulesReached
                else -> RuleError.GenericFailure
            }

            else -> RuleError.GenericFailure
        }
    }

    /**
     * The step reset runs only after send returns, so the close event is queued first. The reset
     * makes the next wizard opening start at TimeSelection.
     */
    internal fun closeWizard(refreshList: Boolean) {
        viewModelScope.launch {
            wizardEventChannel.send(WizardNavigation.CloseWizard(refreshList))
            viewModelScope.launch { uiState.update { it.copy(wizardStep = ScreenEvent.TimeSelection) } }
        }
    }

    /**
     * Builds an empty rule with undefined action and state, copying the smart plug list from the
     * current uiState so the wizard offers the plugs already known.
     */
    internal fun defaultRule(): AutomationRuleModel {
        return AutomationRuleModel(
            "",
            "",
            StateChangeModel.Undefined to "",
            TimeWhenModel("", WeekdaysModel()),
            ActionModel(ActionTypeModel.Undefined, StateChangeModel.Undefined),
            true,
            false,
            true,
            SkipForTodayModel(false, null, false),
            uiState.value.evdaVo
        )
    }

    /**
     * Clears errorStatus on success and keeps the previous rules on failure.
     */
    fun getAutomationRules() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }

            // The request runs inside the update, so it is repeated if the state changed meanwhile.
            uiState.update {
                // A new GetAutomationRulesCoroutine is created per call and invoked with the
                // launching coroutine scope.
                when (val result = GetAutomationRulesCoroutine(automationRulesRepository)(this)) {
                    is ApiResult.Success -> it.copy(
                        isLoading = false,
                        isAdmin = result.value.configuration.isAdmin,
                        supportLevel = result.value.configuration.supportLevel,
                        errorStatus = null,
                        rules = result.value.rules,
                        evdaVo = result.value.evdaVo,
                        maxRulesReached = result.value.rules.size >= result.value.restrictions.maxRules
                    )

                    is ApiResult.Failure -> it.copy(isLoading = false, errorStatus = mapPanelError(result.error))
                }
            }
        }
    }

    /**
     * Also clears loading; passing null removes any shown operation result.
     */
    fun setWizardState(status: OperationResult?) = uiState.update {
        it.copy(isLoading = false, operationStatus = status)
    }

    /**
     * For example, TimeSelection goes to ActionSelection, then to ActionAlarm once ArmStateChange
     * is chosen, and then to OverviewAlarm.
     */
    fun navigateForward() {
        viewModelScope.launch {
            uiState
                .value
                .wizardStep
                .let { screenEvent ->
                    when (screenEvent) {
                        ScreenEvent.TimeSelection -> ScreenEvent.ActionSelection

                        ScreenEvent.ActionAlarm, ScreenEvent.OverviewAlarmTime, ScreenEvent.OverviewAlarmAction -> {
                            ScreenEvent.OverviewAlarm
                        }

                        ScreenEvent.ActionEvdaVo, ScreenEvent.OverviewEvdaVoTime, ScreenEvent.OverviewEvdaVoAction -> {
                            ScreenEvent.OverviewEvdaVo
                        }

                        // With no action type chosen, the step stays at ActionSelection, so the
                        // user cannot go on.
                        ScreenEvent.ActionSelection -> when (ruleState.value.action.type) {
                            ActionTypeModel.ArmStateChange -> ScreenEvent.ActionAlarm
                            ActionTypeModel.SmartPlugStateChange -> ScreenEvent.ActionEvdaVo
                            else -> ScreenEvent.ActionSelection
                        }

                        // Overview steps map to null, so the final let skips the update and
                        // wizardStep is left unchanged.
                        ScreenEvent.OverviewAlarm, ScreenEvent.OverviewEvdaVo -> null
                    }
                }
                ?.let { event -> uiState.update { it.copy(wizardStep = event) } }
        }
    }

    /**
     * Steps with a previous step move there and return. TimeSelection and both overview steps
     * yield null and fall through to the exit check below.
     */
    fun navigateBack() {
        viewModelScope.launch {
            uiState
                .value
                .wizardStep
                .let { screenEvent ->
                    when (screenEvent) {
                        ScreenEvent.TimeSelection -> null

                        ScreenEvent.ActionSelection -> ScreenEvent.TimeSelection

                        // Clears the chosen action and deselects every smart plug, so
                        // ActionSelection starts from a clean choice.
                        ScreenEvent.ActionAlarm -> {
                            ruleState.update {
                                it.copy(
                                    action = ActionModel(ActionTypeModel.Undefined, StateChangeModel.Undefined),
                                    evdaVo = it.evdaVo.map { smartPlug ->
                                        smartPlug.copy(isSelected = false)
                                    }
                                )
                            }
                            ScreenEvent.ActionSelection
                        }

                        ScreenEvent.OverviewAlarm -> null

                        // Resets the action and smart plug selection in the same way as
                        // ActionAlarm, so either branch returns to an unselected ActionSelection.
                        ScreenEvent.ActionEvdaVo -> {
                            ruleState.update {
                                it.copy(
                                    action = ActionModel(ActionTypeModel.Undefined, StateChangeModel.Undefined),
                                    evdaVo = it.evdaVo.map { smartPlug ->
                                        smartPlug.copy(isSelected = false)
                                    }
                                )
                            }
                            ScreenEvent.ActionSelection
                        }

                        ScreenEvent.OverviewEvdaVo -> null

                        // Editing steps opened from an overview return to that overview.
                        ScreenEvent.OverviewAlarmAction, ScreenEvent.OverviewAlarmTime -> ScreenEvent.OverviewAlarm
                        ScreenEvent.OverviewEvdaVoAction, ScreenEvent.OverviewEvdaVoTime -> ScreenEvent.OverviewEvdaVo
                    }
                }
                ?.let { event -> uiState.update { it.copy(wizardStep = event) } }
                ?.run { return@launch }

            // If the built rule differs from currentRule, the wizard stays open and only the
            // discard confirmation dialog is requested.
            when (ruleState.value != currentRule) {
                true -> uiState.update { it.copy(showDiscardChangesConfirmationDialog = true) }

                else -> {
                    // Tracks a back event matching the wizard mode, then closes without asking for
                    // a list refresh.
                    when (uiState.value.isEdit) {
                        true -> trackingUtil.onTrackingUpdate(AutomationEvent.EditBack)
                        else -> trackingUtil.onTrackingUpdate(AutomationEvent.AddBack)
                    }

                    closeWizard(false)
                }
            }
        }
    }
}
