/*
 * Captures every argument of one AutomationRuleScreenWithModifier call, and each invoke repeats
 * that call with the Composer it is given.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarActionHandler
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleDetailsEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import com.selvozo.domain.automation.model.AutomationRuleModel
import app.automation.rules3.AutomationRulesUiState

/**
 * The field names do not match the parameters they feed: $onStateChanged goes to onAction,
 * $onNameChanged to onBackPressed and $onSaveClicked to onApplyClicked. To follow a handler, trace
 * it through the argument list, not by its field name.
 */
internal class RuleDetailsContentLambda(
    private val `$viewState`: AutomationRulesUiState,
    private val `$rule`: AutomationRuleModel,
    private val `$onStateChanged`: AppBarActionHandler,
    private val `$onNameChanged`: AppBarBackHandler,
    private val `$onSaveClicked`: RuleDetailsEventHandler,
    private val `$onDeleteClicked`: SnackbarShownHandler,
    private val `$modifier`: Modifier,
    private val `$isEditable`: Boolean,
    private val `$$changed`: Int
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // The stored $$changed is ORed with 1 and then passed through updateChangedFlags instead
        // of being forwarded as is. The Int p2 given to invoke is not part of the flags sent on.
        AutomationRuleScreenWithModifier(
            viewState = `$viewState`,
            rule = `$rule`,
            onAction = `$onStateChanged`,
            onBackPressed = `$onNameChanged`,
            onApplyClicked = `$onSaveClicked`,
            modifier = `$modifier`,
            isEditable = `$isEditable`,
            onDeleteClicked = `$onDeleteClicked`,
            composer = p1,
            `$changed` = updateChangedFlags(`$$changed` or 1)
        )
    }
}
