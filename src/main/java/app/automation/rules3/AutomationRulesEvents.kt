package app.automation.rules3

import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * The screen of the v1 rules flow that is showing: the rules list, the rule being edited, or the
 * add step opened from it.
 */
enum class ActiveScreen {
    RulesList,
    Edit,
    Add
}

/**
 * Why a rules call failed, as the view model's toErrorStatus reads it from the panel error.
 */
enum class AutomationState {
    Empty,
    Failure,
    PanelArmed,
    MaxRulesReached,
    PanelStatusFailure,
    Unknown
}

/**
 * Outcome of the last save, update or delete: still running (or done) for an action, or failed.
 */
sealed interface AutomationStatus {
    data class Processing(val action: SaveAction) : AutomationStatus
    data class Error(val state: AutomationState) : AutomationStatus
}

/**
 * A change the user asked for. Each one passes the panel-status check before it runs.
 */
sealed interface SaveAction {
    data object Add : SaveAction
    data object Save : SaveAction
    data object Update : SaveAction
    data object Delete : SaveAction
    data object Dismiss : SaveAction
    data object Other : SaveAction
    data class Edit(val rule: AutomationRuleModel) : SaveAction
}

/**
 * What the fragment must do before a change can go on: disarm the panel with the arming code,
 * resume the change once disarmed, or tell the user that it failed. None asks for nothing.
 * Disarm carries the panel and its code length for the arming-code dialog.
 */
sealed interface PendingAction {
    data class Disarm(val panelId: String, val codeLength: Int, val operation: SaveAction) : PendingAction
    data class Save(val operation: SaveAction) : PendingAction
    data class Alert(val message: AutomationState) : PendingAction
    data object None : PendingAction
}

/**
 * What the fragment's dialogs and the disarm flow hand back to the view model's onAction.
 */
interface ViewModelAction {
    data object PanelDisarmCompleted : ViewModelAction
    data class DisarmPanel(val disarmPanel: SaveAction) : ViewModelAction
    data object Delete : ViewModelAction
    data object Back : ViewModelAction
    data class ShowMessage(val message: AutomationState) : ViewModelAction
    data object Retry : ViewModelAction
    data object Dismiss : ViewModelAction
    data object Close : ViewModelAction
}

/**
 * What the user did on the rules list or in the rule editor.
 */
sealed interface AutomationEvent {
    data object Add : AutomationEvent
    data class EditRule(val rule: AutomationRuleModel) : AutomationEvent
    data class Skip(val rule: AutomationRuleModel) : AutomationEvent
    data object Retry : AutomationEvent
    // The rule editor's edits of the rule being added or edited, and its confirm.
    data class NameChanged(val name: String) : AutomationEvent
    data class StateChanged(val state: StateChangeModel) : AutomationEvent
    data class WeekdaysChanged(val weekdays: WeekdaysModel) : AutomationEvent
    data class TimeChanged(val time: String) : AutomationEvent
    data object Delete : AutomationEvent
    data object ConfirmSubmit : AutomationEvent
}

/**
 * Where the flow goes next: the rule editor for a new or an existing rule, the automation tips
 * once the rule limit calls for them, or back home.
 */
sealed interface FetchPanelContinuation {
    data object Create : FetchPanelContinuation
    data object Edit : FetchPanelContinuation
    data object Done : FetchPanelContinuation
    data object Home : FetchPanelContinuation
}

/**
 * Leaving the rule editor: straight back to the list, or asking first to discard the changes.
 */
sealed interface LockStatusContinuation {
    data object NavigateBack : LockStatusContinuation
    data object DiscardChanges : LockStatusContinuation
    /** The rule details' save error alert (its OK sends Close); this view model reports a failed save through operationStatus instead. */
    data object ShowSaveError : LockStatusContinuation
}
