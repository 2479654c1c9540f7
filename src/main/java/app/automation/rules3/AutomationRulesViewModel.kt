/*
 * Drives the automation-rules list and the rule editor. UI events arrive through onUiEvent,
 * onAction and the app-bar handlers, and the add, edit, submit and delete events pass
 * checkPanelStatusBeforeContinue first. A disarmed panel goes straight to handleSaveAction;
 * otherwise GetDisarmPanelParameters emits a PendingAction for the observer, and the dialog
 * outcome comes back through onDisarmPanelDialogResult. The list, loading flag, screen and
 * operation result live in one AutomationRulesUiState flow, while the rule being edited is a
 * separate draft in ruleFlow that is compared with originalRule. Navigation requests leave through
 * two channels, each value received once, while pendingActionFlow replays its latest value to new
 * observers.
 */
package app.automation.rules3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.interactor.DeleteMyAccountUseCase
import app.automation.AddAutomationRuleUseCase
import app.automation.DeleteAutomationRuleUseCase
import app.automation.RuleLimitUseCase
import app.automation.SkipAutomationRuleUseCase
import app.automation.UpdateAutomationRuleUseCase
import app.automation.rules.AutomationRulesDependencies
import app.automation.rules.AutomationRulesLoader
import app.account.interactor.checkPanelIsDisarmed
import app.automation.invoke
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
import com.selvozo.trackingutils.AutomationEvent as AutomationTrackingEvent
import domain.core.GetDisarmParametersUseCase
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AutomationRulesViewModel(
    private val ruleRepository: AddAutomationRuleUseCase,
    private val ruleUseCase: DeleteAutomationRuleUseCase,
    private val ruleMutationUseCase: AutomationRulesDependencies,
    private val ruleDeleteUseCase: UpdateAutomationRuleUseCase,
    private val panelStatusRepository: DeleteMyAccountUseCase,
    private val panelRepository: GetDisarmParametersUseCase,
    private val ruleListUseCase: SkipAutomationRuleUseCase,
    private val ruleLimitUseCase: RuleLimitUseCase,
    val navigationUseCase: TrackMiniAppEventUseCase,
    private val trackingUtil: TrackingCallback
) : ViewModel() {
    companion object {
        /**
         * These are problem-details type values that toErrorStatus matches exactly, to choose
         * PanelArmed or MaxRulesReached.
         */
        private const val PANEL_ARMED = "https://id.sectoralarm.cloud/problems/automations/panel_is_armed"
        private const val MAX_RULES_REACH = "https://id.sectoralarm.cloud/problems/automations/maximum_automation_rules_reached"
    }

    private val uiState = MutableStateFlow(
        AutomationRulesUiState(ActiveScreen.RulesList, isLoading = true)
    )
    /**
     * This is a read-only view of uiState, so collectors see every update made through
     * uiState.update.
     */
    val uiStateFlow: StateFlow<AutomationRulesUiState>
        get() = uiState.asStateFlow()

    /**
     * Each value sent on these buffered channels goes to one receiver and is not replayed, so a
     * navigation request is handled once; trySend returns without suspending and reports failure
     * if the buffer is full.
     */
    val navigationChannel = Channel<FetchPanelContinuation>(Channel.BUFFERED)
    val navigateBackChannel = Channel<LockStatusContinuation>(Channel.BUFFERED)
    /**
     * With replay = 1, a new collector receives the latest PendingAction, so None must be emitted
     * to clear a finished one; with no extra buffer and SUSPEND, emit can wait on a slow
     * collector.
     */
    private val pendingActionChannel =
        MutableSharedFlow<PendingAction>(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
    /**
     * This is exposed as LiveData, which collects the shared flow while it is observed.
     */
    val pendingActionFlow = pendingActionChannel.asLiveData()

    /**
     * This is the editor's draft. Every editor event updates it, and Save, Update and Delete send
     * its value at the time they run.
     */
    val ruleFlow =
        MutableStateFlow(createEmptyRule())

    /**
     * This snapshot is taken when the editor opens; hasRuleDataBeenEdited and onAppBarBackEvent
     * compare the draft to it with equals.
     */
    var originalRule: AutomationRuleModel? = null

    /**
     * This is a blank draft for a new rule: empty id and name, Undefined state in both description
     * and action, isNew true, not enabled and not skipped.
     */
    private fun createEmptyRule() = AutomationRuleModel(
        id = "",
        name = "",
        description = Pair(
            StateChangeModel.Undefined,
            ""
        ),
        timeWhen = TimeWhenModel("", WeekdaysModel()),
        action = ActionModel(
            ActionTypeModel.ArmStateChange,
            StateChangeModel.Undefined
        ),
        hasError = false,
        isEnabled = false,
        isNew = true,
        skipForToday = SkipForTodayModel(false, null, false)
    )

    /**
     * Maps a failure to the state the UI shows. The when takes the first matching branch, so
     * ConnectionProblem and Timeout are checked before the general ApiError case; an unmatched
     * problemDetailsType, and any other PanelError, become Unknown.
     */
    private fun PanelError.toErrorStatus(): AutomationState = when (this) {
        is ApiError.ConnectionProblem -> AutomationState.Empty
        is ApiError.Timeout -> AutomationState.Failure
        is ApiError -> when (this.problemDetailsType) {
            PANEL_ARMED -> AutomationState.PanelArmed
            MAX_RULES_REACH -> AutomationState.MaxRulesReached
            else -> AutomationState.Unknown
        }

        else -> AutomationState.Unknown
    }

    // Step 1, check if panel is disarmed before making any changes
    fun checkPanelStatusBeforeContinue(action: SaveAction) {
        // This runs in viewModelScope, so the check and whatever it starts are cancelled with the
        // ViewModel.
        viewModelScope.launch {
            when (val result = panelStatusRepository.checkPanelIsDisarmed()) {
                is ApiResult.Success -> {
                    // A true value means the panel is disarmed and the action runs now; false
                    // starts the disarm flow, which holds the action in a PendingAction.
                    if (result.value)
                        handleSaveAction(action)
                    else {
                        GetDisarmPanelParameters(action)
                    }
                }

                is ApiResult.Failure -> {
                    // On failure the action is not run; only operationStatus reports the failed
                    // check.
                    uiState.update {
                        it.copy(operationStatus = AutomationStatus.Error(AutomationState.PanelStatusFailure))
                    }
                }
            }
        }
    }

    // Step 2, if UserAction is Add, Edit, Delete or Save
    fun handleSaveAction(action: SaveAction) {
        // Each working branch records its tracking event before it launches its work; Dismiss and
        // Other do nothing.
        when (action) {
            is SaveAction.Add -> {
                trackingUtil.onTrackingUpdate(AutomationTrackingEvent.Add)
                // Add makes no server call; it only opens the editor on a blank rule.
                val rule = createEmptyRule()
                viewModelScope.launch {
                    ConfigureOpenRuleSettingsStatus(rule, FetchPanelContinuation.Create, isEdit = false)
                }

            }

            SaveAction.Save -> {
                trackingUtil.onTrackingUpdate(AutomationTrackingEvent.AddSave)
                viewModelScope.launch {
                    uiState.update { it.copy(isLoading = true) }
                    // The request carries the draft as it stands when the coroutine reaches this
                    // line.
                    val params = AddAutomationRuleUseCase.Params(ruleFlow.value)
                    when (val result = ruleRepository(params)) {
                        is ApiResult.Success -> {
                            val newRule = result.value
                            // The draft becomes the rule the server returned.
                            ruleFlow.update { newRule }
                            uiState.update {
                                // The saved rule goes first and the rest are sorted by id. For
                                // example, existing ids b, a plus a new rule c give c, a, b.
                                val rules = listOf(newRule) + it.rules.sortedWith(RuleIdComparator())
                                it.copy(
                                    isLoading = false,
                                    activeScreen = ActiveScreen.RulesList,
                                    operationStatus = AutomationStatus.Processing(action),
                                    rules = rules
                                )
                            }
                            // At the limit, Done is also sent on navigationChannel, ahead of the
                            // back navigation below.
                            if (ruleLimitUseCase.isLimitReached()) {
                                navigationChannel.trySend(FetchPanelContinuation.Done)
                            }
                            // The saved rule is on the list: the rule details close.
                            navigateBackChannel.send(LockStatusContinuation.NavigateBack)
                        }

                        is ApiResult.Failure -> {
                            // On failure the editor stays open with the draft unchanged, and the
                            // mapped error goes into operationStatus.
                            uiState.update {
                                it.copy(
                                    isLoading = false,
                                    operationStatus = AutomationStatus.Error(result.error.toErrorStatus())
                                )
                            }
                        }
                    }
                }
            }

            // These need no work and no tracking event.
            SaveAction.Dismiss,
            SaveAction.Other -> {
            }

            SaveAction.Delete -> {
                trackingUtil.onTrackingUpdate(AutomationTrackingEvent.Delete)
                viewModelScope.launch {
                    // Processing(Delete) is set before the call, and isLoading is left as it is.
                    uiState.update { it.copy(operationStatus = AutomationStatus.Processing(action)) }
                    // The rule to delete is the current draft, so ruleFlow must hold that rule, as
                    // it does after Edit.
                    val changes = DeleteAutomationRuleUseCase.Params(ruleFlow.value)
                    when (val result = ruleUseCase(changes)) {
                        is ApiResult.Success -> {
                            // handleDelete removes the rule by the draft's id, not by the returned
                            // value.
                            handleDelete(result.value)
                        }

                        is ApiResult.Failure -> {
                            uiState.update {
                                it.copy(
                                    isLoading = false,
                                    operationStatus = AutomationStatus.Error(result.error.toErrorStatus())
                                )
                            }
                        }
                    }
                }
            }

            is SaveAction.Edit -> {
                trackingUtil.onTrackingUpdate(AutomationTrackingEvent.Edit)
                viewModelScope.launch {
                    // The rule chosen from the list becomes the draft and the originalRule
                    // snapshot.
                    ConfigureOpenRuleSettingsStatus(action.rule, FetchPanelContinuation.Edit, isEdit = true)
                }

            }

            SaveAction.Update -> {
                trackingUtil.onTrackingUpdate(AutomationTrackingEvent.EditSave)
                viewModelScope.launch {
                    // Update sends the draft; unlike Save, its result replaces the existing entry
                    // instead of being added at the front.
                    val params = UpdateAutomationRuleUseCase.Params(ruleFlow.value)
                    uiState.update { it.copy(isLoading = true) }
                    when (val result = ruleDeleteUseCase(params)) {
                        is ApiResult.Failure -> {
                            uiState.update {
                                it.copy(
                                    isLoading = false,
                                    operationStatus = AutomationStatus.Error(result.error.toErrorStatus())
                                )
                            }
                        }

                        is ApiResult.Success -> {
                            uiState.update {
                                // The returned rule replaces the entry with the same id, and the
                                // order stays as it was. If no id matches, the list is unchanged.
                                val newRules = it.rules.map { rule ->
                                    if (rule.id == result.value.id) result.value
                                    else rule
                                }

                                it.copy(
                                    isLoading = false,
                                    activeScreen = ActiveScreen.RulesList,
                                    operationStatus = AutomationStatus.Processing(action),
                                    rules = newRules
                                )
                            }
                            // The back navigation is sent only on success, after the list is
                            // updated.
                            navigateBackChannel.send(LockStatusContinuation.NavigateBack)
                        }
                    }


                }
            }
        }
    }

    fun onAction(event: ViewModelAction) {
        when (event) {
            // This emits None, which clears the replayed pending action.
            ViewModelAction.PanelDisarmCompleted -> viewModelScope.launch { PanelDisarmCompleted() }
            // The message of a failed step reaches the list as its error.
            is ViewModelAction.ShowMessage -> uiState.update {
                it.copy(operationStatus = AutomationStatus.Error(event.message))
            }
            is ViewModelAction.DisarmPanel -> viewModelScope.launch {
                // This starts the disarm flow directly, without the panel-status check.
                GetDisarmPanelParameters(event.disarmPanel)
            }

            ViewModelAction.Delete -> checkPanelStatusBeforeContinue(SaveAction.Delete)
            ViewModelAction.Back -> {
                // isEdit decides which cancel event is tracked; in both cases the list shows
                // again.
                if (uiState.value.isEdit) {
                    trackingUtil.onTrackingUpdate(AutomationTrackingEvent.EditCancel)
                } else {
                    trackingUtil.onTrackingUpdate(AutomationTrackingEvent.AddCancel)
                }
                navigateBackToRulesList()
            }
        }
    }

    fun onUiEvent(event: AutomationEvent) {
        when (event) {
            is AutomationEvent.Add -> checkPanelStatusBeforeContinue(SaveAction.Add)
            is AutomationEvent.EditRule -> checkPanelStatusBeforeContinue(SaveAction.Edit(event.rule))
            is AutomationEvent.Skip -> {
                // Only the id is passed; the rule returned by the server then replaces the entry
                // through replaceRule.
                val id = event.rule.id
                viewModelScope.launch {
                    SkipRule(id)
                }
            }

            // Retry reloads the whole list, the admin flag and the limit.
            AutomationEvent.Retry -> viewModelScope.launch { GetRules() }
            // The editor's edits change only the draft in ruleFlow; the state change goes into both
            // the description and the action, so the two agree.
            is AutomationEvent.NameChanged -> ruleFlow.update { it.copy(name = event.name) }
            is AutomationEvent.StateChanged -> ruleFlow.update {
                it.copy(
                    description = it.description.copy(first = event.state),
                    action = it.action.copy(stateChange = event.state)
                )
            }
            is AutomationEvent.WeekdaysChanged -> ruleFlow.update {
                // Only the weekdays change; the time is kept.
                it.copy(timeWhen = it.timeWhen.copy(weekdays = event.weekdays))
            }
            // The time goes into both the description and timeWhen, so they agree.
            is AutomationEvent.TimeChanged -> ruleFlow.update {
                it.copy(description = it.description.copy(second = event.time), timeWhen = it.timeWhen.copy(time = event.time))
            }
            // This takes the same path as ViewModelAction.Delete: the panel check, then deletion
            // of the draft.
            AutomationEvent.Delete -> onAction(ViewModelAction.Delete)
            // An edited rule is updated, a new one saved, each after the panel-status check.
            AutomationEvent.ConfirmSubmit ->
                checkPanelStatusBeforeContinue(if (uiState.value.isEdit) SaveAction.Update else SaveAction.Save)
        }
    }

    /** The rule screen's app bar action: the rule details go on to its name (Add), the name saves it. */
    fun onAppBarActionEvent() = when (uiState.value.activeScreen) {
        // On Edit the button moves on to Add without saving; on Add it submits; on the list it
        // does nothing.
        ActiveScreen.Edit -> uiState.update { it.copy(activeScreen = ActiveScreen.Add) }
        ActiveScreen.Add -> onUiEvent(AutomationEvent.ConfirmSubmit)
        ActiveScreen.RulesList -> Unit
    }

    /** Whether the rule differs from the rule as opened. */
    fun hasRuleDataBeenEdited() = ruleFlow.value != originalRule

    fun navigateBackToRulesList() {
        // The send is launched so that this function does not suspend; the screen switch below can
        // happen before the request is received.
        viewModelScope.launch { navigateBackChannel.send(LockStatusContinuation.NavigateBack) }
        uiState.update { it.copy(activeScreen = ActiveScreen.RulesList) }
    }

    /**
     * Back depends on the screen. From Edit, unsaved changes ask to discard first; from Add, it
     * returns to Edit; from the list, it goes home.
     */
    fun onAppBarBackEvent() {
        viewModelScope.launch {
            when (uiState.value.activeScreen) {
                ActiveScreen.Edit -> {
                    // A new rule counts as changed as soon as any field differs from the blank
                    // draft.
                    if (ruleFlow.value != originalRule) {
                        navigateBackChannel.send(LockStatusContinuation.DiscardChanges)
                    } else {
                        if (uiState.value.isEdit) {
                            trackingUtil.onTrackingUpdate(AutomationTrackingEvent.EditBack)
                        } else {
                            trackingUtil.onTrackingUpdate(AutomationTrackingEvent.AddBack)
                        }
                        navigateBackToRulesList()
                    }

                }

                // Going from Add back to Edit keeps the draft.
                ActiveScreen.Add -> uiState.update {
                    it.copy(activeScreen = ActiveScreen.Edit)
                }

                ActiveScreen.RulesList -> {
                    // This sends Home on navigationChannel.
                    viewModelScope.launch { NavigateBackToHome() }
                }
            }
        }
    }

    /**
     * This clears only operationStatus; errorStatus from loading stays.
     */
    fun clearError() = uiState.update {
        it.copy(operationStatus = null)
    }

    /**
     * Loads the rules, whether the user is an admin and whether the rule limit is reached.
     * Success clears any earlier errorStatus.
     */
    private suspend fun GetRules() {
        // isLoading is set here and cleared in both outcomes.
        uiState.update { it.copy(isLoading = true) }
        // A new AutomationRulesLoader is built from the dependencies on each call, and load runs
        // with viewModelScope as its receiver.
        val result = with(AutomationRulesLoader(ruleMutationUseCase)) { viewModelScope.load() }
        // maxRulesReached is true once the count reaches the limit, for example 5 rules with
        // maxRules 5. A failure keeps the old rules and sets errorStatus.
        uiState.update {
            when (result) {
                is ApiResult.Success -> it.copy(
                    isLoading = false,
                    isAdmin = result.value.configuration.isAdmin,
                    maxRulesReached = result.value.rules.size >= result.value.restrictions.maxRules,
                    errorStatus = null,
                    rules = result.value.rules
                )

                is ApiResult.Failure -> it.copy(isLoading = false, errorStatus = result.error.toErrorStatus())
            }
        }
    }

    /**
     * Skips the rule for today; the returned rule takes its place in the list.
     */
    private suspend fun SkipRule(ruleId: String) {
        // A failure leaves the list unchanged and reports the error through operationStatus.
        when (val result = ruleListUseCase(SkipAutomationRuleUseCase.Params(ruleId))) {
            is ApiResult.Success -> uiState.update { it.copy(rules = it.replaceRule(ruleId, result.value)) }
            is ApiResult.Failure -> uiState.update {
                it.copy(operationStatus = AutomationStatus.Error(result.error.toErrorStatus()))
            }
        }
    }

    /**
     * The deleted rule leaves the list and the list shows again.
     */
    private suspend fun handleDelete(deleted: Any?) {
        // The id comes from the draft, so the draft must still be the deleted rule when this runs.
        val ruleId = ruleFlow.value.id
        uiState.update {
            it.copy(
                isLoading = false,
                activeScreen = ActiveScreen.RulesList,
                operationStatus = AutomationStatus.Processing(SaveAction.Delete),
                rules = it.rules.filterNot { rule -> rule.id == ruleId }
            )
        }
        // With the buffered channel this send returns at once unless the buffer is full.
        navigateBackChannel.send(LockStatusContinuation.NavigateBack)
    }

    /**
     * Fetches the panel and its code length and asks the fragment for the arming code; the action
     * waits in PendingAction.Disarm until the panel is disarmed.
     */
    private suspend fun GetDisarmPanelParameters(action: SaveAction) {
        // isLoading covers only the panel fetch and is cleared after either emit.
        uiState.update { it.copy(isLoading = true) }
        // Success hands the panel id, its code length and the waiting action to the observer.
        // Failure emits an Alert instead, and the action is not kept.
        when (val result = panelRepository()) {
            is ApiResult.Success -> pendingActionChannel.emit(
                PendingAction.Disarm(result.value.panelId, result.value.panelCodeLength, action)
            )

            is ApiResult.Failure -> pendingActionChannel.emit(PendingAction.Alert(AutomationState.PanelStatusFailure))
        }
        uiState.update { it.copy(isLoading = false) }
    }

    /**
     * The disarm flow is over: the pending action is cleared so that a new observer is not handed
     * it again (the flow replays its latest value).
     */
    private suspend fun PanelDisarmCompleted() {
        pendingActionChannel.emit(PendingAction.None)
    }

    /**
     * After the arming-code dialog: a disarmed panel resumes the action, anything else drops it.
     */
    internal suspend fun onDisarmPanelDialogResult(success: Boolean, operation: SaveAction) {
        // Save carries the operation back to the observer; None clears the replayed value.
        pendingActionChannel.emit(if (success) PendingAction.Save(operation) else PendingAction.None)
    }

    private suspend fun NavigateBackToHome() {
        // This suspends only while the channel's buffer is full.
        navigationChannel.send(FetchPanelContinuation.Home)
    }

    /**
     * Opens the rule editor on the rule; originalRule keeps a copy of the rule as opened.
     */
    private fun ConfigureOpenRuleSettingsStatus(
        rule: AutomationRuleModel,
        navigationIntent: FetchPanelContinuation,
        isEdit: Boolean,
    ) {
        // The draft is replaced before the screen changes, so the editor opens on the new rule.
        ruleFlow.update { rule }
        // copy() gives a new instance with the same field values, so originalRule equals the draft
        // until an edit.
        originalRule = rule.copy()
        // isEdit later decides between Update and Save on submit, and which cancel and back events
        // are tracked.
        uiState.update { it.copy(activeScreen = ActiveScreen.Edit, isEdit = isEdit) }
        // trySend does not suspend, and its result is not checked here.
        navigationChannel.trySend(navigationIntent)
    }
}
