/*
 * Draws one page of the rule wizard from uiState.wizardStep and the current ruleData. Edits go up
 * through onEditRuleEvent, either directly or through handlers built from it, and the caller
 * passes the updated ruleData back in. Apart from the time text being typed, the screen keeps no
 * copy of the rule. Each page ends in a Next button whose enabled state is recomputed from
 * ruleData on each recomposition. Navigation, saving, deleting and the view model's dialog flags
 * are left to the passed callbacks, and the discard dialog opens from either that flag or the
 * local askDiscard.
 */
package app.automation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.automation.rules4.OperationResult
import app.automation.rules4.ScreenEvent
import app.resources.ResourceProvider
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * A full 24-hour HH:mm with two digits on each side, so "00:00" to "23:59". The hour 2[0-3] branch
 * stops "24:00", and because matches() needs the whole string, "7:30" and "07:30 " both fail.
 * Worked: "19:45" passes, because the hour takes [01] then 9, the colon matches, then 4 from [0-5]
 * and 5.
 */
private val TIME_FORMAT = Regex("([01][0-9]|2[0-3]):[0-5][0-9]")

/**
 * The rule editor (add and edit) of the rule dialog, one wizard step at a time as the view model's
 * wizardStep says: the time and days, the kind of action (the alarm system or smart plugs), the
 * action's state (and the plugs), then the overview where the rule is named, its time or action
 * opened again, and saved (a new rule through onHideAddRuleDialog, an edited one through
 * onShowDeleteConfirmationDialog: the dialog's panel-check actions that add and update) or deleted
 * (asked first; onHideDiscardChangesDialog is the panel-check action that deletes). Leaving with
 * changes asks to discard them (endAddRuleScreen closes the wizard). Edits go to the view model as
 * AutomationRuleIntent through onEditRuleEvent.
 */
@Composable
internal fun RuleEditorScreen(
    uiState: AutomationRulesUiState,
    ruleData: AutomationRuleModel,
    hasRuleDataBeenModified: () -> Boolean,
    onHideAddRuleDialog: () -> Unit,
    navigateBack: () -> Unit,
    onHideDiscardChangesDialog: () -> Unit,
    endAddRuleScreen: () -> Unit,
    onEditRuleEvent: (AutomationRuleIntent) -> Unit,
    onHideDeleteConfirmationDialog: () -> Unit,
    onShowDiscardChangesDialog: () -> Unit,
    navigateForwardEvent: () -> Unit,
    onNavigateToOverview: () -> Unit,
    onNavigateToOverviewAlarmTime: () -> Unit,
    onSnackBarShow: () -> Unit,
    onShowDeleteConfirmationDialog: () -> Unit,
) {
    val strings = AppTheme.resources
    // Remembered so OperationSnackbar and the SnackbarHost below share one queue across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Local flag for the discard dialog, set by Cancel. It uses plain remember, so it is not
    // restored after the activity is recreated, unlike the time text in TimeStep.
    var askDiscard by remember { mutableStateOf(false) }
    // Successes close the wizard and are shown by the list; failures are shown here.
    OperationSnackbar(uiState.operationStatus as? OperationResult.Failed, strings, snackbarHostState, onSnackBarShow)
    // A Box so the SnackbarHost can sit over the bottom of the scrolling column rather than scroll
    // with it.
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Back calls navigateBack straight away, without the modified check that Cancel
                // makes.
                TextButton(onClick = navigateBack, modifier = Modifier.testTag("RuleEditor.Back")) {
                    Text(strings.getString(R.string.back))
                }
                // The title switches on isEdit, and weight(1f) lets it take the spare width so
                // Cancel stays at the right end.
                Text(
                    strings.getString(if (uiState.isEdit) R.string.automation_rule_edit else R.string.automation_rule_wizard),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f),
                )
                // hasRuleDataBeenModified is asked at click time. If it returns true, only
                // askDiscard is set and the wizard stays open until the dialog confirms; if false,
                // endAddRuleScreen closes it at once.
                TextButton(
                    onClick = { if (hasRuleDataBeenModified()) askDiscard = true else endAddRuleScreen() },
                    modifier = Modifier.testTag("RuleEditor.Close"),
                ) { Text(strings.getString(R.string.buttons_cancel)) }
            }
            // Shared Next button: each step passes its own completeness check, and loading
            // disables it too. It always calls navigateForwardEvent, so which page comes next is
            // decided outside this screen.
            val next: @Composable (Boolean) -> Unit = { enabled ->
                Button(
                    onClick = navigateForwardEvent,
                    enabled = enabled && !uiState.isLoading,
                    modifier = Modifier.testTag("RuleEditor.Next"),
                ) { Text(strings.getString(R.string.automation_rule_next)) }
            }
            when (uiState.wizardStep) {
                // The first pass and the two overview time edits share one page.
                ScreenEvent.TimeSelection, ScreenEvent.OverviewAlarmTime, ScreenEvent.OverviewEvdaVoTime -> {
                    TimeStep(ruleData, strings, onEditRuleEvent)
                    // Checks the time stored in ruleData, not the field's text. TimeStep only
                    // sends full matches, so if ruleData holds "07:30" and the field shows "07:3",
                    // Next stays enabled. A valid time with weekdays.isNoDaysActive() true keeps
                    // it disabled.
                    next(TIME_FORMAT.matches(ruleData.timeWhen.time) && !ruleData.timeWhen.weekdays.isNoDaysActive())
                }

                ScreenEvent.ActionSelection -> {
                    Text(strings.getString(R.string.then), style = MaterialTheme.typography.titleMedium)
                    // Radio row for the alarm action, selected while action.type is
                    // ArmStateChange.
                    Choice(
                        strings.getString(R.string.change_alarm_state),
                        ruleData.action.type == ActionTypeModel.ArmStateChange,
                        "RuleEditor.Action.Alarm",
                        ArmStateChangeAction(onEditRuleEvent),
                    )
                    // The smart plug choice appears only when the rule carries plugs; with an
                    // empty evdaVo list, only the alarm choice can be picked.
                    if (ruleData.evdaVo.isNotEmpty()) {
                        Choice(
                            strings.getString(R.string.automation_action_smart_plugs),
                            ruleData.action.type == ActionTypeModel.SmartPlugStateChange,
                            "RuleEditor.Action.SmartPlugs",
                            SmartPlugStateChangeAction(onEditRuleEvent),
                        )
                    }
                    // Any action type other than Undefined unlocks Next.
                    next(ruleData.action.type != ActionTypeModel.Undefined)
                }

                ScreenEvent.ActionAlarm, ScreenEvent.OverviewAlarmAction -> {
                    // The alarm page offers exactly two transitions, in this order.
                    StateStep(ruleData, listOf(StateChangeModel.DisarmToPartialArm, StateChangeModel.PartialArmToDisarm), strings, onEditRuleEvent)
                    next(ruleData.action.stateChange != StateChangeModel.Undefined)
                }

                ScreenEvent.ActionEvdaVo, ScreenEvent.OverviewEvdaVoAction -> {
                    Text(strings.getString(R.string.select_evdavo_to_automate), style = MaterialTheme.typography.titleMedium)
                    // Kotlin's all() is true on an empty list, so with no plugs the select-all box
                    // shows checked.
                    Choice(
                        strings.getString(R.string.automation_select_all_smart_plugs),
                        ruleData.evdaVo.all { it.isSelected },
                        "RuleEditor.SmartPlugs.All",
                        OnAddRuleClickLambda(onEditRuleEvent),
                        check = true,
                    )
                    // sortedWith returns a new list, so the sort affects only display order, not
                    // ruleData.evdaVo. Each row's test tag carries the plug id.
                    ruleData.evdaVo.sortedWith(SmartPlugLabelComparator2()).forEach { plug ->
                        Choice(plug.label, plug.isSelected, "RuleEditor.SmartPlug.${plug.id}", SmartPlugToggleSelectionLambda(plug, onEditRuleEvent), check = true)
                    }
                    StateStep(ruleData, listOf(StateChangeModel.On, StateChangeModel.Off), strings, onEditRuleEvent)
                    // Needs both parts: for example, two plugs with none selected and state On
                    // leaves Next disabled.
                    next(ruleData.evdaVo.any { it.isSelected } && ruleData.action.stateChange != StateChangeModel.Undefined)
                }

                ScreenEvent.OverviewAlarm, ScreenEvent.OverviewEvdaVo -> {
                    OutlinedTextField(
                        value = ruleData.name,
                        onValueChange = nameChangeHandler(onEditRuleEvent),
                        label = { Text(strings.getString(R.string.automation_create_rule_name_label)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth().testTag("RuleEditor.Name"),
                    )
                    // Shows the time, a middle dot, then weekdaysText. Tapping calls
                    // onNavigateToOverviewAlarmTime on both the alarm and the plug overview.
                    OverviewRow(
                        strings.getString(R.string.time),
                        "${ruleData.timeWhen.time} · ${weekdaysText(ruleData.timeWhen.weekdays, strings)}",
                        "RuleEditor.Overview.Time",
                        onNavigateToOverviewAlarmTime,
                    )
                    // Labels of the selected plugs joined by ", ", or an empty string when none
                    // are selected.
                    val plugs = ruleData.evdaVo.filter { it.isSelected }.joinToString(", ") { it.label }
                    // Empty parts are dropped before joining, so no dangling " · " appears. With
                    // state text S and no selected plugs, the value is just S, and tapping calls
                    // onNavigateToOverview.
                    OverviewRow(
                        strings.getString(R.string.then),
                        listOf(stateChangeText(ruleData.action.stateChange, strings), plugs).filter { it.isNotEmpty() }.joinToString(" · "),
                        "RuleEditor.Overview.Action",
                        onNavigateToOverview,
                    )
                    // When editing, Save calls onShowDeleteConfirmationDialog; when adding, it
                    // calls onHideAddRuleDialog. A name of only spaces counts as blank and keeps
                    // it disabled, as does loading.
                    Button(
                        onClick = if (uiState.isEdit) onShowDeleteConfirmationDialog else onHideAddRuleDialog,
                        enabled = ruleData.name.isNotBlank() && !uiState.isLoading,
                        modifier = Modifier.fillMaxWidth().testTag("RuleEditor.Save"),
                    ) { Text(strings.getString(R.string.save)) }
                    if (uiState.isEdit) {
                        // Unlike the other buttons, enabled is not set here. The not-loading flag
                        // is handed to DeleteRuleLambda along with onEditRuleEvent.
                        OutlinedButton(
                            onClick = DeleteRuleLambda(onEditRuleEvent, !uiState.isLoading),
                            modifier = Modifier.fillMaxWidth().testTag("RuleEditor.Delete"),
                        ) { Text(strings.getString(R.string.automation_rule_delete)) }
                    }
                }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
    // Driven by the view model's flag, not by local state.
    if (uiState.showDeleteConfirmationDialog) {
        // Confirm calls onHideDeleteConfirmationDialog, then onHideDiscardChangesDialog, in that
        // order. Cancel and tapping outside only call the first.
        AlertDialog(
            onDismissRequest = onHideDeleteConfirmationDialog,
            title = { Text(strings.getString(R.string.automation_rule_delete_confirm)) },
            confirmButton = {
                TextButton(onClick = {
                    onHideDeleteConfirmationDialog()
                    onHideDiscardChangesDialog()
                }, modifier = Modifier.testTag("RuleEditor.Delete.Confirm")) { Text(strings.getString(R.string.automation_rule_delete)) }
            },
            dismissButton = {
                TextButton(onClick = onHideDeleteConfirmationDialog) { Text(strings.getString(R.string.buttons_cancel)) }
            },
        )
    }
    // Either flag opens the same dialog, so it can come from the view model or from the local
    // Cancel check.
    if (uiState.showDiscardChangesConfirmationDialog || askDiscard) {
        // Used by every way out of the dialog (dismiss, Cancel and, first, Discard), so askDiscard
        // is reset and onShowDiscardChangesDialog is called each time.
        val keepEditing = {
            askDiscard = false
            onShowDiscardChangesDialog()
        }
        // Discard runs keepEditing and then endAddRuleScreen, closing the wizard without any save
        // call.
        AlertDialog(
            onDismissRequest = keepEditing,
            title = { Text(strings.getString(R.string.rules_v3_unsaved_changes_title)) },
            confirmButton = {
                TextButton(onClick = {
                    keepEditing()
                    endAddRuleScreen()
                }, modifier = Modifier.testTag("RuleEditor.Discard")) { Text(strings.getString(R.string.rules_v3_unsaved_changes_discard)) }
            },
            dismissButton = { TextButton(onClick = keepEditing) { Text(strings.getString(R.string.buttons_cancel)) } },
        )
    }
}

/** The time (HH:mm; sent once it is a valid time) and the days the rule runs on. */
@Composable
private fun TimeStep(ruleData: AutomationRuleModel, strings: ResourceProvider, onEditRuleEvent: (AutomationRuleIntent) -> Unit) {
    // Seeded once from ruleData and kept with rememberSaveable with no keys. Later changes to
    // ruleData's time do not overwrite it, and partial text such as "08:" survives recreation
    // without being sent.
    var time by rememberSaveable { mutableStateOf(ruleData.timeWhen.time) }
    Text(strings.getString(R.string.automation_add_condition_time_title), style = MaterialTheme.typography.titleMedium)
    // Every keystroke updates the field, but only complete matches are sent. Typing "0", "08",
    // "08:", "08:1", "08:15" sends a single EditRuleTime("08:15").
    OutlinedTextField(
        value = time,
        onValueChange = {
            time = it
            if (TIME_FORMAT.matches(it)) onEditRuleEvent(AutomationRuleIntent.EditRuleTime(it))
        },
        label = { Text(strings.getString(R.string.automation_condition_time_hint)) },
        placeholder = { Text(strings.getString(R.string.automation_condition_time_format)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().testTag("RuleEditor.Time"),
    )
    // One Boolean per day; the index also picks the label from weekdayNames and forms the test
    // tag.
    val days = ruleData.timeWhen.weekdays.days
    val onWeekdays = weekdaysChangeHandler(onEditRuleEvent)
    days.indices.forEach { index ->
        Choice(strings.getString(weekdayNames[index]), days[index], "RuleEditor.Day.$index", {
            // Builds a fresh WeekdaysModel with only the tapped index flipped. For example, [true,
            // false, …] with index 1 tapped becomes [true, true, …], and the other entries are
            // copied from days as read at composition.
            onWeekdays(WeekdaysModel(days.mapIndexed { i, on -> if (i == index) !on else on }))
        }, check = true)
    }
}

/**
 * One radio row per given state, in list order, selected when it equals action.stateChange. A tap
 * sends EditRuleActionState with that state, and the test tag uses state.name.
 */
@Composable
private fun StateStep(
    ruleData: AutomationRuleModel,
    states: List<StateChangeModel>,
    strings: ResourceProvider,
    onEditRuleEvent: (AutomationRuleIntent) -> Unit,
) {
    states.forEach { state ->
        Choice(stateChangeText(state, strings), ruleData.action.stateChange == state, "RuleEditor.State.${state.name}", {
            onEditRuleEvent(AutomationRuleIntent.EditRuleActionState(state))
        })
    }
}

/** A row that is chosen by tapping it: a radio button, or a check box where several may be chosen. */
@Composable
private fun Choice(label: String, selected: Boolean, tag: String, onClick: () -> Unit, check: Boolean = false) {
    // The whole row is clickable, so tapping the label counts as choosing.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null callbacks keep the Checkbox or RadioButton from taking clicks itself; the row
        // handles the tap, and selected only mirrors the state passed in.
        if (check) Checkbox(checked = selected, onCheckedChange = null) else RadioButton(selected = selected, onClick = null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/**
 * Title above value in one tappable column. Because clickable comes before padding in the modifier
 * chain, the tap area includes the 4 dp padding.
 */
@Composable
private fun OverviewRow(title: String, value: String, tag: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp).testTag(tag)) {
        Text(title, style = MaterialTheme.typography.labelLarge)
        Text(value)
    }
}
