/*
 * Wraps the rule-details body for deferred composition: invoke builds a
 * RuleDetailsPageContentLambda from the same nine captured values and passes it to BoxWithContent
 * as its content.
 */
package automation.rules.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import app.automation.rules3.AutomationRulesUiState
import app.components.BoxWithContent
import app.theme2.AppTheme
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.crow.home.products.automation.v1.fragments.RuleDetailsEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The fields mirror RuleDetailsPageContentLambda's constructor one for one. Adding a value there
 * means adding it here, in the forwarding call below and wherever this class is built.
 */
internal class RuleDetailsPageLambda(
    private val `$viewState`: AutomationRulesUiState,
    private val `$stringProvider`: AppTheme,
    private val `$onSnackbarShown`: SnackbarShownHandler,
    private val `$rule`: AutomationRuleModel,
    private val `$onStateChanged`: RuleDetailsEventHandler,
    private val `$onNameChanged`: (String) -> Unit,
    private val `$focusRequester`: FocusRequester,
    private val `$coroutineScope`: CoroutineScope,
    private val `$snackbarHostState`: SnackbarHostState
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // A new content lambda is built on every invoke, carrying whatever values this instance
        // holds.
        BoxWithContent(
            content = RuleDetailsPageContentLambda(
                `$viewState` = `$viewState`,
                `$stringProvider` = `$stringProvider`,
                `$onSnackbarShown` = `$onSnackbarShown`,
                `$rule` = `$rule`,
                `$onStateChanged` = `$onStateChanged`,
                `$onNameChanged` = `$onNameChanged`,
                `$focusRequester` = `$focusRequester`,
                `$coroutineScope` = `$coroutineScope`,
                `$snackbarHostState` = `$snackbarHostState`
            )
        )
    }
}
