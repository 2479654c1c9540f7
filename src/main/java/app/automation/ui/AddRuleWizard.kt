/*
 * Composables and string helpers for the automation rules list. AddRuleWizard reads an
 * AutomationRulesUiState and reports user actions only through its callbacks, so every change of
 * state comes back from the caller. OperationSnackbar turns each operationStatus into one snackbar
 * and then asks the caller to clear it. The text helpers build the row summaries and the snackbar
 * and error texts from a ResourceProvider, so the screen holds no strings of its own.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.rules4.AutomationRulesUiState
import app.automation.rules4.OperationResult
import app.automation.rules4.RuleEditActionSet
import app.automation.rules4.RuleError
import app.resources.ResourceProvider
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel
import kotlinx.coroutines.launch

/**
 * The rules list of the second automation screen (v2 AutomationRulesFragment): each rule with its
 * time, days and action, tapped to edit (administrators), skipped for today; the add button
 * (administrators, below the rule limit); loading, the load error with retry, and each operation's
 * result once as a snackbar (onSnackBarShow clears it). The rule editor itself is RuleEditorScreen,
 * in the rule dialog the view model opens.
 */
@Composable
internal fun AddRuleWizard(
    screenState: AutomationRulesUiState,
    onBack: suspend () -> Unit,
    onAdd: () -> Unit,
    onGetRules: () -> Unit,
    onEdit: (AutomationRuleModel) -> Unit,
    onSkipRule: (AutomationRuleModel) -> Unit,
    onSnackBarShow: () -> Unit,
) {
    // One ResourceProvider is passed down to every helper, so rows, errors and snackbars all take
    // their strings from the same source.
    val strings = AppTheme.resources
    // onBack is a suspend function, so the back click has to launch it in a scope tied to this
    // composition.
    val scope = rememberCoroutineScope()
    // Remembered so the host, and any snackbar it is showing, lasts across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    OperationSnackbar(screenState.operationStatus, strings, snackbarHostState, onSnackBarShow)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { scope.launch { onBack() } }, modifier = Modifier.testTag("AutomationRules.Back")) {
                    Text(strings.getString(R.string.back))
                }
                Text(strings.getString(R.string.automation_rules_title), style = MaterialTheme.typography.titleLarge)
            }
            // Read into a local once so the error branch below and ruleErrorText use the same
            // value.
            val error = screenState.errorStatus
            // Order matters. With isLoading and three rules already listed, the first branch fails
            // and the list stays visible during a reload. The error branch comes before the empty
            // check, so a failed load is not shown as an empty rule list.
            when {
                screenState.isLoading && screenState.rules.isEmpty() -> CircularProgressIndicator()
                error != null -> {
                    Text(ruleErrorText(error, strings))
                    Button(onClick = onGetRules) { Text(strings.getString(R.string.buttons_retry)) }
                }
                screenState.rules.isEmpty() -> {
                    Text(strings.getString(R.string.automation_rules_add_empty_list_title), style = MaterialTheme.typography.titleMedium)
                    Text(strings.getString(R.string.automation_rules_add_empty_list_description))
                }
                else -> {
                    Text(strings.getString(R.string.ia_automationrules_section_title), style = MaterialTheme.typography.titleMedium)
                    // With fill = false the list takes only the height its rows need, up to the
                    // space left, so the add button or limit text below it stays on screen.
                    LazyColumn(Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Rows are keyed by rule id, so when replaceRule swaps in the server's
                        // copy of a rule, that rule's row is updated in place.
                        items(screenState.rules, key = { it.id }) { rule ->
                            RuleRow(rule, screenState.isAdmin && !screenState.isOpeningRule, strings, onEdit, onSkipRule)
                        }
                    }
                }
            }
            when {
                // The admin check comes first, so a non-admin sees the permission text even at the
                // rule limit. The add button is also disabled while a rule is opening, matching
                // the rows' canEdit.
                !screenState.isAdmin -> Text(strings.getString(R.string.automation_rules_creation_required_static))
                screenState.maxRulesReached -> Text(strings.getString(R.string.automation_rules_max_reached))
                else -> Button(
                    onClick = onAdd,
                    enabled = !screenState.isOpeningRule,
                    modifier = Modifier.testTag("AutomationRules.Add"),
                ) { Text(strings.getString(R.string.automation_rules_create_label)) }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * A tappable row opens the rule for editing only when canEdit is true. Otherwise the click is
 * disabled, not hidden.
 */
@Composable
private fun RuleRow(
    rule: AutomationRuleModel,
    canEdit: Boolean,
    strings: ResourceProvider,
    onEdit: (AutomationRuleModel) -> Unit,
    onSkipRule: (AutomationRuleModel) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable(enabled = canEdit) { onEdit(rule) }.testTag("AutomationRules.Rule.${rule.id}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            // A new rule gets its name, a middle dot and the "new" tag, for example "Morning ·
            // New".
            Text(
                if (rule.isNew) "${rule.name} · ${strings.getString(R.string.ia_automationrules_tag_new)}" else rule.name,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(ruleSummary(rule, strings))
        }
        val skip = rule.skipForToday
        // willBeSkipped is checked first, so a rule already skipped shows only the label. When
        // neither flag is set, nothing is shown. The button stays disabled while skipRule has
        // skipInProgress set on the row.
        when {
            skip.willBeSkipped -> Text(strings.getString(R.string.ia_automationrules_skip_for_today_skipped))
            skip.canBeSkipped -> TextButton(onClick = { onSkipRule(rule) }, enabled = !skip.skipInProgress) {
                Text(strings.getString(R.string.ia_automationrules_skip_for_today_button))
            }
        }
    }
}

/**
 * Shows each operation result once: the text is shown in the composition's own scope, so clearing
 * the status (onSnackBarShow) right away does not cut the snackbar short.
 */
@Composable
internal fun OperationSnackbar(
    status: OperationResult?,
    strings: ResourceProvider,
    snackbarHostState: SnackbarHostState,
    onSnackBarShow: () -> Unit,
) {
    // The effect is keyed on status, so setting it to null through onSnackBarShow restarts the
    // effect. A status equal to the previous one only reruns if a null came in between.
    val scope = rememberCoroutineScope()
    LaunchedEffect(status) {
        if (status != null) {
            val text = operationText(status, strings)
            scope.launch { snackbarHostState.showSnackbar(text) }
            onSnackBarShow()
        }
    }
}

/**
 * Failures reuse the error wording. Add and Update share the single saved text.
 */
internal fun operationText(status: OperationResult, strings: ResourceProvider): String = when (status) {
    is OperationResult.Failed -> ruleErrorText(status.error, strings)
    is OperationResult.Succeeded -> strings.getString(
        when (status.operation) {
            RuleEditActionSet.Delete -> R.string.ia_common_deleted
            RuleEditActionSet.DisarmPanel -> R.string.automation_panel_disarmed
            RuleEditActionSet.Skip -> R.string.ia_automationrules_skip_for_today_skipped
            RuleEditActionSet.Add, RuleEditActionSet.Update -> R.string.ia_common_saved
        }
    )
}

/**
 * PanelIsArmed reuses the disarm confirmation message, not a dedicated error string.
 */
internal fun ruleErrorText(error: RuleError, strings: ResourceProvider): String = strings.getString(
    when (error) {
        RuleError.NoInternet -> R.string.no_internet_message
        RuleError.SystemsNotResponding -> R.string.systems_not_responding_message
        RuleError.PanelIsArmed -> R.string.automation_dialog_confirm_panel_message
        RuleError.MaximumArmRulesReached -> R.string.automation_rules_max_reached
        RuleError.SkipRuleError -> R.string.ia_automationrules_error_skip_for_today
        RuleError.GenericFailure -> R.string.automation_create_error
    }
)

/** "07:30 · Weekdays · Partially arm", as the list and the editor's overview show a rule. */
internal fun ruleSummary(rule: AutomationRuleModel, strings: ResourceProvider): String =
    listOf(rule.timeWhen.time, weekdaysText(rule.timeWhen.weekdays, strings), stateChangeText(rule.action.stateChange, strings))
        .filter { it.isNotEmpty() }
        .joinToString(" · ")

/**
 * Monday comes first. days[0] reads as monday_short and days[6] as sunday_short.
 */
internal val weekdayNames = listOf(
    R.string.monday_short, R.string.tuesday_short, R.string.wednesday_short, R.string.thursday_short,
    R.string.friday_short, R.string.saturday_short, R.string.sunday_short,
)

/**
 * Presets are tried before listing days. For days of true, false, true, false, false, false,
 * false, no preset matches, and the text is monday_short and wednesday_short joined by ", ".
 */
internal fun weekdaysText(weekdays: WeekdaysModel, strings: ResourceProvider): String = when {
    weekdays.isEveryDayActive() -> strings.getString(R.string.weekdays_every_day)
    weekdays.isNoDaysActive() -> strings.getString(R.string.weekdays_none)
    weekdays.isWorkdayActive() -> strings.getString(R.string.weekdays_workdays)
    weekdays.isWeekendActive() -> strings.getString(R.string.weekdays_weekend)
    else -> weekdays.days.indices.filter { weekdays.days[it] }.joinToString(", ") { strings.getString(weekdayNames[it]) }
}

/**
 * Undefined gives an empty string, which ruleSummary filters out. A rule with no action therefore
 * shows only its time and days, for example "07:30 · Every day".
 */
internal fun stateChangeText(state: StateChangeModel, strings: ResourceProvider): String = when (state) {
    StateChangeModel.DisarmToPartialArm -> strings.getString(R.string.disarm_to_partial_arm)
    StateChangeModel.PartialArmToDisarm -> strings.getString(R.string.partial_arm_to_disarm)
    StateChangeModel.On -> strings.getString(R.string.arm_id_smart_plug_turn_on)
    StateChangeModel.Off -> strings.getString(R.string.arm_id_smart_plug_turn_off)
    StateChangeModel.Undefined -> ""
}
