/*
 * Holds every argument of an AutomationContent call and repeats that call on invoke. The fields
 * keep AutomationContent's parameter order. The composer comes from invoke, and the stored flags
 * get their lowest bit set before updateChangedFlags turns them into the changed value.
 */
package app.automation.ui

import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.automation.common.StepHandler
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState

class WizardContentLambda(
    val state: AutomationRulesUiState,
    val dismissHandler: () -> Unit,
    val deviceIntent: (AutomationRuleIntent) -> Unit,
    val ruleIntent: (AutomationRuleIntent) -> Unit,
    val optionsHandler: () -> Unit,
    val snackbarHandler: StepHandler,
    val hostState: a3_2,
    val modifier: Modifier,
    val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        AutomationContent(
            state,
            dismissHandler,
            deviceIntent,
            ruleIntent,
            optionsHandler,
            snackbarHandler,
            hostState,
            modifier,
            p1,
            updateChangedFlags(flags or 1)
        )
    }
}
