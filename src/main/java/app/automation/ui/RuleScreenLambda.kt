/*
 * Carries the arguments of one of two composables and replays the call when invoked. Each
 * constructor stores its arguments in the shared untyped fields and sets mode. invoke casts the
 * fields back, calling RuleEditorScreen for mode 0 and SmartplugList for mode 1. In both cases it
 * passes the supplied composer and the stored flags, with their lowest bit set, through
 * updateChangedFlags.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.automation.evdavo.SmartPlugListState
import evdavo.SmartplugList
import com.selvozo.domain.automation.model.AutomationRuleModel

class RuleScreenLambda : (Composer, Int) -> Unit {

    /**
     * 0 for the editor screen and 1 for the smart plug list; the meaning of state, value and
     * action depends on it.
     */
    val mode: Int

    val state: Any?

    val onChange: Any?

    val value: Any?

    val action: Any?

    val flags: Int

    constructor(
        listState: SmartPlugListState,
        onChange: (AutomationRuleIntent) -> Unit,
        modifier: Modifier,
        content: (Composer, Int) -> Unit,
        flags: Int
    ) {
        mode = 1
        state = listState
        this.onChange = onChange
        value = modifier
        action = content
        this.flags = flags
    }

    constructor(
        state: AutomationRulesUiState,
        model: AutomationRuleModel,
        onNameChange: (String) -> AutomationRuleIntent,
        onChange: (AutomationRuleIntent) -> Unit,
        flags: Int
    ) {
        mode = 0
        this.state = state
        value = model
        action = onNameChange
        this.onChange = onChange
        this.flags = flags
    }

    override fun invoke(c: Composer, i: Int) {
        when (mode) {
            // These casts match only what the mode 0 constructor stored: state, model and the name
            // converter.
            0 -> RuleEditorScreen(
                state as AutomationRulesUiState,
                value as AutomationRuleModel,
                action as (String) -> AutomationRuleIntent,
                onChange as (AutomationRuleIntent) -> Unit,
                c,
                updateChangedFlags(flags or 1)
            )
            else -> SmartplugList(
                state as SmartPlugListState,
                onChange as (AutomationRuleIntent) -> Unit,
                value as Modifier,
                action as (Composer, Int) -> Unit,
                c,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
