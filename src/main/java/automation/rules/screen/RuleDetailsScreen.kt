/*
 * Renders the automation rule editor as one of two pages, chosen by uiState.activeScreen. The name
 * page holds a single text field. The rule page holds the time, the weekdays, the state change and
 * an optional delete button. Every edit is sent as an AutomationEvent through onUiEvent. The only
 * value the screen keeps itself is the half-typed time, so what it shows is the rule model the
 * caller passes back after each event. The enablement of the app bar's action button comes from
 * the same page choice and the rule's fields.
 */
package automation.rules.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.rules3.ActiveScreen
import app.automation.rules3.AutomationEvent
import app.automation.rules3.AutomationRulesUiState
import app.automation.ui.weekdayNames
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel
import components.JupiterTopBar

/**
 * Base of every test tag on the screen. Child tags add a suffix to it, such as .Time or .Day.3.
 */
private const val TAG = "AutomationRule.RuleDetails.Screen"
/**
 * Accepts exactly HH:mm on a 24-hour clock. For example, 23:59 and 07:05 match, while 24:00, 7:05
 * and 12:60 do not. matches needs the whole string to fit.
 */
private val TIME_FORMAT = Regex("([01][0-9]|2[0-3]):[0-5][0-9]")

/**
 * The v1 rule screen (AutomationRuleDetailsFragment; AutomationComposables.kt and the
 * RuleDetails* files hold it only as decompiled restart groups). On the rule (ActiveScreen.Edit):
 * the title (the rule's name, or "new rule"), when (time and days), then (the arm state change),
 * the note and, for an edited rule of an administrator, delete; the app bar's Next goes on to the
 * name (ActiveScreen.Add), whose Save saves a new rule or updates the edited one. Next needs a
 * time and a state change; as in the decompiled screen, canSaveRule is not read here.
 */
@Composable
fun AutomationRuleScreen(
    uiState: AutomationRulesUiState,
    rule: AutomationRuleModel,
    onAppBarActionEvent: () -> Unit,
    onAppBarBackEvent: () -> Unit,
    onUiEvent: (AutomationEvent) -> Unit,
    @Suppress("UNUSED_PARAMETER") canSaveRule: () -> Boolean,
    isEdit: Boolean,
    @Suppress("UNUSED_PARAMETER") clearErrorAction: () -> Unit,
) {
    val strings = AppTheme.resources
    // ActiveScreen.Add is the name page; any other active screen shows the rule fields.
    val onName = uiState.activeScreen == ActiveScreen.Add
    // Loading disables the action on both pages. Otherwise the name page needs a non-blank name,
    // and the rule page needs a non-empty time and a state change other than Undefined. For
    // example, time 07:30 with DisarmToPartialArm enables Next, while an empty time keeps it off.
    val actionEnabled = !uiState.isLoading && if (onName) rule.name.isNotBlank()
        else rule.timeWhen.time.isNotEmpty() && rule.action.stateChange != StateChangeModel.Undefined
    Column(Modifier.fillMaxSize().background(AppTheme.colors.background.primary).testTag(TAG)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            JupiterTopBar(strings.getString(R.string.automation_rule_details_title), onAppBarBackEvent, Modifier.weight(1f))
            TextButton(onClick = onAppBarActionEvent, enabled = actionEnabled, modifier = Modifier.testTag("$TAG.AppBarAction")) {
                // The same button reads Save on the name page and Next on the rule page;
                // onAppBarActionEvent decides what each tap does.
                Text(strings.getString(if (onName) R.string.save else R.string.action_next))
            }
        }
        Column(
            Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (onName) {
                // The name is not held here. Each keystroke goes out as NameChanged, and the field
                // shows the new text only once the caller recomposes with an updated rule.
                OutlinedTextField(
                    value = rule.name,
                    onValueChange = { onUiEvent(AutomationEvent.NameChanged(it)) },
                    label = { Text(strings.getString(R.string.automation_create_rule_name_label)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("$TAG.Name"),
                )
            } else RuleFields(uiState, rule, isEdit, onUiEvent)
        }
    }
}

/** The rule's when and then, its note and (an edited rule of an administrator) delete. */
@Composable
private fun RuleFields(uiState: AutomationRulesUiState, rule: AutomationRuleModel, isEdit: Boolean, onUiEvent: (AutomationEvent) -> Unit) {
    val strings = AppTheme.resources
    // A new rule has no name yet, so a fixed heading stands in until the name page.
    Text(if (isEdit) rule.name else strings.getString(R.string.automation_rules_new_rule), style = AppTheme.typography.heading5)
    Text(strings.getString(R.string.automation_rules_new_rule_description), style = AppTheme.typography.bodyNormal)
    // Kept locally and saved across configuration changes, so partial input such as 07: stays
    // visible. Only text that matches TIME_FORMAT reaches the model. The initial value is read
    // once, and later changes to rule.timeWhen.time do not reset it.
    var time by rememberSaveable { mutableStateOf(rule.timeWhen.time) }
    OutlinedTextField(
        value = time,
        onValueChange = {
            time = it
            if (TIME_FORMAT.matches(it)) onUiEvent(AutomationEvent.TimeChanged(it))
        },
        label = { Text(strings.getString(R.string.time)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().testTag("$TAG.Time"),
    )
    // One check box per weekday flag, labelled from weekdayNames at the same index, so
    // weekdayNames needs at least as many entries as days.
    val days = rule.timeWhen.weekdays.days
    days.indices.forEach { index ->
        Choice(strings.getString(weekdayNames[index]), days[index], "$TAG.Day.$index", check = true) {
            // Sends a whole new WeekdaysModel with only the tapped index flipped. For example,
            // with days [true, false, …], tapping index 1 sends [true, true, …].
            onUiEvent(AutomationEvent.WeekdaysChanged(WeekdaysModel(days.mapIndexed { i, on -> if (i == index) !on else on })))
        }
    }
    Text(strings.getString(R.string.then), Modifier.padding(top = 24.dp), style = AppTheme.typography.bodyNormal)
    // Only these two transitions are offered as radio rows, so a rule with another state change
    // shows neither selected. mapOf keeps insertion order, so the rows appear in this order.
    mapOf(
        StateChangeModel.DisarmToPartialArm to R.string.disarm_to_partial_arm,
        StateChangeModel.PartialArmToDisarm to R.string.partial_arm_to_disarm,
    ).forEach { (state, label) ->
        Choice(strings.getString(label), rule.action.stateChange == state, "$TAG.State.${state.name}") {
            onUiEvent(AutomationEvent.StateChanged(state))
        }
    }
    Text(strings.getString(R.string.automation_rules_panel_time_note), style = AppTheme.typography.bodySmall)
    // Delete needs both an edited rule and an admin user, and the button is disabled while
    // loading.
    if (isEdit && uiState.isAdmin) {
        OutlinedButton(
            onClick = { onUiEvent(AutomationEvent.Delete) },
            enabled = !uiState.isLoading,
            modifier = Modifier.fillMaxWidth().testTag("$TAG.DeleteRuleButton"),
        ) { Text(strings.getString(R.string.automation_rule_delete)) }
    }
}

/** A row chosen by tapping it: a radio button, or a check box where several may be chosen. */
@Composable
private fun Choice(label: String, selected: Boolean, tag: String, check: Boolean = false, onClick: () -> Unit) {
    // The row takes the tap. The check box and radio button get null callbacks, so they only show
    // the state and do not handle the click themselves.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).testTag(tag), verticalAlignment = Alignment.CenterVertically) {
        if (check) Checkbox(checked = selected, onCheckedChange = null) else RadioButton(selected = selected, onClick = null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}
